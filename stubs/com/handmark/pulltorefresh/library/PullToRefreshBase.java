// Stand-in for handmark PullToRefresh (not served for this support-library app): only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 头部、可刷新的 View、尾部竖排；在顶部下拉或（BOTH 时）在底部上拉超过阈值后松手即回调刷新。
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {
    /**
     * Only two of the library's modes exist, so pulling cannot be disabled or limited to the end.
     */
    public enum Mode { PULL_FROM_START, BOTH }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    private final T mRefreshableView;
    private final Label mHeader;
    private final Label mFooter;
    private final int mSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener2<T> mListener;
    private float mDownY;
    private Label mPulling;
    private boolean mRefreshing;

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (60 * getResources().getDisplayMetrics().density);
        mHeader = new Label(context, "Pull to refresh...", "Release to refresh...");
        mFooter = new Label(context, "Pull to load more...", "Release to load more...");
        mRefreshableView = createRefreshableView(context, attrs);
        mRefreshableView.setId(android.R.id.list);
        addView(mHeader, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
        addView(mRefreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
        addView(mFooter, new LayoutParams(LayoutParams.MATCH_PARENT, 0));
    }

    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener = listener;
    }

    public ILoadingLayout getLoadingLayoutProxy(boolean includeStart, boolean includeEnd) {
        final List<Label> labels = new ArrayList<>();
        if (includeStart) labels.add(mHeader);
        if (includeEnd) labels.add(mFooter);
        return new ILoadingLayout() {
            @Override
            public void setPullLabel(CharSequence label) {
                for (Label l : labels) l.mPull = label;
            }

            @Override
            public void setRefreshingLabel(CharSequence label) {
                for (Label l : labels) l.mRefreshingText = label;
            }

            @Override
            public void setReleaseLabel(CharSequence label) {
                for (Label l : labels) l.mRelease = label;
            }
        };
    }

    /**
     * The header and footer collapse at once, without the library's scroll-back animation.
     */
    public void onRefreshComplete() {
        mRefreshing = false;
        mPulling = null;
        mHeader.show(0, null);
        mFooter.show(0, null);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownY = ev.getY();
            mPulling = null;
        } else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && !mRefreshing) {
            float dy = ev.getY() - mDownY;
            if (dy > mSlop && !mRefreshableView.canScrollVertically(-1)) {
                mPulling = mHeader;
            } else if (mMode == Mode.BOTH && dy < -mSlop && !mRefreshableView.canScrollVertically(1)) {
                mPulling = mFooter;
            }
        }
        return mPulling != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (mPulling == null && !mRefreshing) {
                    onInterceptTouchEvent(ev);
                }
                if (mPulling != null) {
                    int dist = (int) Math.min(Math.abs(ev.getY() - mDownY) / 2, mThreshold * 2);
                    mPulling.show(dist, dist >= mThreshold ? mPulling.mRelease : mPulling.mPull);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Label pulled = mPulling;
                if (pulled != null && pulled.getLayoutParams().height >= mThreshold
                        && ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    mRefreshing = true;
                    pulled.show(mThreshold, pulled.mRefreshingText);
                    if (mListener != null) {
                        if (pulled == mHeader) {
                            mListener.onPullDownToRefresh(this);
                        } else {
                            mListener.onPullUpToRefresh(this);
                        }
                    }
                } else if (pulled != null) {
                    pulled.show(0, null);
                }
                mPulling = null;
                return true;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * This is a text-only indicator, with none of the arrow or spinner that the library's loading
     * layouts draw.
     */
    private static class Label extends TextView {
        CharSequence mPull;
        CharSequence mRelease;
        CharSequence mRefreshingText = "Loading...";

        Label(Context context, CharSequence pull, CharSequence release) {
            super(context);
            mPull = pull;
            mRelease = release;
            setGravity(Gravity.CENTER);
        }

        void show(int height, CharSequence text) {
            setText(text);
            getLayoutParams().height = height;
            requestLayout();
        }
    }
}
