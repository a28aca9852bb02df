/*
 * Enumerates image error kinds, each paired with a user-facing message returned by getStringValue.
 */
package com.android.lib.utils.image.model;

public enum TExceptionType {
    TYPE_COMPRESS_FAILED("图片压缩失败");

    private final String stringValue;

    TExceptionType(String stringValue) {
        this.stringValue = stringValue;
    }

    public String getStringValue() {
        return stringValue;
    }
}
