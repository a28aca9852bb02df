/*
 * Shows brands as tiles in the direct supply item layout. Each bind loads the list picture through
 * ImageLoader and fills the name and price text views.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.BrandVo;

import java.util.List;

public class BrandAdapter extends BaseRecyclerAdapter< BrandVo > {
    public BrandAdapter(Context context, List< BrandVo > datas) {
        super(context, datas);
    }

    @Override
    public void bindData(RecyclerViewHolder holder, int position, BrandVo item) {
        // The list picture URL goes into the view with id appListPicUrl, which is the image slot
        // of this layout.
        ImageLoader.loadImage(holder.itemView.getContext(), item.getListPicUrl(),
                holder.getImageView(R.id.appListPicUrl));
        holder.setText(R.id.product_name_tv, item.getName());
        // The price gets a fixed suffix, so a floor price of 99 reads "99元起".
        holder.setText(R.id.product_price_tv, item.getFloorPrice() + "元起");
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_direct_supply;
    }
}
