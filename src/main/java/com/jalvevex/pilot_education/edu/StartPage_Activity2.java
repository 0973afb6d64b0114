package com.jalvevex.pilot_education.edu;

/**
 * 家长入口: the home opens it with "user_identify" = "parent".
 */
public class StartPage_Activity2 extends StartPage_Activity {
}
