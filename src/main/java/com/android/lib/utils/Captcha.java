/*
 * A countdown timer that calls onTick at a fixed interval and onFinish when time is up, driven by
 * self-rescheduling Handler messages. Built on the main thread it uses the main looper; built
 * elsewhere it runs its callbacks on its own HandlerThread. start stores an end time from
 * elapsedRealtime and posts the first message, and each handled message schedules the next until
 * time runs out. cancel and the callback share the instance lock, so a cancel cannot interleave
 * with a tick.
 */
package com.android.lib.utils;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

public abstract class Captcha {

    private static final int MSG = 1;
    private final long mMillisInFuture;
    private final long mCountdownInterval;
    private HandlerThread mHandlerThread;
    private long mStopTimeInFuture;
    private boolean mCancelled = false;
    private Handler mHandler;

    /**
     * Both arguments are in milliseconds: the total duration and the tick period.
     */
    public Captcha(long millisInFuture, long countDownInterval) {
        this.mMillisInFuture = millisInFuture;
        this.mCountdownInterval = countDownInterval;
        if (!isMainThread()) {
            //建立子线程
            mHandlerThread = new HandlerThread("CaptchaThread");
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), mCallback);
        } else {
            mHandler = new Handler(mCallback);
        }
    }

    /**
     * Cancel the countdown.
     */
    public final synchronized void cancel() {
        mCancelled = true;
        mHandler.removeMessages(MSG);
        quitThread();
    }

    /**
     * Start the countdown.
     */
    public synchronized final Captcha start() {
        mCancelled = false;
        // A zero or negative duration calls onFinish right away on the calling thread, with no
        // tick.
        if (mMillisInFuture <= 0) {
            onFinish();
            return this;
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + mMillisInFuture;
        // After quitThread the field holds a fresh unstarted thread, so a restart starts it and
        // builds a handler on its looper.
        if (mHandlerThread != null && mHandlerThread.getState() == Thread.State.NEW) {
            mHandlerThread.start();
            mHandler = new Handler(mHandlerThread.getLooper(), mCallback);
        }
        // The first message is sent with no delay, so the first onTick comes almost at once with
        // nearly the full time left.
        mHandler.sendMessage(mHandler.obtainMessage(MSG));
        return this;
    }


    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    public abstract void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    public abstract void onFinish();

    private Handler.Callback mCallback = new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            synchronized (Captcha.this) {

                // Messages already in the queue when cancel ran are ignored here.
                if (mCancelled) {
                    return true;
                }

                final long millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime();

                if (millisLeft <= 0) {
                    onFinish();
                    quitThread();
                } else {
                    long lastTickStart = SystemClock.elapsedRealtime();
                    onTick(millisLeft);

                    // Near the end the next message is timed for the exact finish, for example
                    // with a 1000 ms interval and 400 ms left it fires after 400 ms and then calls
                    // onFinish.
                    if (millisLeft < mCountdownInterval) {
                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), millisLeft);
                    } else {
                        // Time spent in onTick is subtracted; if onTick took 1300 ms with a 1000
                        // ms interval, delay is -300 and becomes 700, skipping the missed slot.
                        long delay = mCountdownInterval - (SystemClock.elapsedRealtime() - lastTickStart);
                        while (delay < 0) delay += mCountdownInterval;

                        mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG), delay);
                    }
                }

                return false;
            }
        }
    };

    private void quitThread() {
        // Only a started thread is quit, and it is swapped for a new unstarted one so start can
        // launch it again.
        if (mHandlerThread != null && mHandlerThread.getState() != Thread.State.NEW) {
            mHandlerThread.quit();
            mHandlerThread = new HandlerThread("CaptchaThread");
        }
    }

    private boolean isMainThread(){
        return Looper.getMainLooper().getThread().equals(Thread.currentThread());
    }
}
