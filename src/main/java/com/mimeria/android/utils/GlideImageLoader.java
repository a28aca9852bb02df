/*
 * Lets the Banner widget load each image through Glide; path is handed on untyped, so it may be
 * anything Glide.load accepts.
 */
package com.mimeria.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Banner 的图片加载器
 */
public class GlideImageLoader extends com.youth.banner.loader.ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
