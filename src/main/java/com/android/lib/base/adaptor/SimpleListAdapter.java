/*
 * Base for ListView adapters that reuse rows through a holder object, using the list and context
 * held by XListAdapter. getView inflates getLayoutId() only when no recycled view is given, builds
 * a holder with newViewHolder and stores it as the view's tag. Later calls read the holder back
 * from the tag, and convert fills it with the item for that position.
 */
package com.android.lib.base.adaptor;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.Constants;

import java.util.List;

/**
 *
 * ListAdapter基类, 用于简化ListView的Adapter使用
 * @param <T> 数据类型
 * @param <H> ViewHolder类型
 */
public abstract class SimpleListAdapter<T, H> extends XListAdapter<T> {

    public SimpleListAdapter(Context context) {
        super(context);
    }

    public SimpleListAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public SimpleListAdapter(Context context, Constants.IManager.ListItemCallback<T> listItemCallback) {
        super(context, listItemCallback);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final T item = data.get(position);
        H holder = null;
        if (convertView == null) {
            // With a null parent, the layout_ attributes on the layout's root are not applied.
            convertView = View.inflate(context, getLayoutId(), null);
            holder = newViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // The unchecked cast assumes every recycled view came from this adapter and carries an
            // H tag.
            holder = (H)convertView.getTag();
        }

        // Runs for new and recycled rows alike, so convert must set every field to clear values
        // left from an earlier item.
        convert(holder, item,position);
        return convertView;
    }

    /**
     * 由子类实现转换操作
     */
    protected abstract void convert(H holder, T item,int position);

    /**
     * 获取子view的Layout ID
     */
    protected abstract int getLayoutId();

    /**
     * 由子类实现, 返回新的ViewHolder
     */
    protected abstract H newViewHolder(View convertView);
}
