// Stand-in for lwkandroid NineGridView (not served for this support-library app): only the members this app calls.
package com.lwkandroid.widget.ninegridview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 九宫格：按列数排图片；编辑模式下每格可删，未满 maxNum 时末尾有“添加”格。
 */
public class NineGridView extends ViewGroup {
    public interface onItemClickListener {
        void onNineGirdAddMoreClick(int dValue);

        void onNineGirdItemClick(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);

        void onNineGirdItemDeleted(int position, NineGridBean gridBean, NineGirdImageContainer imageContainer);
    }

    private final List<NineGridBean> mData = new ArrayList<>();
    private INineGridImageLoader mLoader;
    private onItemClickListener mListener;
    private int mColumns = 3;
    private boolean mEditMode;
    private int mSingleSize;
    private float mSingleRatio = 1f;
    private int mMaxNum = 9;
    private int mSpace;
    private float mDeleteRatio = 0.35f;
    private int mAddResId;

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private int dp(int v) {
        return (int) (v * getResources().getDisplayMetrics().density);
    }

    public void setImageLoader(INineGridImageLoader loader) {
        mLoader = loader;
    }

    public void setColumnCount(int count) {
        mColumns = count;
        requestLayout();
    }

    public void setIsEditMode(boolean editMode) {
        mEditMode = editMode;
        rebuild();
    }

    public void setSingleImageSize(int sizeDp) {
        mSingleSize = dp(sizeDp);
        requestLayout();
    }

    public void setSingleImageRatio(float ratio) {
        mSingleRatio = ratio;
        requestLayout();
    }

    public void setMaxNum(int maxNum) {
        mMaxNum = maxNum;
        rebuild();
    }

    public void setSpcaeSize(int spaceDp) {
        mSpace = dp(spaceDp);
        requestLayout();
    }

    public void setRatioOfDeleteIcon(float ratio) {
        mDeleteRatio = ratio;
        rebuild();
    }

    public void setIcAddMoreResId(int resId) {
        mAddResId = resId;
        rebuild();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public void addDataList(List<NineGridBean> list) {
        mData.addAll(list);
        rebuild();
    }

    private void rebuild() {
        removeAllViews();
        for (final NineGridBean bean : mData) {
            final NineGirdImageContainer container = new NineGirdImageContainer(getContext(), mEditMode, mDeleteRatio);
            mLoader.displayNineGridImage(getContext(), bean.getOriginUrl(), container.mImageView);
            container.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onNineGirdItemClick(mData.indexOf(bean), bean, container);
                }
            });
            container.mDeleteView.setOnClickListener(v -> {
                int position = mData.indexOf(bean);
                mData.remove(position);
                rebuild();
                if (mListener != null) {
                    mListener.onNineGirdItemDeleted(position, bean, container);
                }
            });
            addView(container);
        }
        if (mEditMode && mData.size() < mMaxNum) {
            ImageView add = new ImageView(getContext());
            add.setScaleType(ImageView.ScaleType.FIT_XY);
            add.setImageResource(mAddResId);
            add.setOnClickListener(v -> {
                if (mListener != null) {
                    mListener.onNineGirdAddMoreClick(mMaxNum - mData.size());
                }
            });
            addView(add);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int count = getChildCount();
        int cw = Math.max(0, (width - getPaddingLeft() - getPaddingRight() - (mColumns - 1) * mSpace) / mColumns);
        int ch = cw;
        if (count == 1 && !mEditMode && mSingleSize > 0) {
            cw = Math.min(mSingleSize, width);
            ch = (int) (cw / mSingleRatio);
        }
        for (int i = 0; i < count; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cw, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(ch, MeasureSpec.EXACTLY));
        }
        int rows = (count + mColumns - 1) / mColumns;
        int height = rows == 0 ? 0 : rows * ch + (rows - 1) * mSpace;
        setMeasuredDimension(width, height + getPaddingTop() + getPaddingBottom());
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int left = getPaddingLeft() + (i % mColumns) * (child.getMeasuredWidth() + mSpace);
            int top = getPaddingTop() + (i / mColumns) * (child.getMeasuredHeight() + mSpace);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
