/*
 * Shows a pull-to-refresh list of group-buy entries, loaded ten per page from the
 * onLoadSeakillList endpoint, and leaves out entries whose end time has passed. Pull-down,
 * onCreate and onResume reset to page 1 and rebuild the list. Pull-up advances the page and hands
 * the response to the existing adapter. The flag and page fields are shared by the refresh
 * callbacks, createNet and its Retrofit callback, and flag tells setData whether to append or
 * rebuild. A Handler message re-posts itself every second to remove expired entries and refresh
 * the adapter until onDestroy clears it.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimeria.android.R;
import com.mimeria.android.adapter.PintuanListAdapter;
import com.mimeria.android.bean.SeckilListBean;
import com.mimeria.android.http.ApiService;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 好友拼团
 */

public class FriendsPintuanActivity extends Activity {

    private PullToRefreshListView lv_pintuan_list;
    private PintuanListAdapter pintuanListAdapter;
    private List<SeckilListBean.DataBeanX.DataBean> dataBean;
    private SeckilListBean seckilListBean;
    /**
     * True while the pending request is a pull-up load, so setData appends and a failure rolls the
     * page back; false for every first-page load.
     */
    private boolean flag = false;
    /**
     * One-based page number sent to the server with a page size of 10.
     */
    private int page = 1;
    private ImageView iv_back_seckill;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan);
        lv_pintuan_list = findViewById(R.id.lv_pintuan_list);
        iv_back_seckill = findViewById(R.id.iv_back_seckill);
        iv_back_seckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FriendsPintuanActivity.this.finish();
            }
        });
        dataBean = new ArrayList<>();
        // Mode.BOTH enables both pulls. The proxy from (false, true) labels the bottom load-more
        // view, and the one from (true, false) labels the top refresh view.
        lv_pintuan_list.setMode(PullToRefreshBase.Mode.BOTH);
        ILoadingLayout proxy = lv_pintuan_list.getLoadingLayoutProxy(false, true);
        proxy.setPullLabel("上拉加载更多");
        proxy.setRefreshingLabel("正在加载中...");
        proxy.setReleaseLabel("松开加载更多");

        ILoadingLayout proxy2 = lv_pintuan_list.getLoadingLayoutProxy(true, false);
        proxy2.setPullLabel("下拉刷新...");
        proxy2.setRefreshingLabel("刷新中...");
        proxy2.setReleaseLabel("松开刷新数据...");
        lv_pintuan_list.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
                flag = false;
                page = 1;
                createNet();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
                // The page is raised before the request and onFailure undoes it. For example, a
                // failed load of page 3 sets page back to 2, so the next pull-up asks for page 3
                // again.
                page++;
                flag = true;
                createNet();
            }
        });
        createNet();
    }

    @Override
    protected void onResume() {
        // Runs right after onCreate and on every return to the screen, each time resetting to page
        // 1 and rebuilding the list.
        super.onResume();
        flag = false;
        page = 1;
        createNet();
    }

    /**
     * Builds a Retrofit client on each call and requests the current page. Retrofit delivers the
     * callback on the main thread, so it can touch views and fields directly.
     */
    private void createNet() {

        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://shop.example/wine-framework/api/").addConverterFactory(
                GsonConverterFactory.create()).build();
        ApiService apiService = retrofit.create(ApiService.class);
        Log.e("++++++++++_________", "createNet:_____________ " + page);
        Call<SeckilListBean> seckilListBeanCall = apiService.onLoadSeakillList(page, 10);
        seckilListBeanCall.enqueue(new retrofit2.Callback<SeckilListBean>() {
            @Override
            public void onResponse(Call<SeckilListBean> call, Response<SeckilListBean> response) {
                SeckilListBean body = response.body();
                if (body != null) {
                    seckilListBean = body;
                    setData(seckilListBean);
                }
                // Called whether or not a body arrived, so the pull indicator always stops.
                lv_pintuan_list.onRefreshComplete();
            }

            @Override
            public void onFailure(Call<SeckilListBean> call, Throwable t) {
                if (flag) {
                    page--;
                }
                lv_pintuan_list.onRefreshComplete();
            }
        });
    }

    /**
     * Makes sure the item_head header is added only once; without it each rebuild would stack
     * another header above the list.
     */
    private boolean flag2 = false;


    private void setData(SeckilListBean list) {
        // Appends only when a pull-up response arrives and an adapter already exists; every other
        // response rebuilds the list from this page.
        if (pintuanListAdapter != null && flag) {
            Log.e("___________", "setData: ++++++++___________" + list.getData().getData().size());
            pintuanListAdapter.setData(list, flag);
        } else {
            if (!flag2) {
                View inflate = View.inflate(FriendsPintuanActivity.this, R.layout.item_head, null);
                lv_pintuan_list.getRefreshableView().addHeaderView(inflate);
                flag2 = true;
            }

            dataBean.clear();
            for (int i = 0; i < list.getData().getData().size(); i++) {
                long end = list.getData().getData().get(i).getEndTime();
                // Keeps only entries that end in the future. getEndTime is compared directly with
                // System.currentTimeMillis, so it is read as epoch milliseconds.
                if ((end - System.currentTimeMillis()) > 0) {
                    dataBean.add(list.getData().getData().get(i));
                }
            }
            // Removing any queued tick first keeps a single once-a-second chain across rebuilds
            // instead of starting a second one each time.
            handler.removeMessages(1);
            // The message is only queued, so handleMessage runs after this method returns, by
            // which time pintuanListAdapter below has been assigned.
            handler.sendEmptyMessage(1);
            pintuanListAdapter = new PintuanListAdapter(this, dataBean);
            lv_pintuan_list.setAdapter(pintuanListAdapter);
        }
    }

    /**
     * Message 1 runs once a second and reposts itself, so once started it keeps going until the
     * activity is destroyed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                // Walks from the end so that removing index i never shifts entries not yet
                // visited; with three entries, removing index 2 leaves indices 0 and 1 unchanged.
                for (int i = dataBean.size() - 1; i >= 0; i--) {
                    long l = dataBean.get(i).getEndTime() - System.currentTimeMillis();
                    if (l < 0) {
                        // Entries are walked in the shown list itself, so every page is covered.
                        dataBean.remove(i);
                    } else {
                        pintuanListAdapter.notifyDataSetChanged();
                    }

                }
                pintuanListAdapter.notifyDataSetChanged();
                Log.e("++++++++==========", "handleMessage: _____________+======");
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        // Clearing every message stops the repeating tick, so it no longer touches the list or
        // adapter after destruction.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
