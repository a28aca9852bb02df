// Stand-in for handmark PullToRefresh (not served for this support-library app): only the members this app calls.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

public class PullToRefreshGridView extends PullToRefreshBase<GridViewWithHeaderAndFooter> {
    public PullToRefreshGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected GridViewWithHeaderAndFooter createRefreshableView(Context context, AttributeSet attrs) {
        // Builds a GridViewWithHeaderAndFooter, whereas handmark's own PullToRefreshGridView
        // builds its plain internal GridView subclass.
        return new GridViewWithHeaderAndFooter(context, attrs);
    }

    public void setAdapter(ListAdapter adapter) {
        getRefreshableView().setAdapter(adapter);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        getRefreshableView().setOnItemClickListener(listener);
    }
}
