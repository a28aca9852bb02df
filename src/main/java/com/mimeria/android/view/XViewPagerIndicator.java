/*
 * Horizontal tab strip for a ViewPager: a LinearLayout that makes one equally weighted, centred
 * TextView per title and draws a short line near its bottom that follows the pager's scroll.
 * setTitles stores the titles and pager, counts the tabs, rebuilds them and installs a page-change
 * listener, and scroll and setCurrentTextColor rely on it having run. While the pager drags,
 * onPageScrolled moves the line through mTranslationX, which dispatchDraw applies after the
 * children are drawn, and it recolours the tabs. Tapping a tab asks the pager to show that page.
 */
package com.mimeria.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class XViewPagerIndicator extends LinearLayout {

    private static final String TAG = "ViewPagerIndicator";
    /**
     * Only the two-argument constructor sets this paint's colour and 9-pixel stroke; the
     * one-argument constructor leaves Paint defaults until setIndicatorColor is called.
     */
    private Paint mPaint = new Paint();
    private int mTabWidth;                // 每个Tab的宽度
    private float mTranslationX;        // 手指滑动的偏移量
    private ViewPager mViewPager;        // ViewPager
    private int COLOR_TEXT_NORMAL = 0xFF000000; // 默认Tab字体的颜色
    private int COLOR_INDICATOR_COLOR = 0xFFFF0000;// 默认指示器的颜色
    /**
     * Index-aligned with mTitles; setCurrentTextColor looks tabs up here by page position.
     */
    private List<TextView> textViews = new ArrayList<>();
    private String[] mTitles;// Tab上的标题
    private Context context;

    private int mTabCount;

    public XViewPagerIndicator(Context context) {
        super(context);
        this.context = context;
    }

    public XViewPagerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        mPaint.setColor(COLOR_INDICATOR_COLOR);
        mPaint.setStrokeWidth(9);
    }

    /**
     * 设置长度
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The indicator spans from mTabWidth to 2 * mTabWidth, so at offset 0 it covers the middle
        // third of the first tab. With w = 600 and two tabs, each tab is 300 wide and the
        // line runs from 100 to 200.
        mTabWidth = mTabCount > 0 ? w / (3 * mTabCount) : 0;
    }

    /**
     * 设置指示器的颜色
     *
     * @param indicatorColor
     */
    public void setIndicatorColor(int indicatorColor) {
        COLOR_INDICATOR_COLOR = indicatorColor;
        if (null != mPaint) {
            mPaint.setColor(indicatorColor);
        }
    }

    /**
     * dispatchDraw在onDraw之后执行
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        canvas.save();
        // Shifts the origin by the scroll offset and to 2 pixels above the bottom edge;
        // save/restore keeps the shift out of later drawing.
        canvas.translate(mTranslationX, getHeight() - 2);
        canvas.drawLine(mTabWidth, 0, mTabWidth * 2, 0, mPaint);
        canvas.restore();
    }

    public void scroll(int position, float positionOffset) {
        // getWidth() / mTabCount is integer division done first, so at least one title must be
        // set. With width 600, two tabs, position 0 and offset 0.5, the result is 300 * 0.5 = 150,
        // half a tab.
        mTranslationX = getWidth() / mTabCount * (position + positionOffset);
        invalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }


    public void setTitles(String[] titles, ViewPager viewPager) {
        this.mTitles = titles;
        this.mViewPager = viewPager;
        mTabCount = mTitles.length;
        // Also computed here because onSizeChanged may have run while mTabCount was zero; before
        // layout getWidth() is 0 and onSizeChanged sets it later.
        mTabWidth = mTabCount > 0 ? getWidth() / (3 * mTabCount) : 0;
        generateTitleView();
        setViewPagerOnPageChangeListener();
    }

    private void setViewPagerOnPageChangeListener() {
        if (mViewPager != null) {
            // The pager holds a single listener set this way, so this replaces any earlier one.
            mViewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {
                    // i is the left page of the drag and v the fraction toward the next page.
                    scroll(i, v);
                    setCurrentTextColor(i);
                }


                @Override
                public void onPageSelected(int i) {

                }


                @Override
                public void onPageScrollStateChanged(int i) {

                }

            });
        }
    }

    /**
     * 根据标题生成我们的TextView
     */
    private void generateTitleView() {
        // Clearing both children and textViews keeps them in step when setTitles runs again.
        if (getChildCount() > 0) {
            this.removeAllViews();
            textViews.clear();
        }
        int cCount = mTitles.length;
        // Weight sum equal to the tab count, with width 0 and weight 1 per tab, splits the width
        // equally.
        setWeightSum(cCount);
        for (int position = 0; position < cCount; position++) {
            TextView tv = new TextView(getContext());
            LinearLayout.LayoutParams lp = new LayoutParams(
                    0, ViewGroup.LayoutParams.MATCH_PARENT);
            lp.weight = 1;
            tv.setGravity(Gravity.CENTER);
            tv.setTextColor(COLOR_TEXT_NORMAL);
            tv.setText(mTitles[position]);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            tv.setLayoutParams(lp);
            int currentIndex=position;
            tv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mViewPager != null) {
                        mViewPager.setCurrentItem(currentIndex);
                    } else {
                        Log.i(TAG, "请初始化Viewpager");
                    }
                }
            });
            addView(tv);
            textViews.add(tv);
        }
    }

    /**
     * 设置文本的颜色
     *
     * @param pos 位置
     */
    public void setCurrentTextColor(int pos) {
        // Loops over mTitles.length but indexes textViews, so both need one entry per title and
        // pos must be a valid index.
        for (int i = 0; i < mTitles.length; i++) {
            if (textViews.get(i).equals(textViews.get(pos))) {
                // The selected tab uses the fixed 0xFFFF0000, not COLOR_INDICATOR_COLOR, so
                // setIndicatorColor does not change it.
                textViews.get(pos).setTextColor(0xFFFF0000);
            } else {
                textViews.get(i).setTextColor(COLOR_TEXT_NORMAL);
            }
        }
    }

}
