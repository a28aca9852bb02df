package com.android.lib.base.adaptor;

import android.view.View;

/**
 * 设置项目长时间点击
 *
 */

public interface OnItemLongClickListener {
    /**
     * @param position 位置
     */
    void onItemLongClick(View view, int position);
}
