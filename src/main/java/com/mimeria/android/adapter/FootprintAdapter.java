/*
 * Shows browsing history grouped into sections: each outer item is a list of FootprintVo that
 * share a heading. bindData takes the heading time from the group's first entry and hands the
 * whole group to a nested FootprintChildAdapter. Child clicks are passed up to the listener set
 * with setOnMItemClickListener.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.android.lib.base.adaptor.BaseRecyclerAdapter;
import com.android.lib.base.adaptor.holder.RecyclerViewHolder;
import com.mimeria.android.R;
import com.mimeria.android.vo.FootprintVo;

import java.util.List;

public class FootprintAdapter extends BaseRecyclerAdapter< List< FootprintVo > > {
    private OnItemClickListener listener;

    public FootprintAdapter(Context context, List< List< FootprintVo > > datas) {
        super(context, datas);
    }

    public void bindData(RecyclerViewHolder holder, int position, final List< FootprintVo > items) {
        // The heading comes from the first entry, so every inner list must hold at least one
        // element.
        final FootprintVo item = items.get(0);
        if (item != null) {
            holder.setText(R.id.add_time, item.getAddTime());
        }
        RecyclerView recyclerView = (RecyclerView) holder.getView(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext()));
        // A new child adapter and LinearLayoutManager are made on every bind, replacing the
        // contents of a recycled row.
        FootprintChildAdapter adapter = new FootprintChildAdapter(holder.itemView.getContext(), items);
        recyclerView.setAdapter(adapter);
        // The child index selects from the same group list, and the FootprintVo is passed out with
        // that index. setOnMItemClickListener must have been called before any child is tapped.
        adapter.setOnItemClickListener(((view, position1, item1) -> {
            if (items.get(position1) != null) {
                FootprintVo vo = items.get(position1);
                listener.onItemClick(view, position1, vo);
            }
        }));
    }

    /**
     * Stores the single outer listener. A later call replaces the earlier one.
     */
    public void setOnMItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public int getItemLayoutId(int position) {
        return R.layout.mimeria_item_footprint;
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, FootprintVo item);
    }
}
