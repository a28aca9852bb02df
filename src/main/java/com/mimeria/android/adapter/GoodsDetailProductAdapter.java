/*
 * Binds each GoodsVo in the list to one product cell: the list picture is loaded through
 * ImageLoader, and the name and retail price are set as text.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class GoodsDetailProductAdapter extends BaseRecyclerAdapter<GoodsVo> {

    public GoodsDetailProductAdapter(Context context, List<GoodsVo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_goods_detail_product;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, GoodsVo item) {
        ImageLoader.loadImage(viewHolder.itemView.getContext(), item.getListPicUrl(), viewHolder.getImageView(R.id.listPicUrl));
        viewHolder.setText(R.id.name, item.getName());
        // The price is joined as text after the ¥ sign, so a retail price of 59.9 shows as ¥59.9;
        // the leading empty string changes nothing.
        viewHolder.setText(R.id.tvPrice, "" + "¥" + item.getRetailPrice());
    }
}
