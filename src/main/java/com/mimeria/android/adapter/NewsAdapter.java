/*
 * Binds goods items into recycler rows of the news item layout. Each row loads the item's list
 * picture through ImageLoader and shows the name and the retail price after a ¥ sign. The base
 * adapter holds the list and calls bindData for each position it displays.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class NewsAdapter extends BaseRecyclerAdapter<GoodsVo> {

    public NewsAdapter(Context context, List<GoodsVo> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, GoodsVo item) {
        //加载商品图片
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.retailPrice, "¥" + item.getRetailPrice());
    }

    @Override public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_news;
    }
}
