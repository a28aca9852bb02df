/*
 * Called by ProgressDialogHandler when a cancelable progress dialog is cancelled.
 */
package com.android.lib.utils.net.progress;

/**
 * 加载框取消回调
 */
public interface ProgressCancelListener {
    void onCancelProgress();
}
