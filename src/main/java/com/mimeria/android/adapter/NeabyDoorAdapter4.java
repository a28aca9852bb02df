/*
 * Feeds a list widget with one row per shop in the shop bean's nested data list, showing each
 * shop's name and address in the store item layout. getView inflates a row only when no recycled
 * one is offered. It caches the row's two text views in a ViewHold stored as the view's tag, and
 * on reuse reads them back from the tag, so binding skips the view lookups.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.GoodsShopBean;

public class NeabyDoorAdapter4 extends BaseAdapter {
    private Context cxt;
    private TextView tv_store_name;
    private TextView tv_address;
    private final GoodsShopBean goodsShopBean;

    public NeabyDoorAdapter4(Context cxt, GoodsShopBean goodsShopBean) {
        this.cxt = cxt;
        this.goodsShopBean = goodsShopBean;
    }

    @Override
    public int getCount() {
        // There is no cap: every shop in the nested list gets a row, and an empty list gives none.
        return goodsShopBean.getData().getData().size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold = new ViewHold();
        if (null == convertView) {
            convertView = View.inflate(cxt, R.layout.item_pintuan_neaby_store, null);
            hold.tv_store_name = convertView.findViewById(R.id.tv_store_name);
            hold.tv_address = convertView.findViewById(R.id.tv_address);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        String address =
                goodsShopBean.getData().getData().get(position).getAddress();
        String name =
                goodsShopBean.getData().getData().get(position).getName();
        hold.tv_store_name.setText(name);
        hold.tv_address.setText(address);
        return convertView;
    }

    /**
     * Holds the two text views of one row; each inflated row carries its own instance in its tag.
     */
    class ViewHold {
        TextView tv_store_name;
        TextView tv_address;

    }
}
