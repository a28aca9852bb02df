/*
 * Builds an explicit Intent fluently from a source activity and starts it. Each put method writes
 * an extra onto the same Intent, and to sets the target class. launch starts the activity, for a
 * result only when a non-negative request code was given. A callback, if set, is told before and
 * after the start, and receives any runtime exception instead of it being thrown.
 */
package com.android.lib.utils.router;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 页面跳转：Router.newIntent(activity).to(X.class).putString(..).launch()
 */
public class Router {
    private Activity from;
    private Class<?> to;
    private Intent intent = new Intent();
    /**
     * -1 marks no request code, so launch uses plain startActivity.
     */
    private int requestCode = -1;
    private RouterCallback callback;

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity context) {
        return new Router(context);
    }

    public Router to(Class<?> to) {
        this.to = to;
        // launch needs to to have been called, since otherwise the Intent names no component.
        intent.setClass(from, to);
        return this;
    }

    public Router putString(String key, String value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putDouble(String key, double value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putBoolean(String key, boolean value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putParcelable(String key, Parcelable value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router putParcelableArrayList(String key, ArrayList<? extends Parcelable> value) {
        intent.putParcelableArrayListExtra(key, value);
        return this;
    }

    public Router requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public Router setCallback(RouterCallback callback) {
        this.callback = callback;
        return this;
    }

    public void launch() {
        try {
            if (callback != null) callback.onBefore(from, to);
            if (requestCode < 0) {
                from.startActivity(intent);
            } else {
                from.startActivityForResult(intent, requestCode);
            }
            if (callback != null) callback.onNext(from, to);
        } catch (RuntimeException e) {
            // With no callback the exception propagates. With one, onNext is skipped and onError
            // reports the exception, including one thrown by onBefore.
            if (callback == null) throw e;
            callback.onError(from, to, e);
        }
    }
}
