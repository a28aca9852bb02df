/*
 * A ScrollView with fading edges turned off that reports each change of its vertical scroll offset
 * to one optional listener.
 */
package com.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class MyScrollView extends ScrollView{

    public void setScrollChangedListener(ScrollChangedListener scrollChangedListener) {
        this.mScrollChangedListener = scrollChangedListener;
    }

    /**
     * Null until set; it holds at most one listener, and each set call replaces the previous one.
     */
    private ScrollChangedListener mScrollChangedListener;

    public interface ScrollChangedListener{
        void onScrollChanged(int y);
    }

    public MyScrollView(Context context) {
        super(context,null);
        // A fading edge length of 0 removes the fade that would otherwise be drawn at the scrolled
        // edges.
        setFadingEdgeLength(0);
    }

    public MyScrollView(Context context, AttributeSet paramAttributeSet) {
        super(context, paramAttributeSet);
        setFadingEdgeLength(0);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Only the new top offset t is passed on, after the base class has handled the change; the
        // horizontal and previous offsets are dropped.
        if (mScrollChangedListener != null) {
            mScrollChangedListener.onScrollChanged(t);
        }
    }
}
