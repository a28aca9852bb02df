/*
 * A view group that lays its children out left to right and wraps to a new row when the next child
 * would pass the available width; here the children are clickable text tags built from a list of
 * strings. onMeasure and onLayout walk the children with the same rule. A child's footprint is its
 * measured size plus its margins plus the spacing magin, and a row is as tall as its tallest
 * footprint. onLayout groups the children into rows in mAllChildViews and mLineHeight, then
 * positions them row by row. setbg has to be called before setData to affect the tags, because
 * setData reads bgId as it builds each one.
 */
package com.mimeria.android.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.mimeria.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动换行的ViewGroup
 */
public class LineWrapLayout extends ViewGroup {

    /**
     * Spacing added to the width and height of every child. The constructor replaces it with the
     * layout attribute, which falls back to 20.
     */
    private int magin = 20; //标签间的间距
    /**
     * Rebuilt on every onLayout pass, with one inner list per row; it is index-aligned with
     * mLineHeight.
     */
    private List<List<View>> mAllChildViews = new ArrayList<>(); //记录所有的子view
    private List<Integer> mLineHeight = new ArrayList<>(); //记录每行view中的高度
    private int bgId = 0; //view的背景资源
    private Context context;
    /**
     * Refers to the tag that setData created last.
     */
    public TextView textView;
    private OnItemClickListener clickListener;
    private final TypedArray typedArray;
    private int attrBgId; //布局文件中设置的背景资源，未设置为0

    public LineWrapLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // The background resource set in the layout is kept because setbg reads it again. Index 0
        // holds the background resource (default guige_bg) and index 1 the spacing (default 20).
        typedArray = context.obtainStyledAttributes(attrs, R.styleable.linewarplayout);
        magin = typedArray.getInt(1, 20);
        bgId = typedArray.getResourceId(0, R.mipmap.guige_bg);
        attrBgId = typedArray.getResourceId(0, 0);
        typedArray.recycle();

    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.clickListener = onItemClickListener;
    }

    private void getarr(AttributeSet attrs) {  //获取布局文件中设置的属性值
        for (int i = 0; i < attrs.getAttributeCount(); i++) {

            System.out.println(attrs.getAttributeName(i) + "=====" + attrs.getAttributeValue(i));
            Log.e(attrs.getAttributeName(i) + "+++++++++++++==", "getarr:++++++==================== " + attrs.getAttributeValue(i));

        }
    }

    public void setbg(int bgId) {   //修改背景
        // A background given in the layout wins over the argument. The argument applies only when
        // the layout set none.
        this.bgId = attrBgId != 0 ? attrBgId : bgId;
    }

    /**
     * 接收数据，设置点击监听
     *
     * @param list 要填充的数据
     * @param k    当前选择
     */
    public void setData(List<String> list, int k) {
        Log.e("--------------------", "setData: ---------------" + list.size());
        Log.i("AAA", "setData:" + list.size());
        // An empty list clears all tags. A non-empty list adds its tags after any existing
        // children.
        if (list.size() == 0) {
            removeAllViews();
        }
        for (int i = 0; i < list.size(); i++) {
            // The loop index is copied into a final local, so each listener reports the position
            // of its own string.
            final int index = i;
            textView = new TextView(context);
            textView.setText(list.get(i));
            // The selected index k turns red only when a background is set; with bgId 0, no tag is
            // highlighted.
            if (bgId != 0) {
                if (k == i) {
                    textView.setTextColor(Color.RED);
                }
            }
            textView.setBackgroundResource(bgId);
            textView.setGravity(Gravity.CENTER);
            textView.setPadding(5, 0, 5, 0);
            textView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A listener has to be set through setOnItemClickListener before any tag is
                    // tapped, because it is called directly here.
                    clickListener.onClick(v, index);
                }
            });
            addView(textView);
        }

    }


    /**
     * The int passed to onClick is the tag's position in the list given to setData.
     */
    public interface OnItemClickListener {
        void onClick(View view, int i);
    }


    /**
     * 创建默认的布局参数  不设置布局参数直接add默认调用的是它本身的generateDefaultLayoutParams
     */
    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        // Tags added without explicit parameters get MarginLayoutParams, so they pass the
        // MarginLayoutParams casts in onMeasure and onLayout.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }


    /**
     * 测量<br>
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int sizeWidth = MeasureSpec.getSize(widthMeasureSpec);
        int sizeHeight = MeasureSpec.getSize(heightMeasureSpec);
        int modeWidth = MeasureSpec.getMode(widthMeasureSpec);
        int modeHeight = MeasureSpec.getMode(heightMeasureSpec);


        int width = 0;
        int height = 0;

        int lineWidth = 0;
        int lineHeight = 0;

        int cCount = getChildCount();

        //测量子view
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            measureChild(childView, widthMeasureSpec, heightMeasureSpec);

            MarginLayoutParams cParams = null;
            cParams = (MarginLayoutParams) childView.getLayoutParams();

            // Example with an available width of 300 and footprints of 120 each. The first two fit
            // on one row (120, then 240). The third would reach 360, so the row width 240 is
            // recorded and a new row starts at 120.
            int cWidth = childView.getMeasuredWidth() + magin + cParams.leftMargin + cParams.rightMargin;
            int cHeight = childView.getMeasuredHeight() + magin + cParams.topMargin + cParams.bottomMargin;

            //如果需要换行
            if (lineWidth + cWidth <= sizeWidth) {
                lineWidth += cWidth;
                lineHeight = Math.max(lineHeight, cHeight);
            } else {
                //记录LineHeight
                width = Math.max(lineWidth, width);
                lineWidth = cWidth;
                height += lineHeight;
                lineHeight = cHeight;
            }

        }

        width = Math.max(width, lineWidth);
        height += lineHeight;
        // In EXACTLY mode the parent's size is used. Otherwise the widest row and the summed row
        // heights are reported.
        setMeasuredDimension((modeWidth == MeasureSpec.EXACTLY) ? sizeWidth : width,
                (modeHeight == MeasureSpec.EXACTLY) ? sizeHeight : height);
    }

    /**
     * 存储所有的View，按行记录
     */

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        mAllChildViews.clear();
        mLineHeight.clear();
        //得到当前ViewGroup的宽度
        int width = getWidth();

        int lineWidth = 0;
        int lineHeight = 0;

