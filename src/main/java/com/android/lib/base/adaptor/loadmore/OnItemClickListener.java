package com.android.lib.base.adaptor.loadmore;

/**
 * Receives the holder, the clicked item and its data position.
 */
public interface OnItemClickListener<T> {
    /**
     * 点击事件
     *
     * @param holder View持有者
     * @param item  item数据
     * @param pos   数据位置
     */
    void onItemClick(ViewHolder holder, T item, int pos);
}
