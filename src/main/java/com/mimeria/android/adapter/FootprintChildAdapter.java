/*
 * Shows the goods inside one footprint group as rows. Each bind fills the picture, name, brief and
 * retail price.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.FootprintVo;

import java.util.List;

public class FootprintChildAdapter extends BaseRecyclerAdapter<FootprintVo> {
    public FootprintChildAdapter(Context context, List<FootprintVo> datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, FootprintVo item) {
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.name_tv, item.getName());
        holder.setText(R.id.goodsBrief_tv, item.getGoodsBrief());
        // The retail price is passed to setText as it is, with no currency prefix, unlike the
        // collect list that shares this layout.
        holder.setText(R.id.retailPrice_tv, item.getRetailPrice());
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_footprint_child;
    }
}
