/*
 * Lists the user's coupons in a ListView, read-only. getCount and getView read the MyConponBean
 * given to the constructor. Each row shows a type label derived from send_type, the amount, the
 * name and the end date. Rows are recycled through a ViewHold kept in each view's tag.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.MyConponBean;

public class CouponAdapter extends BaseAdapter {
    private Context cxt;
    private MyConponBean myConponBean;

    public CouponAdapter(Context cxt, MyConponBean myConponBean) {
        this.cxt = cxt;
        this.myConponBean = myConponBean;
    }

    @Override
    public int getCount() {
        // The row count is the size of the bean's data list, so the bean must hold a list before
        // the ListView is attached.
        return myConponBean.getData().size();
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
        // A new holder is made first. For a recycled view it is replaced by the one stored in its
        // tag, and the findViewById lookups run only on first inflation.
        ViewHold hold = new ViewHold();
        if (convertView == null) {
            convertView = View.inflate(cxt, R.layout.item_coupon, null);
            hold.rlAllCoupon = convertView.findViewById(R.id.rl_all_coupon);
            hold.tvCouponNews = convertView.findViewById(R.id.tv_coupon_news);
            hold.rlCouponRight = convertView.findViewById(R.id.rl_coupon_right);
            hold.tvMoneyMark = convertView.findViewById(R.id.tv_money_mark);
            hold.tvMoneyCoupon = convertView.findViewById(R.id.tv_money_coupon);
            hold.nameCoupon = convertView.findViewById(R.id.name_coupon);
            hold.tvUserDate = convertView.findViewById(R.id.tv_user_date);
            hold.tvDate = convertView.findViewById(R.id.tv_date);
            // Tagging the view with its holder is what lets the else branch recover the child
            // views on later calls.
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        // send_type 0, 1, 4 and 6 map to fixed labels. Any other value, for example 3, leaves the
        // type label blank.
        String typ = "";
        if (myConponBean.getData().get(position).getSend_type() == 0) {
            typ = "满减券";
        } else if (myConponBean.getData().get(position).getSend_type() == 1) {
            typ = "叠加券";
        } else if (myConponBean.getData().get(position).getSend_type() == 4) {
            typ = "新人券";
        } else if (myConponBean.getData().get(position).getSend_type() == 6) {
            typ = "酒品券";
        }
        hold.tvCouponNews.setText(typ);
        // Concatenating "" makes the amount a String, so setText shows it as text.
        hold.tvMoneyCoupon.setText(myConponBean.getData().get(position).getType_money() +"");
        hold.nameCoupon.setText(myConponBean.getData().get(position).getName());
        // The end date string is shown as the server gave it. Nothing is parsed or formatted.
        hold.tvDate.setText(myConponBean.getData().get(position).getUse_end_date());

        return convertView;
    }

    /**
     * Holds one row's child views between getView calls and is stored as the row view's tag.
     */
    class ViewHold {
        private RelativeLayout rlAllCoupon;
        private TextView tvCouponNews;
        private RelativeLayout rlCouponRight;
        private TextView tvMoneyMark;
        private TextView tvMoneyCoupon;
        private TextView nameCoupon;
        private TextView tvUserDate;
        private TextView tvDate;
    }

}
