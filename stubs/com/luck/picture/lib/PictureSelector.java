// Stand-in for PictureSelector (not served for this support-library app): only the members this app calls.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;

import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 打开 PictureSelectorActivity（相册或拍照），结果用 obtainMultipleResult 读出。
 */
public class PictureSelector {
    private final Activity mActivity;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    // 替身只列图片，mimeType 只有 ofImage()
    public PictureSelectionModel openGallery(int mimeType) {
        // mimeType is ignored in this stub, unlike the library, where ofAll or ofVideo also offer
        // videos.
        return new PictureSelectionModel(mActivity, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(mActivity, true);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        List<String> paths = data == null ? null : data.getStringArrayListExtra("paths");
        if (paths != null) {
            for (String path : paths) {
                result.add(new LocalMedia(path));
            }
        }
        return result;
    }
}
