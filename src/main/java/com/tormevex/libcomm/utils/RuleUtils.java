/*
 * Supplies, as a string, the regular expression used to check mobile numbers.
 */
package com.tormevex.libcomm.utils;

/**
 * 校验规则
 */
public class RuleUtils {

    /**
     * 中国大陆手机号：1开头、第二位3-9、共11位
     */
    public static String getCoutry() {
        return "^1[3-9]\\d{9}$";
    }
}
