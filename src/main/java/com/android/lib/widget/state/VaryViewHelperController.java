/*
 * Swaps a target view for a centered tip TextView that shows an error or empty-data message and
 * runs the given click listener. On the first show the tip is inserted into the target's parent at
 * the target's index, with the target's layout params. Later calls only update its text and
 * listener, then show the tip and hide the target.
 */
package com.android.lib.widget.state;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 在目标View的位置显示错误/空数据提示（点击回调）。
 */
public class VaryViewHelperController {
    private Context context;
    private View target;
    private TextView tipView;

    public VaryViewHelperController(Context context, View target) {
        this.context = context;
        this.target = target;
    }

    public void showError(View.OnClickListener onClickListener) {
        show("网络异常，点击重试", onClickListener);
    }

    public void showEmpty(String emptyTip, View.OnClickListener onClickListener) {
        show(emptyTip, onClickListener);
    }

    private void show(String tip, View.OnClickListener onClickListener) {
        if (tipView == null) {
            tipView = new TextView(context);
            tipView.setGravity(Gravity.CENTER);
            ViewGroup parent = (ViewGroup) target.getParent();
            // The target must have a ViewGroup parent; inserting at the target's index puts the
            // tip where the target sat.
            parent.addView(tipView, parent.indexOfChild(target), target.getLayoutParams());
        }
        tipView.setText(tip);
        tipView.setOnClickListener(onClickListener);
        tipView.setVisibility(View.VISIBLE);
        target.setVisibility(View.GONE);
    }
}
