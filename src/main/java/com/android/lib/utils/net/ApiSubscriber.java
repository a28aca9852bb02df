/*
 * Base RxJava subscriber for API calls. It can show a progress dialog while the request runs and
 * turns any failure into a NetError for the subclass's onFail. The dialog is requested in onStart
 * and dismissed in onComplete or onError, by posting messages to a ProgressDialogHandler.
 * Cancelling the dialog reaches onCancelProgress, which disposes the subscription.
 */
package com.android.lib.utils.net;

import android.content.Context;
import android.util.Log;

import com.android.lib.base.exception.CustomException;
import com.android.lib.utils.net.progress.ProgressCancelListener;
import com.android.lib.utils.net.progress.ProgressDialogHandler;
import com.google.gson.JsonParseException;

import io.reactivex.subscribers.ResourceSubscriber;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiSubscriber<T extends IModel> extends ResourceSubscriber<T> implements ProgressCancelListener {

    /**
     * Null with the no-argument constructor. It is also cleared on the first dismissal, so every
     * later show or dismiss does nothing.
     */
    private ProgressDialogHandler mProgressDialogHandler;
    private boolean isShowDialog = true;//是否显示加载提示框

    /**
     * No handler is created, so no dialog is ever shown.
     */
    public ApiSubscriber() {
    }

    public ApiSubscriber(Context context) {
        initView(context, false, "");
    }

    public ApiSubscriber(Context context, String msg) {
        initView(context, false, msg);
    }

    public ApiSubscriber(Context context, boolean isCanCancel) {
        initView(context, isCanCancel, "");
    }

    /**
     * isShowDialog is assigned after initView. The other constructors keep the field default of
     * true.
     */
    public ApiSubscriber(Context context, boolean isCanCancel, boolean isShowDialog) {
        initView(context, isCanCancel, "");
        this.isShowDialog = isShowDialog;
    }

    private void initView(Context context, boolean isCanCancel, String msg) {
        mProgressDialogHandler = new ProgressDialogHandler(context, this, isCanCancel, msg);
    }

    @Override
    public void onError(Throwable e) {
        dismissProgressDialog();
        // A null throwable skips onFail entirely, but the dialog is still dismissed first,
        // whatever isShowDialog says.
        if (e != null) {
            e.getMessage();
            Log.e("onError", e.toString());
            NetError error = null;
            // A NetError is passed through as is. Host, timeout, connect, InternalError and
            // Retrofit HTTP failures become NO_CONNECT_ERROR, and JSON errors become PARSE_ERROR.
            // Anything else becomes OTHER_ERROR. A CustomException is wrapped with type 0, so its
            // message comes from the wrapped exception.
            if (e instanceof NetError) {
                error = (NetError) e;
            } else if (e instanceof CustomException) {
                error = new NetError(e);
            } else if (e instanceof UnknownHostException || e instanceof SocketTimeoutException
                    || e instanceof ConnectException || e instanceof InternalError
                    || e instanceof HttpException) {
                error = new NetError(e, NetError.NO_CONNECT_ERROR);
            } else if (e instanceof JSONException || e instanceof JsonParseException) {
                error = new NetError(e, NetError.PARSE_ERROR);
            } else {
                error = new NetError(e, NetError.OTHER_ERROR);
            }
            onFail(error);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (isShowDialog) {
            showProgressDialog();
        }
    }

    @Override
    public void onComplete() {
        if (isShowDialog) {
            dismissProgressDialog();
        }
    }

    @Override
    public void onCancelProgress() {
        // This is the listener the handler receives as this in initView. It cancels the upstream
        // subscription unless it is already disposed.
        if (!this.isDisposed()) {
            this.dispose();
        }
    }

    private void showProgressDialog() {
        if (mProgressDialogHandler != null) {
            // The message is handled on the handler's looper thread, whichever thread the
            // subscriber callback runs on.
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.SHOW_PROGRESS_DIALOG).sendToTarget();
        }
    }

    private void dismissProgressDialog() {
        if (mProgressDialogHandler != null) {
            mProgressDialogHandler.obtainMessage(ProgressDialogHandler.DISMISS_PROGRESS_DIALOG).sendToTarget();
            mProgressDialogHandler = null;
        }
    }

    protected abstract void onFail(NetError e);

}
