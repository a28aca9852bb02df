// Stand-in for lwkandroid ImagePicker (not served for this support-library app): only the members this app calls.
package com.lwkandroid.imagepicker;

import android.app.Activity;
import android.content.Intent;

import com.lwkandroid.imagepicker.data.ImagePickType;
import com.lwkandroid.imagepicker.utils.IImagePickerDisplayer;

/**
 * 打开 ImagePickerActivity；选中的图片以 "ImageBeans" 返回给 onActivityResult。
 */
public class ImagePicker {
    static IImagePickerDisplayer sDisplayer;
    private ImagePickType mPickType = ImagePickType.SINGLE;
    private IImagePickerDisplayer mDisplayer;
    private int mMaxNum = 1;

    // 替身不拍照，缓存目录用不到
    public ImagePicker cachePath(String path) {
        return this;
    }

    public ImagePicker pickType(ImagePickType type) {
        mPickType = type;
        return this;
    }

    public ImagePicker displayer(IImagePickerDisplayer displayer) {
        mDisplayer = displayer;
        return this;
    }

    public ImagePicker maxNum(int maxNum) {
        mMaxNum = maxNum;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        sDisplayer = mDisplayer;
        Intent intent = new Intent(activity, ImagePickerActivity.class)
                .putExtra("max", mPickType == ImagePickType.MULTI ? mMaxNum : 1);
        activity.startActivityForResult(intent, requestCode);
    }
}
