/*
 * Small app helpers: color lookup, a login token cached through SPUtil under one key, dp/px
 * conversion with rounding, screen width, and killing the process.
 */
package com.android.lib.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.android.lib.utils.cache.SPUtil;

/**
 * 颜色、Token缓存、尺寸换算、退出应用
 */
public class AppUtils {
    private static final String KEY_TOKEN = "token";

    public static int getSystemColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static String getCacheToken() {
        return SPUtil.getString(KEY_TOKEN);
    }

    /**
     * 传null清除Token(退出登录)
     */
    public static void refreshToken(String token) {
        SPUtil.putString(KEY_TOKEN, token);
    }

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 10dp at density 2.625
        // gives 26.25 + 0.5 = 26.75, which truncates to 26 px.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static void exit() {
        // Ends the current process at once; tracked activities are not finished first.
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
