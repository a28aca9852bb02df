/*
 * Fills a list with one row per attribute of the product held in the PinTuanGoodsBean, showing
 * each attribute's name next to its value. Both the row count and each row's texts are read by
 * position from the same attribute list, so the bean's data and attribute list must be set before
 * the adapter is attached.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;

public class GoodsParamAdapter extends BaseAdapter {
    private Context cxt;
    private PinTuanGoodsBean pinTuanGoodsBean;
    private TextView tv_name_param, tv_name_param_value;


    public GoodsParamAdapter(Context cxt, PinTuanGoodsBean pinTuanGoodsBean) {
        this.cxt=cxt;
        this.pinTuanGoodsBean=pinTuanGoodsBean;
    }

    @Override
    public int getCount() {
        return pinTuanGoodsBean.getData().getAttribute().size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView==null){
            convertView = View.inflate(cxt, R.layout.item_goods_params, null);
        }
        // The two text views are looked up on every bind and kept in fields, so they only refer to
        // the row being bound at that moment.
        tv_name_param = convertView.findViewById(R.id.tv_name_param);
        tv_name_param_value=convertView.findViewById(R.id.tv_name_param_value);

        tv_name_param.setText(pinTuanGoodsBean.getData().getAttribute().get(position).getName());
        tv_name_param_value.setText(pinTuanGoodsBean.getData().getAttribute().get(position).getValue());
        return convertView;
    }
}
