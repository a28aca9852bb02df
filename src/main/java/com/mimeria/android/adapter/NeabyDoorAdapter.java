/*
 * Feeds a list widget with at most three shop rows, each showing a shop's name and address. The
 * shops come from the shop list inside the group-buy goods bean given at construction. getCount
 * caps the row count at three, and getView reads the shop at the given position from that same
 * list.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;

public class NeabyDoorAdapter extends BaseAdapter {
    private Context cxt;
    private PinTuanGoodsBean pinTuanGoodsBean;
    private TextView tv_store_name;
    private TextView tv_address;

    public NeabyDoorAdapter(Context cxt, PinTuanGoodsBean pinTuanGoodsBean) {
        this.cxt = cxt;
        this.pinTuanGoodsBean = pinTuanGoodsBean;
    }

    @Override
    public int getCount() {
        // Example: a shop list of 5 gives 3 rows and a list of 2 gives 2 rows. The list only asks
        // getView for positions below this count, so shops after the third are never shown.
        return
                pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().size() > 3 ? 3 :
                        pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().size();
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
        if (null == convertView) {
            convertView = View.inflate(cxt, R.layout.item_pintuan_neaby_store, null);
        }
        tv_store_name = convertView.findViewById(R.id.tv_store_name);
        tv_address = convertView.findViewById(R.id.tv_address);

        String address =
                pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getAddress();
        String name = pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getName();
        tv_store_name.setText(name);
        tv_address.setText(address);

        return convertView;
    }

    class ViewHold {

    }
}
