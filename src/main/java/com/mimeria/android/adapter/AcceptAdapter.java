/*
 * Binds Accept records to RecyclerView rows: the base adapter inflates the layout from
 * getItemLayoutId and calls bindData once per position.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.vo.Accept;

import java.util.List;

public class AcceptAdapter extends BaseRecyclerAdapter<Accept> {
    public AcceptAdapter(Context context, List< Accept > datas) {
        super(context, datas);
    }

    /**
     * Copies the record's station and time, unchanged, into the row's two text views.
     */
    public void bindData(RecyclerViewHolder holder, int position, Accept item) {
        holder.setText(R.id.acceptStation, item.getAcceptStation());
        holder.setText(R.id.acceptTime, item.getAcceptTime());
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_accept;
    }
}
