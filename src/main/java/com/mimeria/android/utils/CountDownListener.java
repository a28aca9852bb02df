/*
 * Adapts the lib's Captcha countdown to a callback interface: each tick and the finish are
 * forwarded unchanged, so callers supply behaviour without subclassing.
 */
package com.mimeria.android.utils;

import com.android.lib.utils.Captcha;

/**
 * 验证码倒计时：lib 的 Captcha，把 onTick/onFinish 交给回调
 */
public class CountDownListener extends Captcha {

    public interface CountDownCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    /**
     * Used without a null check on every tick, so it must be non-null.
     */
    private final CountDownCallback callback;

    public CountDownListener(long millisInFuture, long countDownInterval, CountDownCallback callback) {
        super(millisInFuture, countDownInterval);
        this.callback = callback;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        callback.onTick(millisUntilFinished);
    }

    @Override
    public void onFinish() {
        callback.onFinish();
    }
}
