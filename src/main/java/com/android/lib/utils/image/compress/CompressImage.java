/*
 * Defines a compressor that runs on compress() and reports the image list back through a success
 * or failure callback of CompressListener.
 */
package com.android.lib.utils.image.compress;

import com.android.lib.utils.image.model.TImage;

import java.util.ArrayList;

public interface CompressImage {
    //压缩完成后的回调事件
    public interface CompressListener {
        void onCompressSuccess(ArrayList<TImage> images);

        void onCompressFailed(ArrayList<TImage> images, String errorMsg);
    }

    //压缩图片方法
    void compress();
}
