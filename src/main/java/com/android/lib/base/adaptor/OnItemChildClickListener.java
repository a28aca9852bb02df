package com.android.lib.base.adaptor;

import android.view.View;

/**
 * 子成员点击事件
 */

public interface OnItemChildClickListener {
    /**
     * @param position 位置
     */
    void onItemChildClick(View view, int position);
}
