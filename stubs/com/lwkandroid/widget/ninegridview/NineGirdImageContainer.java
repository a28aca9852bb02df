// Stand-in for lwkandroid NineGridView (not served for this support-library app): only the members this app calls.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * 一格：图片，编辑模式下右上角带删除按钮，按钮边长为格宽乘比例。
 */
public class NineGirdImageContainer extends FrameLayout {
    final ImageView mImageView;
    final TextView mDeleteView;
    private final float mDeleteRatio;

    NineGirdImageContainer(Context context, boolean editMode, float deleteRatio) {
        super(context);
        mDeleteRatio = deleteRatio;
        mImageView = new ImageView(context);
        mImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(mImageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mDeleteView = new TextView(context);
        mDeleteView.setText("×");
        mDeleteView.setGravity(Gravity.CENTER);
        mDeleteView.setTextColor(Color.WHITE);
        mDeleteView.setBackgroundColor(0x99000000);
        mDeleteView.setVisibility(editMode ? VISIBLE : GONE);
        addView(mDeleteView, new LayoutParams(0, 0, Gravity.TOP | Gravity.END));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int side = (int) (MeasureSpec.getSize(widthMeasureSpec) * mDeleteRatio);
        mDeleteView.getLayoutParams().width = side;
        mDeleteView.getLayoutParams().height = side;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
