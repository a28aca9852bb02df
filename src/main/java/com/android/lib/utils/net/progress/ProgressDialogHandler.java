/*
 * Shows and hides one ProgressDialog through Handler messages. Any thread can post
 * SHOW_PROGRESS_DIALOG or DISMISS_PROGRESS_DIALOG, and the dialog work runs on the thread that
 * created the handler. The dialog is built lazily on the first show and reused while it exists.
 * Dismiss drops it, so the next show builds a fresh one.
 */
package com.android.lib.utils.net.progress;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

/**
 * 加载框：消息1显示，消息2关闭。
 */
public class ProgressDialogHandler extends Handler {
    public static final int SHOW_PROGRESS_DIALOG = 1;
    public static final int DISMISS_PROGRESS_DIALOG = 2;

    private ProgressDialog pd;
    private Context context;
    private boolean cancelable;
    private String msg;
    private ProgressCancelListener mProgressCancelListener;

    public ProgressDialogHandler(Context context, ProgressCancelListener listener, boolean cancelable, String msg) {
        this.context = context;
        this.mProgressCancelListener = listener;
        this.cancelable = cancelable;
        this.msg = msg;
    }

    private void initProgressDialog() {
        if (pd == null) {
            pd = new ProgressDialog(context);
            pd.setMessage(msg);
            pd.setCancelable(cancelable);
            pd.setCanceledOnTouchOutside(false);
            // The cancel listener is attached only for cancelable dialogs, so a null listener
            // causes no call when cancelable is false.
            if (cancelable) {
                pd.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        mProgressCancelListener.onCancelProgress();
                    }
                });
            }
        }
        // Repeated show messages do not reopen a dialog already on screen.
        if (!pd.isShowing()) {
            pd.show();
        }
    }

    private void dismissProgressDialog() {
        if (pd != null) {
            pd.dismiss();
            pd = null;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // Message codes other than the two constants are ignored.
        switch (msg.what) {
            case SHOW_PROGRESS_DIALOG:
                initProgressDialog();
                break;
            case DISMISS_PROGRESS_DIALOG:
                dismissProgressDialog();
                break;
        }
    }
}
