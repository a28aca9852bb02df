/*
 * Draws the view's current content into an ARGB_8888 bitmap of its width and height, then passes
 * it as a UMImage to Umeng's ShareAction for the chosen platform. The view must already be laid
 * out, because createBitmap rejects a zero width or height.
 */
package com.mimeria.android.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 把布局截成图片分享到指定平台
 */
public class ShareUtils {

    public static void shareImage(Activity activity, View view, SHARE_MEDIA platform) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        new ShareAction(activity).setPlatform(platform).withMedia(new UMImage(activity, bitmap)).share();
    }
}
