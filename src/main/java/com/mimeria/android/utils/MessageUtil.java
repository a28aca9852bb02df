package com.mimeria.android.utils;

import android.content.Context;

import com.android.lib.utils.T;

/**
 * Toast 提示，与 lib 的 T.showShort 相同
 */
public class MessageUtil {

    public static void showToast(Context context, String msg) {
        T.showShort(context, msg);
    }
}
