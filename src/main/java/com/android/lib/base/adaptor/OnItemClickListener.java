package com.android.lib.base.adaptor;

import android.view.View;

/**
 * Here position is the adapter position captured when the row was bound.
 */
public interface OnItemClickListener<T> {
    /**
     * @param position 位置
     * @param t 数据
     */
    void onItemClick(View view, int position, T t);
}
