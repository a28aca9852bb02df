/*
 * A ListView that measures its height to fit all of its rows rather than a scrolling window, so it
 * shows every item when nested in a ScrollView; the width spec is passed through unchanged.
 */
package com.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/** 
 * @Description: 解决listview嵌套到ScrollView上面显示不完全的问题 
 */  
public class NoScrollListView extends ListView {  
  
  
    public NoScrollListView(Context context) {  
        super(context);  
    }  
  
    public NoScrollListView(Context context, AttributeSet attrs) {  
        super(context, attrs);  
    }  
  
    public NoScrollListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);  
    }  
  
    @Override  
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {  
        // The mode sits in the top two bits of a MeasureSpec, so the size is shifted down to fit
        // the remaining 30 bits (536870911). With AT_MOST, the list sums the heights of all its
        // children.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,  
                MeasureSpec.AT_MOST);  
        super.onMeasure(widthMeasureSpec, expandSpec);  
    }  
  
}
