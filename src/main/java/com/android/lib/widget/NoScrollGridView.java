/*
 * A GridView that measures its height to fit all of its rows rather than a scrolling window, so it
 * can sit inside a ScrollView and show every item; the width spec passes through unchanged.
 */
package com.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/** 
 * @Description: 为了解决ScrollView嵌套listView，gridView显示不全的问题 
 */  
public class NoScrollGridView extends GridView {  
  
  
    public NoScrollGridView(Context context) {  
        super(context);  
    }  
  
    public NoScrollGridView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public NoScrollGridView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
  
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // MeasureSpec keeps the mode in the top two bits, so the size must fit in the lower 30.
        // Integer.MAX_VALUE >> 2 (536870911) fits and works as no real limit. AT_MOST makes the
        // grid take the total height of its rows.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
  
}
