/*
 * Draws one cell of a category's goods grid. A goods item gets a cell with picture, name and
 * price; a null item gets a cell that opens GoodsListActivity for the whole category. The category
 * id and name given to the constructor are shared by every cell and are passed as the categoryId
 * and name extras.
 */
package com.mimeria.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class HomeCategoryChildAdapter extends BaseRecyclerAdapter<GoodsVo> {
    private String id;
    private String name;

    public HomeCategoryChildAdapter(Context context, List<GoodsVo> data, String id, String name) {
        super(context, data);
        this.id = id;
        this.name = name;
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_home_category_child;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, GoodsVo item) {
        RelativeLayout dataLayout = (RelativeLayout) viewHolder.getView(R.id.dataLayout);
        LinearLayout moreLayout = (LinearLayout) viewHolder.getView(R.id.moreLayout);

        // The listener is attached on every bind, but it can only be tapped while the "more"
        // layout is visible, that is, for the null item.
        moreLayout.setOnClickListener(view -> Router.newIntent((Activity) viewHolder.itemView.getContext())
                .to(GoodsListActivity.class)
                .putString("categoryId", HomeCategoryChildAdapter.this.id)
                .putString("name",  HomeCategoryChildAdapter.this.name)
                .launch());
        // Each branch sets both visibilities, because a recycled holder may come from the other
        // kind of cell.
        if (item == null) {
            dataLayout.setVisibility(View.GONE);
            moreLayout.setVisibility(View.VISIBLE);
        } else {
            dataLayout.setVisibility(View.VISIBLE);
            moreLayout.setVisibility(View.GONE);
            ImageLoader.loadImage(viewHolder.itemView.getContext(), item.getListPicUrl(), viewHolder.getImageView(R.id.listPicUrl));
            viewHolder.setText(R.id.categoryName, item.getName());
            viewHolder.setText(R.id.retailPrice,  "¥" + item.getRetailPrice());
        }
        // This caption is built from the category name and is set on every cell, goods cells
        // included.
        viewHolder.setText(R.id.name,  "更多" + name + "好物");
    }
}
