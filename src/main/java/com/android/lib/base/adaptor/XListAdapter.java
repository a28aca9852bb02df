/*
 * Base class for ListView adapters that keep their items in a list, with an optional per-item
 * callback. Subclasses supply getView. Count, item lookup and ids all come from the data list, and
 * each item's id is its position.
 */
package com.android.lib.base.adaptor;

import android.content.Context;
import android.widget.BaseAdapter;

import com.android.lib.Constants;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView Adapter基类
 */
public abstract class XListAdapter<T> extends BaseAdapter {
    protected Context context;
    protected List<T> data = new ArrayList<>();
    protected Constants.IManager.ListItemCallback<T> callback;

    public XListAdapter(Context context) {
        this.context = context;
    }

    public XListAdapter(Context context, List<T> data) {
        this.context = context;
        this.data = data;
    }

    public XListAdapter(Context context, Constants.IManager.ListItemCallback<T> callback) {
        this.context = context;
        this.callback = callback;
    }

    @Override
    public int getCount() {
        // A null list, which the two-argument constructor allows, counts as empty here.
        return data == null ? 0 : data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
}
