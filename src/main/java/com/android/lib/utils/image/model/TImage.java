/*
 * Tracks one image: its original path, fixed at construction, plus a compressed path and a
 * compressed flag that are set afterwards. The flag and path have separate setters, so one can be
 * set without the other.
 */
package com.android.lib.utils.image.model;

/**
 * 图片记录：原图路径、压缩后路径
 */
public class TImage {
    private String originalPath;
    private String compressPath;
    private boolean compressed;

    public TImage(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }
}
