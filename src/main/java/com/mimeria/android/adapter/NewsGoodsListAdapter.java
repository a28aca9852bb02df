/*
 * Binds goods items into recycler rows of the news list layout. Each row loads the item's list
 * picture through ImageLoader and shows its name and its retail price after a ¥ sign. Apart from
 * the layout and the price view id, it binds the same fields as NewsAdapter.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class NewsGoodsListAdapter extends BaseRecyclerAdapter<GoodsVo> {

    public NewsGoodsListAdapter(Context context, List<GoodsVo> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, GoodsVo item) {
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.name, item.getName());
        holder.setText(R.id.retail_price, "¥" + item.getRetailPrice());
    }

    @Override public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_news_list;
    }
}
