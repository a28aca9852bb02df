package com.android.lib.base.adaptor;

import android.view.View;

/**
 * 子成员长按事件
 */

public interface OnItemChildLongClickListener {
    /**
     * @param position 位置
     */
    void onItemChildLongClick(View view, int position);
}
