package com.jalvevex.pilot_education.bean;

/**
 * 报名提交返回. The screens only check that the reply parses.
 */
public class RegisterSucessBean {
}
