/*
 * Adds nothing to SpUtils; its static calls reach the same "sp_utils" file.
 */
package com.mimeria.android.utils;

public class SpUtils66 extends SpUtils {
}
