// Stand-in for ChipsLayoutManager (not served for this support-library app): only the members this app calls.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * 流式布局：子项从左到右排，放不下或达到每行上限时换行，可竖直滚动。
 */
public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    private int mMaxViewsInRow = Integer.MAX_VALUE;
    private int mScrollY;
    private int mContentHeight;

    /**
     * The context is ignored here.
     */
    public static Builder newBuilder(Context context) {
        return new Builder();
    }

    public static class Builder {
        private final ChipsLayoutManager mManager = new ChipsLayoutManager();

        public Builder setMaxViewsInRow(int max) {
            mManager.mMaxViewsInRow = max;
            return this;
        }

        public ChipsLayoutManager build() {
            return mManager;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Every item is laid out and kept attached at once, so off-screen chips are never recycled
        // as the library does; only the ChipsLayoutManager.Builder's row limit is supported.
        detachAndScrapAttachedViews(recycler);
        int right = getWidth() - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int inRow = 0;
        for (int i = 0; i < state.getItemCount(); i++) {
            View child = recycler.getViewForPosition(i);
            addView(child);
            measureChildWithMargins(child, 0, 0);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            int w = getDecoratedMeasuredWidth(child) + lp.leftMargin + lp.rightMargin;
            int h = getDecoratedMeasuredHeight(child) + lp.topMargin + lp.bottomMargin;
            if (inRow > 0 && (x + w > right || inRow >= mMaxViewsInRow)) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
                inRow = 0;
            }
            layoutDecoratedWithMargins(child, x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
            inRow++;
        }
        mContentHeight = y + rowHeight + getPaddingBottom();
        mScrollY = Math.min(mScrollY, Math.max(0, mContentHeight - getHeight()));
        offsetChildrenVertical(-mScrollY);
    }

    @Override
    public boolean canScrollVertically() {
        return true;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, mContentHeight - getHeight());
        int d = Math.max(-mScrollY, Math.min(dy, max - mScrollY));
        mScrollY += d;
        offsetChildrenVertical(-d);
        return d;
    }
}
