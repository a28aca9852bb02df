/*
 * Declares camera view operations: showing a picture, playing or stopping video, resetting or
 * confirming state, focusing and tip text.
 */
package com.android.lib.utils.camera.view;

import android.graphics.Bitmap;

public interface CameraView {
    void showPicture(Bitmap bitmap, boolean isVertical);

    void playVideo(Bitmap firstFrame, String url);

    void stopVideo();

    void resetState(int type);

    void confirmState(int type);

    void startPreviewCallback();

    boolean handlerFoucs(float x, float y);

    void setTip(String tip);
}