//记录当前行的view
        List<View> lineView = new ArrayList<>();

        int cCount = getChildCount();
        Log.i("AAA", "mCount:" + cCount);
        //遍历所有的孩子
        for (int i = 0; i < cCount; i++) {
            View childView = getChildAt(i);
            MarginLayoutParams cParams = (MarginLayoutParams) childView.getLayoutParams();

            int cWidth = childView.getMeasuredWidth();
            int cHeight = childView.getMeasuredHeight();

            // The footprint is added before the test, so a row overflows when its total exceeds
            // getWidth, the same condition onMeasure uses.
            lineWidth += cWidth + magin + cParams.leftMargin + cParams.rightMargin;
//如果已经需要换行
            if (lineWidth > width) {
                //记录对应的lineHeight
                mLineHeight.add(lineHeight);
                //记录这一行所有的View
                mAllChildViews.add(lineView);

                //重置view
                lineView = new ArrayList<View>();
                //重置lineWidth
                lineWidth = cWidth + magin + cParams.leftMargin + cParams.rightMargin;
                lineHeight = cHeight + magin + cParams.topMargin + cParams.bottomMargin;

            } else {
                lineHeight = Math.max(lineHeight, cHeight + magin + cParams.topMargin + cParams.bottomMargin);
            }
            //将当前的childView添加到容器
            lineView.add(childView);

        }

        //处理最后一行
        mLineHeight.add(lineHeight);
        // The last row is never closed inside the loop, so it is stored here. With no children,
        // this stores one empty row of height 0.
        mAllChildViews.add(lineView);

        //设置所有的子View的位置
        int left = 0;
        int top = 0;
//获取当前的行数
        int lineNum = mAllChildViews.size();
        for (int i = 0; i < lineNum; i++) {
//当前行所有的
            lineView = mAllChildViews.get(i);
            lineHeight = mLineHeight.get(i);
            for (int j = 0; j < lineView.size(); j++) {
                View child = lineView.get(j);
                MarginLayoutParams params = (MarginLayoutParams) child
                        .getLayoutParams();
                //计算childView的left，top，right，bottom
                int lc = left + params.leftMargin + magin;
                int tc = top + params.topMargin + magin;
                int rc = lc + child.getMeasuredWidth();
                int bc = tc + child.getMeasuredHeight();
                child.layout(lc, tc, rc, bc);
                left += child.getMeasuredWidth() + params.rightMargin + params.leftMargin + magin;

            }
            left = 0;
            // Rows stack by their recorded height, which already includes magin and the vertical
            // margins.
            top += lineHeight;

        }

    }


}
