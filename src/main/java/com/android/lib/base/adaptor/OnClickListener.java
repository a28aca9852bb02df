package com.android.lib.base.adaptor;

import android.view.View;

/**
 * 内部点击事件
 */

public interface OnClickListener {

    /**
     * @param position 位置
     */
    void onClick(View view, int position);
}
