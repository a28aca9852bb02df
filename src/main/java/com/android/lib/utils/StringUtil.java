/*
 * Small string checks: blank detection, and a phone test that accepts exactly eleven digits with
 * no prefix or separators.
 */
package com.android.lib.utils;

/**
 * 字符串工具
 */
public class StringUtil {

    public static class Empty {
        /**
         * null、空串或全空白返回true
         */
        public static boolean check(String s) {
            return s == null || s.trim().length() == 0;
        }
    }

    /**
     * 11位数字手机号
     */
    public static boolean isPhone(String phone) {
        return phone != null && phone.matches("\\d{11}");
    }
}
