/*
 * Draws a horizontal bar filled from the left in proportion to progress over max, either set at
 * once with setNormalProgress or animated with setCurProgress; each change calls invalidate so
 * onDraw repaints.
 */
package com.mimeria.android.ui.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

/**
 * 网页顶部的横向加载进度条
 */
public class HLoadingProgress extends View {

    public interface OnEndListener {
        void onEnd();
    }

    private final Paint paint = new Paint();
    private int max = 100;
    private int progress;
    private ValueAnimator animator;

    /**
     * Only this code constructor exists, so the bar is created in code rather than from XML.
     */
    public HLoadingProgress(Context context) {
        super(context);
    }

    public void setMax(int max) {
        this.max = max;
    }

    public void setColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    /**
     * 直接跳到 progress
     */
    public void setNormalProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * 用 duration 毫秒动画到 progress，结束后回调 listener
     */
    public void setCurProgress(int progress, long duration, final OnEndListener listener) {
        // Listeners are removed before cancel because cancel fires onAnimationEnd, which would
        // otherwise call the previous caller's listener.
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
        }
        // Starts from the current progress, so a new call continues from wherever a cancelled
        // animation stopped.
        animator = ValueAnimator.ofInt(this.progress, progress).setDuration(duration);
        animator.addUpdateListener(animation -> {
            this.progress = (int) animation.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Called without a null check, so listener must not be null.
                listener.onEnd();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Fill width = width × progress / max, e.g. 1080 px, progress 25 and max 100 give 270 px.
        canvas.drawRect(0, 0, getWidth() * progress / (float) max, getHeight(), paint);
    }
}
