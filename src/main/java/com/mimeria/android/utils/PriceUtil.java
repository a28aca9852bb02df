/*
 * Null gives an empty string; other input is trimmed, then rounded half-up, e.g. "12.345" becomes
 * "12.35" and " 7 " becomes "7.00", while text that fails to parse comes back untrimmed.
 */
package com.mimeria.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 价格格式化为两位小数；不是数字时原样返回
 */
public class PriceUtil {

    public static String formatPrice(String price) {
        if (price == null) {
            return "";
        }
        try {
            return new BigDecimal(price.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return price;
        }
    }
}
