/*
 * Declares no members; inherited static methods read and write "sp_utils".
 */
package com.mimeria.android.utils;

public class SpUtilsKK extends SpUtils {
}
