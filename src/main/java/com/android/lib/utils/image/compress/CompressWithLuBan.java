/*
 * Compresses a list of images with the Luban compressor and reports the outcome through a
 * CompressListener. compress() checks the list, turns each image's original path into a File
 * collected in mFiles, then picks the single-file or multi-file call. Both calls use the same gear
 * and the same size limits from the LubanOptions of the config. On success each TImage is marked
 * compressed and given its new path, and the same list is passed back. On any failure the whole
 * list is passed back with a message.
 */
package com.android.lib.utils.image.compress;

import android.content.Context;

import com.android.lib.utils.image.model.LubanOptions;
import com.android.lib.utils.image.model.TImage;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.shaohui.advancedluban.Luban;
import me.shaohui.advancedluban.OnCompressListener;
import me.shaohui.advancedluban.OnMultiCompressListener;

/**
 * 使用Luban进行图片压缩
 */

public class CompressWithLuBan implements CompressImage {
    private LubanOptions options;
    private ArrayList<TImage> mImageList;
    private CompressListener mCompressListener;
    private Context mContext;
    /**
     * Filled by compress() with one File per image, in list order; it is never cleared, so each
     * call appends the files again.
     */
    private ArrayList<File>   mFiles = new ArrayList<>();

    public CompressWithLuBan(Context context, CompressConfig config, ArrayList<TImage> list, CompressListener listener) {
        this.options = config.getLubanOptions();
        this.mImageList = list;
        this.mCompressListener = listener;
        this.mContext = context;
    }

    @Override
    public void compress() {
        // A null or empty list is reported to the listener as a failure, so the listener must be
        // non-null.
        if (mImageList == null || mImageList.isEmpty()) {
            mCompressListener.onCompressFailed(mImageList, " images is null");
            return;
        }

        //开始压缩
        for (TImage image : mImageList) {
            // Stops at the first null image; files already added for earlier images stay in
            // mFiles.
            if (image == null) {
                mCompressListener.onCompressFailed(mImageList, " There are pictures of compress  is null.");
                return;
            }
            File     file     = new File(image.getOriginalPath());
            mFiles.add(file);
        }

        // A single image goes through the one-file call, whose callback returns one File rather
        // than a list.
        if (mImageList.size() == 1) {
            //单独处理
            compressOne();

        } else {
            //多张压缩
            compressMulti();
        }

    }

    /**
     * 专门针对一张图片进行压缩处理
     */
    private void compressOne() {
        // The configured max size is integer-divided by 1000 before it is passed on, e.g. 204800
        // becomes 204 and 999 becomes 0.
        Luban.compress(mContext, mFiles.get(0)).putGear(4)
                .setMaxHeight(options.getMaxHeight())
                .setMaxWidth(options.getMaxWidth())
                .setMaxSize(options.getMaxSize() / 1000)
                .launch(new OnCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(File file) {
                        // Only one image exists on this path, so the first entry receives the
                        // compressed path.
                        TImage image = mImageList.get(0);
                        image.setCompressPath(file.getPath());
                        image.setCompressed(true);
                        //返回压缩成功后的结果
                        mCompressListener.onCompressSuccess(mImageList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // For an exception whose message is "x" the listener gets "x is compress
                        // failures"; a null message yields "null is compress failures".
                        mCompressListener.onCompressFailed(mImageList, e.getMessage() + " is compress failures");
                    }
                });
    }

    /**
     * 压缩多张
     */
    private void compressMulti() {
        // Applies the same gear and limits as compressOne to the whole mFiles list in one call.
        Luban.compress(mContext, mFiles).putGear(4)
                .setMaxSize(options.getMaxSize() / 1000)
                .setMaxHeight(options.getMaxHeight())
                .setMaxWidth(options.getMaxWidth())
                .launch(new OnMultiCompressListener() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(List<File> fileList) {
                        handleCompressCallBack(fileList);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mCompressListener.onCompressFailed(mImageList, e.getMessage() + " is compress failures");
                    }
                });
    }


    /**
     * 处理回调结果
     */
    private void handleCompressCallBack(List<File> files) {
        // Pairs results with images by index, so the returned list must be in mFiles order and at
        // least as long as mImageList.
        int size = mImageList.size();
        for (int i = 0; i < size; i++) {
            TImage image = mImageList.get(i);
            image.setCompressed(true);
            image.setCompressPath(files.get(i).getPath());
        }
        //返回压缩成功后的结果
        mCompressListener.onCompressSuccess(mImageList);
    }
}
