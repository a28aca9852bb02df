/*
 * Binds subcategory rows, each showing the category's banner image and its name.
 */
package com.mimeria.android.adapter;

import android.content.Context;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.CategoryVo;

import java.util.List;

public class SubCategoryAdapter extends BaseRecyclerAdapter<CategoryVo> {

    public SubCategoryAdapter(Context context, List<CategoryVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_sub_category;
    }


    /**
     * The banner URL is passed to ImageLoader with the row's own context, and the name goes
     * straight into the text view as stored.
     */
    @Override
    public void bindData(RecyclerViewHolder holder, int position, CategoryVo item) {

        // 分类图片
        ImageLoader.loadImage(holder.itemView.getContext(), item.getBannerUrl(), holder.getImageView(R.id.imgUrl));

        // 分类名称
        holder.setText(R.id.frontName, item.getName());


    }
}
