/*
 * Lists the user's saved favourites and opens the goods detail screen for a tapped row. initData
 * builds the adapter over dataList and sets the click handler. onResume asks the presenter for the
 * list each time the screen comes to the front, and onLoadCollectListSuccess replaces dataList's
 * contents and redraws. Because loading happens in onResume and not in initData, coming back from
 * the detail screen fetches the list again.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.CollectAdapter;
import com.mimeria.android.contract.UserCollectContract;
import com.mimeria.android.present.UserCollectPresenter;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.vo.CollectVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的收藏
 */
public class UserCollectActivity extends XActivity<UserCollectContract.IUserCollectPresenter> implements UserCollectContract.IUserCollectView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    private CollectAdapter adapter;

    private List<CollectVo> dataList = new ArrayList<>();

    @Override
    protected void bindEvent() {
        title.setText("我的收藏");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        adapter = new CollectAdapter(getContext(), dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The row is read from dataList by position, not from the dataBean argument; its value id
        // is turned into a string, e.g. 42 becomes "42", and sent under the key "id".
        adapter.setOnItemClickListener((view, position, dataBean) -> {
            Router.newIntent(activity)
                    .to(GoodsDetailActivity.class)
                    .putString("id", dataList.get(position).getValueId() + "")
                    .launch();
        });
    }

    @Override
    protected UserCollectPresenter newP() {
        return new UserCollectPresenter();
    }

    @Override
    public void onLoadCollectListSuccess(List<CollectVo> list) {
        // A null list would make addAll throw NullPointerException; an empty list leaves the
        // adapter with no rows.
        dataList.clear();
        dataList.addAll(list);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on every resume, so the list is fetched again after returning from any screen
        // started here.
        getP().onLoadCollectList(null, 0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_list_normal;
    }
}
