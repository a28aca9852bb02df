/*
 * Holds compression limits: maximum width and height, plus a maximum file size in bytes. All three
 * are set only in the constructor and have no setters.
 */
package com.android.lib.utils.image.model;

/**
 * Luban压缩参数，maxSize单位为字节
 */
public class LubanOptions {
    private int maxWidth;
    private int maxHeight;
    private int maxSize;

    public LubanOptions(int maxWidth, int maxHeight, int maxSize) {
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
        this.maxSize = maxSize;
    }

    public int getMaxWidth() {
        return maxWidth;
    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public int getMaxSize() {
        return maxSize;
    }
}
