/*
 * Shows one row with a group-buy order's time, group code and group price, all read from the same
 * order bean.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.MyGroupOrderBean;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * 加载团购订单创建时间
 */
public class TeamPintuanOrderTimeAdapter extends BaseAdapter {

    private Context cxt;
    private TextView tv_team_time;
    private TextView tv_real_pay;
    private TextView group_num;
    private MyGroupOrderBean myGroupOrderBean;



    public TeamPintuanOrderTimeAdapter(Context cxt, MyGroupOrderBean myGroupOrderBean) {
        this.cxt = cxt;
        this.myGroupOrderBean = myGroupOrderBean;
    }

    @Override
    public int getCount() {
        // Always one row, whatever the bean holds.
        return 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // The views are looked up only when the row is first inflated and are kept in fields. With
        // a single row, later calls reuse the same views.
        if (view == null) {
            view = View.inflate(cxt, R.layout.item_time_group, null);
             tv_team_time = view.findViewById(R.id.tv_team_time);
             group_num = view.findViewById(R.id.group_num);
             tv_real_pay = view.findViewById(R.id.tv_real_pay);

        }
        // The order time is passed to Date as milliseconds since the epoch. It is printed in the
        // device's default time zone as year, month and day, then 24-hour time with seconds.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date(myGroupOrderBean.getData().getOrderTime());
        String time = format.format(date);

        tv_team_time.setText(time);
        group_num.setText(myGroupOrderBean.getData().getGroupCode()+"");
        // The price is printed as stored after a yuan sign, without PriceUtil formatting.
        tv_real_pay.setText("¥"+myGroupOrderBean.getData().getGroupPrice());

        return view;
    }
}
