/*
 * Shows collected goods as rows in the same child layout that the footprint lists use. Each bind
 * fills the picture, name, brief and price.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.CollectVo;

import java.util.List;

public class CollectAdapter extends BaseRecyclerAdapter< CollectVo > {
    public CollectAdapter(Context context, List< CollectVo > datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, CollectVo item) {
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(),
                holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.goodsBrief_tv, item.getGoodsBrief());
        // The retail price gets a yuan sign prefix, so 59 reads "¥59".
        holder.setText(R.id.retailPrice_tv, "¥" + item.getRetailPrice());
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_footprint_child;
    }
}
