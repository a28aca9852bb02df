/*
 * Empty subclass; every inherited call goes to SpUtils's "sp_utils" file.
 */
package com.mimeria.android.utils;

public class SpUtilsOD extends SpUtils {
}
