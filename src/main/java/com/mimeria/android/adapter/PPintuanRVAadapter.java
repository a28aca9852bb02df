/*
 * Lays out a group-buy page as a two-item RecyclerView: position 0 is a header image and position
 * 1 holds a grid of group-buy goods. getItemViewType maps each position to a view type,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder calls that
 * holder's setData. The grid holder hands the shared GroupListBean to a PPintuanAdapter and opens
 * the goods detail page when a cell is tapped.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import com.mimeria.android.R;
import com.mimeria.android.bean.GroupListBean;
import com.mimeria.android.ui.activity.pintuan.OrderConfirmGridView;
import com.mimeria.android.ui.activity.pintuan.PPintuanDetailActivity;

public class PPintuanRVAadapter extends RecyclerView.Adapter {
    private Context cxt;
    private GroupListBean groupListBean;
    private final LayoutInflater layoutInflater;
    private static final int HEADER = 0x00;
    private static final int LIST = 0x01;
    private int currentType = HEADER;

    public PPintuanRVAadapter(Context cxt, GroupListBean groupListBean) {
        this.cxt = cxt;
        layoutInflater = LayoutInflater.from(cxt);
        this.groupListBean = groupListBean;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == HEADER) {
            return new HeadViewHold(cxt, layoutInflater.inflate(R.layout.item_ppintuan_head_image, null));
        } else if (viewType == LIST) {
            return new GridviewHold(cxt, layoutInflater.inflate(R.layout.gridview_hold, null));
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == HEADER)
            ((HeadViewHold) holder).setData();
        else if (getItemViewType(position) == LIST) {
            ((GridviewHold) holder).setData();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With exactly two items, only positions 0 and 1 reach this switch, so it covers every
        // position.
        switch (position) {
            case 0:
                currentType = HEADER;
                break;
            case 1:
                currentType = LIST;
                break;
        }
        return currentType;
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two, the header and the grid, whatever the number of goods; the
        // goods count lives in the grid's own adapter.
        return 2;
    }

    class HeadViewHold extends RecyclerView.ViewHolder {

        private final Context cxt;

        public HeadViewHold(Context cxt, View view) {
            super(view);
            this.cxt = cxt;
        }

        public void setData() {

        }
    }

    class GridviewHold extends RecyclerView.ViewHolder {

        private final Context cxt;
        private OrderConfirmGridView gv_ppintuan_list;

        public GridviewHold(Context cxt, View view) {
            super(view);
            this.cxt = cxt;
            gv_ppintuan_list = view.findViewById(R.id.gv_ppintuan_list);
        }

        public void setData() {
            // Each bind makes a new PPintuanAdapter over the outer adapter's bean, so the grid and
            // the click handler below read the same list.
            PPintuanAdapter pPintuanAdapter = new PPintuanAdapter(cxt, groupListBean);
            gv_ppintuan_list.setAdapter(pPintuanAdapter);
            gv_ppintuan_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The tapped position indexes the same list the grid adapter shows. The goods
                    // id goes to the detail page as a string extra named id, so 42 becomes the
                    // text 42.
                    int goodsId = groupListBean.getData().getData().get(position).getGoodsId();
                    Intent intent = new Intent(cxt, PPintuanDetailActivity.class);
                    intent.putExtra("id", "" + goodsId);
                    cxt.startActivity(intent);
                }
            });
        }
    }
}
