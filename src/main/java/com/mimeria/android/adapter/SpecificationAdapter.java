/*
 * Lists product specification groups, each with its name and a chip grid of its values, and
 * collects the user's choice for each specification. Each bound row gets a new child adapter over
 * that group's values, laid out at most three per row. Tapping a value highlights it and stores it
 * in a map shared by all rows, keyed by specification id. After every tap, the whole map and the
 * tapped value's picture URL go to the select listener, which must be set before any tap.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.OnItemClickListener;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.mimeria.android.R;
import com.mimeria.android.vo.SpecificationValueVo;
import com.mimeria.android.vo.SpecificationVo;

import java.util.List;

/**
 * 商品规格适配器
 */
public class SpecificationAdapter extends BaseRecyclerAdapter<SpecificationVo> {

    /**
     * Shared by every group row and kept between binds, so it builds up the choices from all
     * groups.
     */
    private SparseArray<SpecificationValueVo> sparseArray = new SparseArray<>();


    public SpecificationAdapter(Context context, List<SpecificationVo> list) {
        super(context, list);
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.mimeria_item_specification;
    }

    @Override
    public void bindData(RecyclerViewHolder holder, final int position, SpecificationVo item) {

        holder.setText(R.id.name, item.getName());

        final List<SpecificationValueVo> data = item.getValueList();
        final SpecificationChildAdapter adapter = new SpecificationChildAdapter(holder.itemView.getContext(), data);

        RecyclerView gridView = (RecyclerView) holder.getView(R.id.recycler_view);
        gridView.setAdapter(adapter);
        gridView.setLayoutManager(ChipsLayoutManager.newBuilder(holder.itemView.getContext())
                .setMaxViewsInRow(3)
                .build());

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int itemPosition, Object item) {
                // itemPosition indexes the same list the child adapter shows, so
                // data.get(itemPosition) is the value that was tapped.
                adapter.setCheckItem(itemPosition);

                SpecificationValueVo specificationValueVo = data.get(itemPosition);

                int specificationId = specificationValueVo.getSpecificationId();
                // append stores the value under its specification id and replaces any earlier
                // choice for that id, so picking two values in one group keeps only the later one.
                sparseArray.append(specificationId, specificationValueVo);

                String picUrl = specificationValueVo.getPicUrl();
                listener.onSelect(sparseArray, picUrl);

            }
        });

    }

    private OnSelectListener listener;

    public void setOnSelectListener(OnSelectListener listener) {
        this.listener = listener;
    }

    /**
     * item点击事件
     */
    public interface OnSelectListener {
        void onSelect(SparseArray<SpecificationValueVo> sparseArray, String picUrl);
    }

}
