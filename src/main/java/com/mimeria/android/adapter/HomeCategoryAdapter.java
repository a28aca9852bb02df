/*
 * Binds each home category to a row holding its title and a nested two-column grid of its goods,
 * followed by one extra "more" cell. A tap on a goods cell opens GoodsDetailActivity with that
 * goods id. Taps on the trailing cell are ignored here, because HomeCategoryChildAdapter handles
 * them itself.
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
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.HomeCategoryVo;

import java.util.ArrayList;
import java.util.List;

public class HomeCategoryAdapter  extends BaseRecyclerAdapter<HomeCategoryVo> {

    public HomeCategoryAdapter(Context context, List<HomeCategoryVo> data) {
        super(context, data);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_home_category;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, int position, HomeCategoryVo item) {
        viewHolder.setText(R.id.categoryName, item.getName());
        // A copy of the category's list is handed to the child adapter, so the appended null
        // stays out of the category itself.
        List<GoodsVo> goodsVos = new ArrayList<>(item.getGoodsList());
        // a trailing null entry renders as the "more" cell
        goodsVos.add(null);
        HomeCategoryChildAdapter childAdapter = new HomeCategoryChildAdapter(viewHolder.itemView.getContext(), goodsVos, item.getId(), item.getName());
        RecyclerView recyclerView = (RecyclerView) viewHolder.getView(R.id.goodsRecyclerView);
        recyclerView.setAdapter(childAdapter);
        // The inner grid does not scroll on its own, which leaves scrolling to the outer list.
        recyclerView.setNestedScrollingEnabled(false);
        // With two columns, a category of 3 goods yields 4 cells in 2 rows, and the last cell is
        // the "more" cell.
        recyclerView.setLayoutManager(new GridLayoutManager(viewHolder.itemView.getContext(), 2));
        childAdapter.setOnItemClickListener((view, position1, vo) -> {
            // Looks up the item by position in the local copy and skips the null "more" cell. The
            // item view's context must be an Activity for the cast handed to Router.
            GoodsVo goodsVo = goodsVos.get(position1);
            if (goodsVo != null) {
                Router.newIntent((Activity) viewHolder.itemView.getContext()).to(GoodsDetailActivity.class).putString("id", "" + goodsVo.getId()).launch();
            }
        });
    }
}
