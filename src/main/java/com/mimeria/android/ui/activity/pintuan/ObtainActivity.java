/*
 * Shows the coupons available for one goods item. onCreate reads the item id from the "goods_id"
 * extra, and createNet sends it under "goodsId", together with the cached token, to getCoupon. A
 * response with data is passed to AvialableAdapter for the list. A response with no body or no
 * data shows a long "no coupons" toast instead.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.AvialableAdapter;
import com.mimeria.android.bean.DisplayCouponBean;
import com.mimeria.android.http.ApiService;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ObtainActivity extends Activity {

    private ListView lv_avlible_coupon;
    private ImageView exti;
    private String goods_id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obtain_coupon);
        lv_avlible_coupon = findViewById(R.id.lv_avlible_coupon);
        exti = findViewById(R.id.exti);
        // Null when the extra is absent; the null is still put into the map as a value, which
        // TreeMap allows.
        goods_id = getIntent().getStringExtra("goods_id");
        Log.e("================", "onCreate:================ " + goods_id);
        createNet();
        setListen();
    }

    private void setListen() {
        exti.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ObtainActivity.this.finish();
            }
        });
    }

    private void createNet() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example/wine-framework/api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goods_id);
        Call<DisplayCouponBean> coupon = apiService.getCoupon(AppUtils.getCacheToken(), map);
        coupon.enqueue(new Callback<DisplayCouponBean>() {
            @Override
            public void onResponse(Call<DisplayCouponBean> call, Response<DisplayCouponBean> response) {
                DisplayCouponBean body = response.body();
                if (body != null && body.getData() != null) {
                    setListData(body);
                } else {
                    Toast.makeText(getApplicationContext(), "暂无优惠券", Toast.LENGTH_LONG).show();
                }
            }

            // Network failures are ignored, so the screen stays empty and no toast appears.
            @Override
            public void onFailure(Call<DisplayCouponBean> call, Throwable t) {

            }
        });
    }

    /**
     * Each call replaces the list's adapter with a new one built from the whole response bean.
     */
    private void setListData(DisplayCouponBean body) {
        AvialableAdapter AvialableAdapter = new AvialableAdapter(this, body);
        lv_avlible_coupon.setAdapter(AvialableAdapter);
    }
}
