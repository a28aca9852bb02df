/*
 * Supplies NineGridView with Glide loading, in a plain form and a sized form.
 */
package com.mimeria.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.widget.ninegridview.INineGridImageLoader;

/**
 * NineGridView 的图片加载器
 */
public class GlideImageLoader1 implements INineGridImageLoader {

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void displayNineGridImage(Context context, String url, ImageView imageView, int width, int height) {
        // override(width, height) makes Glide decode to the requested size instead of the full
        // image size, which saves memory on large pictures.
        Glide.with(context).load(url).apply(new RequestOptions().override(width, height)).into(imageView);
    }
}
