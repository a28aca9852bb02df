/*
 * Lists the stores returned by the goodsShop endpoint, which is called with the cached token,
 * shows how many there are, and opens MapActivity for the store tapped. onCreate wires the close
 * button and then requstData enqueues the call. A usable response sets the count text and passes
 * the whole bean to setShopList, which builds both the adapter and the click listener from that
 * same list.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.adapter.NeabyDoorAdapter4;
import com.mimeria.android.bean.GoodsShopBean;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.ui.activity.map.MapActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class GoodsShopMoreActivity extends Activity {

    private ListView lv_goods_shop;
    /**
     * Coordinates read from the launch intent; a missing extra yields 0.0.
     */
    private double lon;
    private double lat;
    private ImageView iv_exist;
    private TextView tv_shop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_goods_mendian);
        lat = getIntent().getDoubleExtra("lat", 0.0);
        lon = getIntent().getDoubleExtra("lon", 0.0);
        lv_goods_shop = findViewById(R.id.lv_goods_shop);
        iv_exist = findViewById(R.id.iv_exist);
        tv_shop = findViewById(R.id.tv_shop_num);
        setListenExist();
        requstData(lat, lon);
    }

    private void setListenExist() {
        iv_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GoodsShopMoreActivity.this.finish();
            }
        });
    }

    private void requstData(double lat, double lon) {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example/wine-framework/api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        apiService.goodsShop(AppUtils.getCacheToken()).enqueue(new Callback<GoodsShopBean>() {
            @Override
            public void onResponse(Call<GoodsShopBean> call, Response<GoodsShopBean> response) {
                GoodsShopBean body = response.body();
                // If any level of the response is missing, the list stays empty and the count text
                // keeps its layout value, with no message shown.
                if (body == null || body.getData() == null || body.getData().getData() == null) {
                    return;
                }
                Log.e("===========", "onResponse: +++__________________" + body.getData().getData().size());
                // With five stores this reads "(共5家门店)".
                tv_shop.setText("(共" + body.getData().getData().size() + "家门店)");
                setShopList(body);
            }

            // A failed request is ignored and ends the same way as an empty response.
            @Override
            public void onFailure(Call<GoodsShopBean> call, Throwable t) {

            }
        });
    }
    private void setShopList(GoodsShopBean goodsShopBean) {
        NeabyDoorAdapter4 neabyDoorAdapter;
        neabyDoorAdapter = new NeabyDoorAdapter4(GoodsShopMoreActivity.this, goodsShopBean);
        lv_goods_shop.setAdapter(neabyDoorAdapter);
        // No header view is added to this ListView, so position indexes the response list
        // directly.
        lv_goods_shop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                double lat = goodsShopBean.getData().getData().get(position).getShopLat();
                double lon = goodsShopBean.getData().getData().get(position).getShopLon();
                String dress = goodsShopBean.getData().getData().get(position).getAddress();
                String name = goodsShopBean.getData().getData().get(position).getName();
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                intent.putExtra("lat", lat);
                // Longitude goes under the key "lng", while latitude uses "lat".
                intent.putExtra("lng", lon);
                intent.putExtra("address", dress);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });
    }
}
