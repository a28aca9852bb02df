package com.android.lib.base.adaptor.loadmore;

/**
 * Receives the holder, the clicked child's item and its data position.
 */
public interface OnItemChildClickListener<T> {
    /**
     * 点击事件
     *
     * @param holder View持有者
     * @param item   item数据
     * @param pos    数据位置
     */
    void onItemChildClick(ViewHolder holder, T item, int pos);
}
