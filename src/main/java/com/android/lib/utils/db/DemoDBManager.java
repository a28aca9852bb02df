/*
 * Declares an empty public class with no fields or methods.
 */
package com.android.lib.utils.db;

public class DemoDBManager {
}
