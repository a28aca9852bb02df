// Stand-in for PictureSelector (not served for this support-library app): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureSelectionModel {
    private final Activity mActivity;
    private final Intent mIntent;

    PictureSelectionModel(Activity activity, boolean camera) {
        mActivity = activity;
        mIntent = new Intent(activity, PictureSelectorActivity.class).putExtra("camera", camera);
    }

    public PictureSelectionModel theme(int styleId) {
        mIntent.putExtra("theme", styleId);
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        mIntent.putExtra("max", max);
        return this;
    }

    public PictureSelectionModel minSelectNum(int min) {
        mIntent.putExtra("min", min);
        return this;
    }

    public PictureSelectionModel imageSpanCount(int span) {
        mIntent.putExtra("span", span);
        return this;
    }

    /** 1 单选，2 多选 */
    public PictureSelectionModel selectionMode(int mode) {
        mIntent.putExtra("single", mode == 1);
        return this;
    }

    // 替身只列图片，没有视频；列表里也没有拍照入口，故以下两项与拍照目录都不起作用
    public PictureSelectionModel previewVideo(boolean enable) {
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        return this;
    }

    /** 已选的图片不再列出，免得重复选 */
    public PictureSelectionModel selectionMedia(List<LocalMedia> selected) {
        // The library instead lists these items again, shown as already selected.
        ArrayList<String> paths = new ArrayList<>();
        for (LocalMedia media : selected) {
            paths.add(media.getPath());
        }
        mIntent.putStringArrayListExtra("chosen", paths);
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(mIntent, requestCode);
    }
}
