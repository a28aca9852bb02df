/*
 * Both methods are empty, so callers override only the choice they handle.
 */
package com.mimeria.android.utils;

/**
 * DialogManager.showTakePhotoDialog 的选择回调
 */
public class TakePhotoCallback {

    public void onTakePicture() {
    }

    public void onSelectPhoto() {
    }
}
