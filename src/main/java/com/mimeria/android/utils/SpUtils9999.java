/*
 * Empty SpUtils subclass; calls through it use the shared "sp_utils" preferences.
 */
package com.mimeria.android.utils;

public class SpUtils9999 extends SpUtils {
}
