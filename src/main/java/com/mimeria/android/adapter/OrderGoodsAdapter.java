/*
 * Binds the goods of one order into recycler rows of the order goods detail layout. Each row shows
 * the picture via ImageLoader, the goods name, the chosen specification text, and the quantity
 * after an x, so a quantity of 2 reads x2.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.widget.TextView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.OrderGoodsVo;

import java.util.List;

public class OrderGoodsAdapter extends BaseRecyclerAdapter<OrderGoodsVo> {

    public OrderGoodsAdapter(Context context, List<OrderGoodsVo> list) {
        super(context, list);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, OrderGoodsVo item) {
        //加载商品图片
        ImageLoader.loadImage(holder.itemView.getContext(),item.getListPicUrl(), holder.getImageView(R.id.listPicUrl));
        holder.setText(R.id.goodsName, item.getGoodsName());
        holder.setText(R.id.goodsSpecifitionNameValue,item.getGoodsSpecifitionNameValue());
        holder.setText(R.id.number, "x" + item.getNumber());
        TextView marketPriceTp = holder.getTextView(R.id.marketPrice);
        // The text shown in the market price view is decided by the UserManager singleton from the
        // retail, primary and secondary prices. This adapter only passes those prices on, with
        // true as the last flag.
        UserManager.getInstance().showPrice(marketPriceTp,item.getRetailPrice(),item.getPrimaryPrice(),item.getSecondaryPrice(),true);
    }

    @Override public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_order_goods_detail;
    }
}
