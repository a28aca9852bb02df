/*
 * A list adapter for coupons on a purchase screen that highlights up to two chosen coupons by user
 * coupon id. The constructor restores the chosen pair from the preference "couponS", stored as
 * "id1,id2" with "-1,-1" as the default. setCoupon and setCoupon2 replace the ids, and getCoupon2
 * returns them in the same comma form. getView labels each coupon by its send type and gives a row
 * the highlighted background when its user coupon id equals either chosen id.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.bean.GoodsCouponBean;
import com.mimeria.android.utils.SpUtils9999;

import java.util.List;

public class PurcherCouponAdapter extends BaseAdapter {
    private Context cxt;
    private List<GoodsCouponBean.DataBean> list;
    private int position = -1;
    private final String positionSP;
    private int position2 = -1;
    private static int position6;
    private int position11 = -1;
    private int position22 = -1;

    public PurcherCouponAdapter(Context cxt, List<GoodsCouponBean.DataBean> list) {
        this.cxt = cxt;
        this.list = list;

        // The value must hold two comma-separated integers, for example "12,34", which gives
        // coupon1 12 and coupon2 34. A missing second part or a non-number throws an exception
        // here.
        positionSP = SpUtils9999.getString(cxt, "couponS","-1,-1");
        String[] split = positionSP.split(",");
        coupon1 = Integer.valueOf(split[0]);
        coupon2 = Integer.valueOf(split[1]);
        Log.e(coupon1+"==============", "PurcherCouponAdapter: _____________====="+positionSP);
    }


    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    /**
     * Field initializers run before the constructor body whatever their place in the source, so
     * the ids read in the constructor replace these -1 values.
     */
    private int coupon1 = -1;
    private int coupon2 = -1;

    /**
     * Changes only the first id and leaves the second as it was.
     */
    public void setCoupon(int coupon) {
        coupon1 = coupon;
    }
    public void setCoupon2(int coupon1,int coupon2) {
        this.coupon1 = coupon1;
        this.coupon2 = coupon2;
        Log.e(position11+"___________======", "setCoupon2:______________===== "+coupon2);
    }


    /**
     * For example, ids 12 and -1 give "12,-1", the same form the constructor parses.
     */
    public String getCoupon2() {
        return coupon1+","+coupon2;

    }

    @Override
    public View getView(final int i, View view, ViewGroup viewGroup) {
        ViewHold viewHold = new ViewHold();
        if (view == null) {
            view = View.inflate(cxt, R.layout.item_user_coupon, null);
            viewHold.rlAllCoupon = view.findViewById(R.id.rl_all_coupon);
            viewHold.tvCouponNews = view.findViewById(R.id.tv_coupon_news);
            viewHold.rlCouponRight = view.findViewById(R.id.rl_coupon_right);
            viewHold.tvMoneyMark = view.findViewById(R.id.tv_money_mark);
            viewHold.tvMoneyDeline = view.findViewById(R.id.tv_money_deline);
            viewHold.tvTextContent = view.findViewById(R.id.tv_text_content);
            viewHold.tvUseRightNow = view.findViewById(R.id.tv_use_right_now);
            viewHold.rl_user_coupon = view.findViewById(R.id.rl_user_coupon);
            view.findViewById(R.id.rl_user_coupon);
            view.setTag(viewHold);

        } else {
            viewHold = (ViewHold) view.getTag();
        }


        // Send types other than 0, 1, 4 and 6 leave the label empty.
        String s = "";
        if (list.get(i).getSend_type() == 0) {
            s = "满减券";
        } else if (list.get(i).getSend_type() == 1) {
            s = "叠加券";
        } else if (list.get(i).getSend_type() == 4) {
            s = "新人券";
        }else if (list.get(i).getSend_type() == 6) {
            s = "酒品券";
        }
        Log.e(coupon2+"___________", "getView: ============="+coupon1);
        // The first id is checked before the second, and both give the same background. Every
        // other row gets the plain background, which also resets recycled rows.
        if(!positionSP.equals("")&&list.get(i).getUser_coupon_id() == coupon1){
            viewHold.rlAllCoupon.setBackgroundResource(R.drawable.coupon_bg22);
        }else if(!positionSP.equals("")&&list.get(i).getUser_coupon_id() == coupon2){
            viewHold.rlAllCoupon.setBackgroundResource(R.drawable.coupon_bg22);
        }else{
            viewHold.rlAllCoupon.setBackgroundResource(R.mipmap.user_coupon);
        }

        viewHold.tvCouponNews.setText(s);
        // Concatenating with an empty string turns the amount into text for setText.
        viewHold.tvMoneyDeline.setText(list.get(i).getType_money() + "");
        viewHold.tvTextContent.setText(list.get(i).getName() + "");

        return view;
    }

    class ViewHold {
        public RelativeLayout rlAllCoupon;
        private TextView tvCouponNews;
        private RelativeLayout rlCouponRight;
        private TextView tvMoneyMark;
        private TextView tvMoneyDeline;
        private TextView tvTextContent;
        private TextView tvUseRightNow;
        private RelativeLayout rl_user_coupon;
    }
}
