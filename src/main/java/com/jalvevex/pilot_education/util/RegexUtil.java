package com.jalvevex.pilot_education.util;

import java.text.DecimalFormat;

/**
 * 数字格式化
 */
public class RegexUtil {

    /**
     * Formats value with a DecimalFormat pattern, e.g. ("0.00", 12.5) gives "12.50".
     */
    public static String numberFormat(String pattern, double value) {
        return new DecimalFormat(pattern).format(value);
    }
}
