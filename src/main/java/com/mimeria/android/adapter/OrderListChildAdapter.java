/*
 * Binds the goods of one order into compact rows of the order list layout, showing the picture,
 * the goods name and a count line. OrderManagerAdapter creates one of these for each order card's
 * nested list.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.OrderGoodsVo;

import java.util.List;

public class OrderListChildAdapter extends BaseRecyclerAdapter<OrderGoodsVo> {

    public OrderListChildAdapter(Context context, List<OrderGoodsVo> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, OrderGoodsVo item) {
        //加载商品图片
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.name, item.getGoodsName());
        // For a number of 3 the line reads 共3件商品, a total of 3 items.
        holder.setText(R.id.sellVolume, "共" + item.getNumber() + "件商品");
    }

    @Override public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_order_list;
    }
}
