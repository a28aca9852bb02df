/*
 * Stores strings in one private preferences file. init must run before any get or put, because
 * both use the static field it sets.
 */
package com.android.lib.utils.cache;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences 工具，需先在Application中init。
 */
public class SPUtil {
    private static SharedPreferences sp;

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("lib_sp", Context.MODE_PRIVATE);
    }

    public static String getString(String key) {
        return sp.getString(key, null);
    }

    public static void putString(String key, String value) {
        if (value == null) {
            // A null value removes the key, so getString then returns its null default.
            sp.edit().remove(key).apply();
        } else {
            sp.edit().putString(key, value).apply();
        }
    }
}
