/*
 * Single-method callback invoked with a reload flag to load more data.
 */
package com.android.lib.base.adaptor.loadmore;

/**
 * 加载回调
 */
public interface OnLoadMoreListener {

    void onLoadMore(boolean isReload);
}
