/*
 * Lists claimable coupons in a ListView and lets the user claim one in place. getCount and getView
 * read the DisplayCouponBean given to the constructor; each row is styled by the coupon's
 * receive_status and labelled by its send_type. Tapping the claim view posts the coupon id with
 * the cached token through ApiService. A successful reply sets that coupon's receive_status to 1
 * in the same bean and calls notifyDataSetChanged, so the row redraws as claimed. Any failure only
 * shows a toast and leaves the data unchanged.
 */
package com.mimeria.android.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.bean.DisplayCouponBean;
import com.mimeria.android.bean.GetCouPonBean;
import com.mimeria.android.http.ApiService;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class AvialableAdapter extends BaseAdapter {
    private DisplayCouponBean displayCouponBean;
    private Context cxt;

    public AvialableAdapter(Context cxt, DisplayCouponBean displayCouponBean) {
        this.cxt = cxt;
        this.displayCouponBean = displayCouponBean;
    }

    @Override
    public int getCount() {
        // The row count comes straight from the bean's data list, so the bean and its list must
        // exist before the ListView asks for rows.
        return displayCouponBean.getData().size();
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
        // A new holder is made first. When a recycled view arrives, it is replaced by the holder
        // stored in that view's tag.
        ViewHold hold = new ViewHold();
        if (convertView == null) {
            convertView = View.inflate(cxt, R.layout.item_avialable_coupon, null);
            hold.rlAllCoupon = convertView.findViewById(R.id.rl_all_coupon);
            hold.tvCouponType = convertView.findViewById(R.id.tv_coupon_type);
            hold.rlCouponRight = convertView.findViewById(R.id.rl_coupon_right);
            hold.tvMoneyMark = convertView.findViewById(R.id.tv_money_mark);
            hold.tvMoney = convertView.findViewById(R.id.tv_money);
            hold.tvTextContent = convertView.findViewById(R.id.tv_text_content);
            hold.rightNowGet = convertView.findViewById(R.id.right_now_get);
            // Keeping the holder in the tag lets later calls that reuse this view skip the
            // findViewById lookups.
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }
        // receive_status 1 means already claimed: the claim view is hidden and the card and amount
        // turn grey. Any other value shows the claim view on the red card. Both branches set every
        // style, so a recycled row carries nothing over from its previous coupon.
        if (displayCouponBean.getData().get(position).getReceive_status() == 1) {
            hold.rightNowGet.setVisibility(View.GONE);
            hold.rlAllCoupon.setBackgroundResource(R.drawable.coupon_used);
            hold.tvMoneyMark.setTextColor(Color.GRAY);
            hold.tvMoney.setTextColor(Color.GRAY);
        } else {
            hold.rightNowGet.setVisibility(View.VISIBLE);
            hold.rlAllCoupon.setBackgroundResource(R.drawable.youhui);
            hold.tvMoneyMark.setTextColor(Color.RED);
            hold.tvMoney.setTextColor(Color.RED);
        }

        // send_type 0, 1, 4 and 6 each map to a fixed label. Any other value, such as 2, leaves
        // the label blank.
        String typ = "";
        if (displayCouponBean.getData().get(position).getSend_type() == 0) {
            typ = "满减券";
        } else if (displayCouponBean.getData().get(position).getSend_type() == 1) {
            typ = "叠加券";
        } else if (displayCouponBean.getData().get(position).getSend_type() == 4) {
            typ = "新人券";
        } else if (displayCouponBean.getData().get(position).getSend_type() == 6) {
            typ = "酒品券";
        }

        hold.tvCouponType.setText(typ);
        // Appending "" makes the amount a String, so the text overload of setText is used whatever
        // the amount's type.
        hold.tvMoney.setText(displayCouponBean.getData().get(position).getType_money() + "");
        hold.tvTextContent.setText(displayCouponBean.getData().get(position).getName());
        // A new listener is set on every bind and captures this call's position, so on a recycled
        // view a tap claims the coupon that is currently shown.
        hold.rightNowGet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds its own Retrofit client. The Gson converter parses the reply
                // into GetCouPonBean.
                Retrofit retrofit=new Retrofit.Builder()
                        .baseUrl("https://shop.example/wine-framework/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build();

                ApiService apiService=retrofit.create(ApiService.class);
                Log.e("===============", "onClick:-----------=============== "+displayCouponBean.getData().get(position).getId());
                // The request map carries only the coupon id, as a string, under couponId.
                TreeMap<String , Object> treeMap = new TreeMap<>();
                treeMap.put("couponId", ""+displayCouponBean.getData().get(position).getId());
                // enqueue runs the call in the background, and on Android Retrofit delivers
                // onResponse or onFailure on the main thread, so the callbacks can update the
                // adapter and show toasts.
                apiService.getCouponOnClick(AppUtils.getCacheToken(),treeMap)
                        .enqueue(new Callback<GetCouPonBean>() {
                            @Override
                            public void onResponse(Call<GetCouPonBean> call, Response<GetCouPonBean> response) {
                                // An HTTP error, an empty body and a body whose isSuccess is false
                                // are handled the same way: a failure toast and no change to the
                                // data.
                                if (!response.isSuccessful() || response.body() == null || !response.body().isSuccess()) {
                                    Toast.makeText(cxt, "领取失败", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // The coupon is marked claimed, so whichever row shows it is
                                // bound again with the receive_status 1 styling above.
                                displayCouponBean.getData().get(position).setReceive_status(1);
                                notifyDataSetChanged();
                                Toast.makeText(cxt, "领取成功", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(Call<GetCouPonBean> call, Throwable t) {
                                // Network and parsing failures end here. The coupon stays
                                // unclaimed and can be tapped again.
                                Toast.makeText(cxt, "这是什么鬼", Toast.LENGTH_SHORT).show();
                            }
                        });

            }
        });
        return convertView;
    }

    private void findViews() {

    }

    /**
     * Holds one row's child views. It is filled in getView on first inflation and kept in the row
     * view's tag.
     */
    class ViewHold {
        private RelativeLayout rlAllCoupon;
        private TextView tvCouponType;
        private RelativeLayout rlCouponRight;
        private TextView tvMoneyMark;
        private TextView tvMoney;
        private TextView tvTextContent;
        private TextView rightNowGet;
    }

}
