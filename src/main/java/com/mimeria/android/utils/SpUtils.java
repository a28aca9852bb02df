/*
 * All methods are static and take the caller's context, and each call opens the same private
 * "sp_utils" preferences file. Writes use apply, so memory updates at once and the disk write
 * happens in the background. The delete methods remove the whole key.
 */
package com.mimeria.android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 存取；SpUtils66、SpUtils9999 等同名工具是它的子类（各自的键互不相同）
 */
public class SpUtils {

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences("sp_utils", Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    public static void deleteString(Context context, String key, String value) {
        sp(context).edit().remove(key).apply();
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static void deleteInt(Context context, String key, int value) {
        sp(context).edit().remove(key).apply();
    }
}
