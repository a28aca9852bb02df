/*
 * Adds no behaviour of its own; it only passes the XML-inflation constructor through to
 * NoScrollGridView.
 */
package com.mimeria.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.android.lib.widget.NoScrollGridView;

/**
 * 显示全部行的 GridView（即 lib 的 NoScrollGridView）
 */
public class AutoGridView extends NoScrollGridView {

    public AutoGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
