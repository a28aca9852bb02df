/*
 * Passes its constructor arguments straight to GridLayoutManager and adds no measuring logic, so
 * all layout behaviour is the base class's.
 */
package com.mimeria.android.utils;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * 嵌套在滚动布局中的网格（GridLayoutManager 默认自动测量全部行）
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
    }
}
