/*
 * Lists goods entries grouped into inner lists. initData asks the presenter for page 1 and wires
 * FootprintAdapter over dataList. onLoadFootprintListSuccess replaces dataList with the result and
 * refreshes the adapter. Tapping an entry opens GoodsDetailActivity with that entry's goods id.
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
import com.mimeria.android.adapter.FootprintAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.FootprintContract;
import com.mimeria.android.present.FootprintPresenter;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.vo.FootprintVo;

import java.util.ArrayList;
import java.util.List;

public class FootprintActivity extends XActivity<FootprintContract.IFootprintPresenter>
    implements FootprintContract.IFootprintView {
    
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Each inner list is one group for the adapter. The adapter holds this same list object, so it
     * is changed in place with clear and addAll and never reassigned.
     */
    private List<List<FootprintVo>> dataList = new ArrayList<>();
    private FootprintAdapter adapter;

    @Override
    protected FootprintContract.IFootprintPresenter newP() {
        return new FootprintPresenter();
    }

    @Override
    protected void bindEvent() {
        title.setText("我的足迹");
        if(toolbar != null){
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_list_normal;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only page 1 is requested; nothing here asks for further pages.
        getP().onLoadFootprintList(1);

        adapter = new FootprintAdapter(getContext(), dataList);
        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The tapped entity's goods id is passed under the "id" extra to GoodsDetailActivity.
        adapter.setOnMItemClickListener((header, position, entity) ->
            Router.newIntent(FootprintActivity.this)
                .to(GoodsDetailActivity.class)
                .putString("id", entity.getGoodsId())
                .launch());
    }

    @Override
    public void onLoadFootprintListSuccess(MoreResult<List<FootprintVo>> moreResult) {
        // Clearing first means a null result, or null or empty data, leaves an empty list, and
        // each success replaces the list rather than appending. adapter must already have been
        // created in initData.
        dataList.clear();
        if(moreResult != null){
            List<List<FootprintVo>> moreDataList = moreResult.getData();
            if(moreDataList != null && moreDataList.size()>0){
                dataList.addAll(moreDataList);
            }
        }
        adapter.notifyDataSetChanged();
    }
}
