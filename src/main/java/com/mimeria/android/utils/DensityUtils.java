package com.mimeria.android.utils;

import android.content.Context;

import com.android.lib.utils.AppUtils;

/**
 * dp 转 px，与 lib 的 AppUtils.dip2px 相同
 */
public class DensityUtils {

    public static int dip2px(Context context, float dpValue) {
        return AppUtils.dip2px(context, dpValue);
    }
}
