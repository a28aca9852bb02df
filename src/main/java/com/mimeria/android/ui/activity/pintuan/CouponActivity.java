/*
 * Loads the user's coupons with Retrofit and shows them in a list, which shows the empty text view
 * until an adapter with rows is set. A failed request turns that text view into a retry button
 * that restores its text and requests again.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.CouponAdapter;
import com.mimeria.android.bean.MyConponBean;
import com.mimeria.android.http.ApiService;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 我的优惠券
 */
public class CouponActivity extends Activity {

    private ListView lv_my_coupon;
    private TextView tv_coupon_empty;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_coupon);
        lv_my_coupon = findViewById(R.id.lv_my_coupon);
        tv_coupon_empty = findViewById(R.id.tv_coupon_empty);
        // The empty view shows while the list has no adapter or an empty one, so it also covers a
        // response without data.
        lv_my_coupon.setEmptyView(tv_coupon_empty);
        findViewById(R.id.iv_exist_my_coupon).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        requstData();
    }

    private void requstData() {
        // A new Retrofit client is built on each call, including retries; Gson maps the JSON
        // response to MyConponBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.myCoupon(AppUtils.getCacheToken()).enqueue(new Callback<MyConponBean>() {
            @Override
            public void onResponse(Call<MyConponBean> call, Response<MyConponBean> response) {
                MyConponBean body = response.body();
                // A null body, as for an HTTP error response, or null data leaves the empty view
                // in place.
                if (body != null && body.getData() != null) {
                    lv_my_coupon.setAdapter(new CouponAdapter(CouponActivity.this, body));
                }
            }

            @Override
            public void onFailure(Call<MyConponBean> call, Throwable t) {
                // The text is captured before it is replaced; a retry restores it before
                // requesting again, so a second failure still captures the original empty text.
                final CharSequence emptyText = tv_coupon_empty.getText();
                tv_coupon_empty.setText("加载失败，点击重试");
                tv_coupon_empty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Removing the listener first allows one retry per failure, so repeated
                        // taps cannot start parallel requests.
                        tv_coupon_empty.setOnClickListener(null);
                        tv_coupon_empty.setText(emptyText);
                        requstData();
                    }
                });
            }
        });
    }
}
