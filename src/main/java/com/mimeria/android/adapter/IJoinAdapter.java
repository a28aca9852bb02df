/*
 * Lists the activity orders the user has joined, read from the nested list inside
 * IjoinActivityBean. Each row shows the goods picture loaded with Glide, the order number, the
 * goods name, the activity type and the price. The same list gives both the row count and each
 * row's contents by index, so it must be set in the bean before the adapter is attached.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.bean.IjoinActivityBean;

public class IJoinAdapter extends BaseAdapter {

    private IjoinActivityBean ijoinActivityBean;
    private Context cxt;

    public IJoinAdapter(Context cxt, IjoinActivityBean ijoinActivityBean) {

        this.cxt=cxt;
        this.ijoinActivityBean=ijoinActivityBean;

    }

    @Override
    public int getCount() {
        Log.e("********************", "getCount: *****************"+ijoinActivityBean.getData().getData().size() );
        return ijoinActivityBean.getData().getData().size();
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
        // A fresh holder is filled for a newly inflated row, and the tagged holder replaces it
        // when a row is recycled.
        ViewHold viewHold=new ViewHold();
        if (view==null){
            view=View.inflate(cxt, R.layout.item_i_join,null);
            viewHold.ivGoodsIJoin=view.findViewById(R.id.iv_goods_i_join);
            viewHold.tvOrderNum=view.findViewById(R.id.tv_order_num);
            viewHold.tvActivityName=view.findViewById(R.id.tv_activity_name);
            viewHold.tvActivityType=view.findViewById(R.id.tv_activity_type);
            viewHold.tvPayReal=view.findViewById(R.id.tv_pay_real);
            view.setTag(viewHold);
        }
        else {
            viewHold= (ViewHold) view.getTag();
        }
        Glide.with(cxt).load(ijoinActivityBean.getData().getData().get(i).getListPicUrl()).into(viewHold.ivGoodsIJoin);
        viewHold.tvOrderNum.setText(ijoinActivityBean.getData().getData().get(i).getOrderSn());
        viewHold.tvActivityName.setText(ijoinActivityBean.getData().getData().get(i).getGoodsName());
        String activeType;
        // Order type 2 is labelled 拼团; every other type, whatever its value, is labelled 秒杀.
        if (ijoinActivityBean.getData().getData().get(i).getOrderType()==2){
            activeType="拼团";
        }else {
            activeType="秒杀";
        }
        viewHold.tvActivityType.setText(activeType);
        // Appending an empty string turns the price into a String, so the text overload of setText
        // is the one used.
        viewHold.tvPayReal.setText(ijoinActivityBean.getData().getData().get(i).getPrice()+"");
        return view;
    }

    class ViewHold{
        private ImageView ivGoodsIJoin;
        private TextView tvPayReal;
        private TextView tvActivityName;
        private TextView tvOrderNum;
        private TextView tvActivityType;
    }
}
