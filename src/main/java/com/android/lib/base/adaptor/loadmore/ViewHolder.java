/*
 * Gives load-more lists their own holder type by reusing RecyclerViewHolder unchanged, passing the
 * context and item view straight through.
 */
package com.android.lib.base.adaptor.loadmore;

import android.content.Context;
import android.view.View;

import com.android.lib.base.adaptor.holder.RecyclerViewHolder;

/**
 * 加载更多列表的ViewHolder，即通用的RecyclerViewHolder
 */
public class ViewHolder extends RecyclerViewHolder {
    public ViewHolder(Context context, View convertView) {
        super(context, convertView);
    }
}
