/*
 * Shows brands as rows in the brand activity list. Each bind loads the brand's app list picture
 * through ImageLoader and writes one combined caption line.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.BrandVo;

import java.util.List;

public class BrandActivityAdapter extends BaseRecyclerAdapter< BrandVo > {
    public BrandActivityAdapter(Context context, List< BrandVo > datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, BrandVo item) {
        ImageLoader.loadImage(holder.itemView.getContext(), item.getAppListPicUrl(),
                holder.getImageView(R.id.listPicUrl));
        // Name and floor price share one line, so a brand "Foo" with floor price 99 reads "Foo  |
        // 99元起".
        holder.setText(R.id.product_text_tv, item.getName() + "  |  " + item.getFloorPrice() + "元起");
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_brand_activity;
    }
}
