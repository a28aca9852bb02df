/*
 * Logs only when MyApplication.isDebug is set; String.valueOf prints a null message as null.
 */
package com.android.lib.utils;

import android.util.Log;

import com.android.lib.base.MyApplication;

/**
 * 日志工具，仅在debug时输出
 */
public class L {
    private static final String TAG = "L";

    public static void msg(String msg) {
        if (MyApplication.isDebug) {
            Log.d(TAG, String.valueOf(msg));
        }
    }
}
