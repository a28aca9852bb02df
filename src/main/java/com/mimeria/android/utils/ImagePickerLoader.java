/*
 * Backs the ImagePicker library's display calls with Glide, always resizing to the given maximum
 * width and height.
 */
package com.mimeria.android.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/**
 * ImagePicker 的图片加载器
 */
public class ImagePickerLoader implements IImagePickerDisplayer {

    @Override
    public void display(Context context, String url, ImageView imageView, int maxWidth, int maxHeight) {
        Glide.with(context).load(url).apply(new RequestOptions().override(maxWidth, maxHeight)).into(imageView);
    }

    @Override
    public void display(Context context, String url, ImageView imageView, int placeHolder, int errorHolder, int maxWidth, int maxHeight) {
        // placeHolder is shown while the image loads and errorHolder replaces it if loading fails;
        // both are drawable resource ids.
        Glide.with(context).load(url)
                .apply(new RequestOptions().placeholder(placeHolder).error(errorHolder).override(maxWidth, maxHeight))
                .into(imageView);
    }
}
