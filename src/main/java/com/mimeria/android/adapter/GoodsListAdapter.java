package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

/**
 * Recycler adapter for the goods list. It binds the same GoodsVo fields as the detail product
 * cells, but into the mimeria_item_goods_list view ids.
 */
public class GoodsListAdapter extends BaseRecyclerAdapter<GoodsVo> {

    public GoodsListAdapter(Context context, List<GoodsVo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_goods_list;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, GoodsVo item) {
        ImageLoader.loadImage(viewHolder.itemView.getContext(), item.getListPicUrl(), viewHolder.getImageView(R.id.product_image));
        viewHolder.setText(R.id.product_name,  item.getName());
        // The price text is the yen sign followed by the raw value, e.g. "¥99".
        viewHolder.setText(R.id.product_price,  "¥" + item.getRetailPrice());
    }
}
