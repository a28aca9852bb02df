/*
 * Empty SpUtils subclass sharing the single "sp_utils" preferences file.
 */
package com.mimeria.android.utils;

public class SpUtils_PT_NO extends SpUtils {
}
