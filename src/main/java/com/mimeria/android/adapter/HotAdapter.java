/*
 * Binds each hot-selling GoodsVo to a card with picture, name, brief, a sales line and the price.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class HotAdapter extends BaseRecyclerAdapter<GoodsVo> {

    public HotAdapter(Context context, List<GoodsVo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_hot;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, GoodsVo item) {

        // Registers the go_shop view for clicks through the holder on every bind.
        viewHolder.setOnClickListener(R.id.go_shop);
        ImageLoader.loadImage(viewHolder.itemView.getContext(),item.getListPicUrl(),viewHolder.getImageView(R.id.listPicUrl));
        viewHolder.setText(R.id.product_name_tv,item.getName());
        viewHolder.setText(R.id.goodsBrief,item.getGoodsBrief());
        // With 120 sold and 30 left, this line reads 已售 120件 / 仅仅剩余30件.
        viewHolder.setText(R.id.sellVolume,"已售 "+ item.getSellVolume() + "件 / 仅仅剩余" + item.getGoodsNumber() + "件");
        // Unlike the other goods adapters, this one shows the price as the bare number, with no ¥
        // sign.
        viewHolder.setText(R.id.product_price_tv,""+item.getRetailPrice());
    }
}
