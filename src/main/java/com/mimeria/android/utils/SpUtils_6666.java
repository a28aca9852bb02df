/*
 * Adds no keys or methods; behaves exactly as SpUtils's static methods.
 */
package com.mimeria.android.utils;

public class SpUtils_6666 extends SpUtils {
}
