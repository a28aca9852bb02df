/*
 * Each method receives the source activity and target class; onError gets the runtime exception
 * that launch caught.
 */
package com.android.lib.utils.router;

import android.app.Activity;

/**
 * 跳转回调：onBefore → 跳转 → onNext，出错走onError。
 */
public interface RouterCallback {
    void onBefore(Activity from, Class<?> to);

    void onNext(Activity from, Class<?> to);

    void onError(Activity from, Class<?> to, Throwable throwable);
}
