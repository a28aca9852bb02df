/*
 * Shows a pull-to-refresh grid of group-buy goods from onLoadGroupList, ten per page, with a
 * header image; tapping an item opens PPintuanDetailActivity. Pull-down resets to page 1 and
 * pull-up advances the page; both go through createNet and share the page and flag fields with its
 * callback. The first successful response creates the header, the adapter and the click listener.
 * Later responses go to the adapter's setData together with flag, which is true only for pull-up
 * loads.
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

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.mimeria.android.R;
import com.mimeria.android.adapter.PPintuanAdapter;
import com.mimeria.android.bean.GroupListBean;
import com.mimeria.android.http.ApiService;

import in.srain.cube.views.GridViewWithHeaderAndFooter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PPintuanList extends Activity {

    private PullToRefreshGridView rv_ppintuan;
    private PPintuanAdapter pPintuanAdapter;
    /**
     * True while the pending request is a pull-up load. It is passed to the adapter and also used
     * to roll the page back on failure.
     */
    private boolean flag = false;
    private int page = 1;
    private ImageView iv_list_back;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppintuan);
        rv_ppintuan = findViewById(R.id.rv_ppintuan);
        iv_list_back = findViewById(R.id.iv_list_back);
        rv_ppintuan.setMode(PullToRefreshBase.Mode.BOTH);
        // The (true, false) proxy labels the top pull-down refresh view; the (false, true) proxy
        // below labels the bottom load-more view.
        ILoadingLayout proxy21 = rv_ppintuan.getLoadingLayoutProxy(true, false);
        proxy21.setPullLabel("下拉刷新...");
        proxy21.setRefreshingLabel("刷新中...");
        proxy21.setReleaseLabel("松开刷新数据...");
        ILoadingLayout proxy = rv_ppintuan.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("上拉加载更多");
        proxy.setRefreshingLabel("正在加载中...");
        proxy.setReleaseLabel("松开加载更多");
        rv_ppintuan.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<GridViewWithHeaderAndFooter>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                flag = false;
                page = 1;
                createNet();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<GridViewWithHeaderAndFooter> refreshView) {
                // The page is raised before the request and a failure undoes it. For example, a
                // failed page 2 returns page to 1, so the next pull-up retries page 2.
                page++;
                Log.d("flag", "onPullUpToRefresh page: "+page);
                flag = true;
                createNet();
            }
        });
        createNet();
        setListenBack();
        Log.e("------------------", "onCreate:---------------- ");
    }

    private void setListenBack() {
        iv_list_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PPintuanList.this.finish();
            }
        });
    }

    private void createNet() {
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example/wine-framework/api/").
                addConverterFactory(GsonConverterFactory.create()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<GroupListBean> groupListBeanCall = apiService.onLoadGroupList(page, 10);
        groupListBeanCall.enqueue(new Callback<GroupListBean>() {
            @Override
            public void onResponse(Call<GroupListBean> call, Response<GroupListBean> response) {
                GroupListBean grouplistbean = response.body();
                if (grouplistbean == null) {
                    // A missing body goes through onFailure with a null Throwable, so it rolls
                    // back the page and stops the refresh indicator just like a network error.
                    onFailure(call, null);
                    return;
                }
                setData2(grouplistbean);
            }

            @Override
            public void onFailure(Call<GroupListBean> call, Throwable t) {
                if (flag) {
                    page--;
                }
                rv_ppintuan.onRefreshComplete();
            }
        });
    }


    private void setData2(final GroupListBean groupListBean) {
        // A null adapter marks the first successful response, and only then is the header added,
        // so it appears once.
        if (pPintuanAdapter == null) {
            View head = getLayoutInflater().inflate(R.layout.item_ppintuan_head_image, null);
            rv_ppintuan.getRefreshableView().addHeaderView(head);
            pPintuanAdapter = new PPintuanAdapter(this, groupListBean);
            rv_ppintuan.setAdapter(pPintuanAdapter);
            // Reads the goods id from the bean captured in this first response and passes it as a
            // string extra under "id".
            rv_ppintuan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    Intent intent = new Intent(getApplicationContext(), PPintuanDetailActivity.class);
                    intent.putExtra("id", groupListBean.getData().getData().get(position).getGoodsId() + "");
                    startActivity(intent);
                }
            });
        } else {
            // Later responses update the existing adapter, with flag telling it whether this page
            // came from a pull-up, and then stop the indicator.
            pPintuanAdapter.setData(groupListBean, flag);
            rv_ppintuan.onRefreshComplete();
        }

    }
}
