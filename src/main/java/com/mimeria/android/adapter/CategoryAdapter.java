/*
 * Shows top-level categories, each with its own nested grid of subcategories. bindData loads the
 * banner, sets the title and attaches a fresh SubCategoryAdapter to the row's inner RecyclerView.
 * Tapping a subcategory opens GoodsListActivity through Router, passing that subcategory's id,
 * name and front name as string extras.
 */
package com.mimeria.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.CategoryVo;

import java.util.List;

public class CategoryAdapter extends BaseRecyclerAdapter< CategoryVo > {
    public CategoryAdapter(Context context, List< CategoryVo > datas) {
        super(context, datas);
    }

    public void bindData(final RecyclerViewHolder holder, int position, CategoryVo item) {
        ImageLoader.loadImage(holder.itemView.getContext(), item.getWapBannerUrl(), holder.getImageView(R.id.banner));
        holder.setText(R.id.sub_title, item.getName());
        // The same list goes to the child adapter and is captured by the click lambda, so the
        // lambda's index points into exactly what the grid shows.
        final List< CategoryVo > subCategoryList = item.getSubCategoryList();
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.dataRecyclerView);
        // A new child adapter and a 3-column GridLayoutManager are created on every bind. This
        // replaces whatever a recycled row showed for its previous category.
        SubCategoryAdapter adapter = new SubCategoryAdapter(holder.itemView.getContext(), subCategoryList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new GridLayoutManager(holder.itemView.getContext(), 3));

        adapter.setOnItemClickListener(((view, position1, item1) -> {
            CategoryVo categoryVo = subCategoryList.get(position1);
            // The row's context is cast to Activity, so this adapter must be built from an
            // Activity context. The id is turned into a string, for example 12 becomes "12".
            Router.newIntent((Activity) holder.itemView.getContext()).to(GoodsListActivity.class)
                    .putString("categoryId", categoryVo.getId() + "")
                    .putString("name", categoryVo.getName())
                    .putString("subName", categoryVo.getFrontName())
                    .launch();
        }));
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_fragment_sub_category;
    }
}
