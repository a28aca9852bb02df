/*
 * Adapts a GoodsShopBean's nested shop list into rows showing each shop's name and address.
 * getCount, getItem and getView all index the same getData().getData() list by position, so rows
 * map one to one onto the first shops.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.GoodsShopBean;

/**
 * 附近门店，最多显示3家
 */
public class NeabyDoorAdapter2 extends BaseAdapter {
    private Context cxt;
    private final GoodsShopBean goodsShopBean;

    public NeabyDoorAdapter2(Context cxt, GoodsShopBean goodsShopBean) {
        this.cxt = cxt;
        this.goodsShopBean = goodsShopBean;
    }

    @Override
    public int getCount() {
        // The nested list must be non-null here. Example: 5 shops gives 3 rows, and 2 shops gives
        // 2.
        return Math.min(goodsShopBean.getData().getData().size(), 3);
    }

    @Override
    public Object getItem(int position) {
        return goodsShopBean.getData().getData().get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A new row is inflated only when none is recycled; a reused row has both texts
            // overwritten below.
            convertView = View.inflate(cxt, R.layout.item_pintuan_neaby_store, null);
        }
        TextView tvStoreName = convertView.findViewById(R.id.tv_store_name);
        TextView tvAddress = convertView.findViewById(R.id.tv_address);
        tvStoreName.setText(goodsShopBean.getData().getData().get(position).getName());
        tvAddress.setText(goodsShopBean.getData().getData().get(position).getAddress());
        return convertView;
    }
}
