/*
 * No own members; inherited static calls use SpUtils's "sp_utils" storage.
 */
package com.mimeria.android.utils;

public class SpUtils_WW extends SpUtils {
}
