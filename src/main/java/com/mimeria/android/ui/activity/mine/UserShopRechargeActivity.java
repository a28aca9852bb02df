/*
 * Lists the user's shop recharge records, with an empty-state message when none come back.
 * initData asks the presenter for the list with the argument 1 and attaches the adapter over
 * dataList. The presenter answers through onLoadUserPromotListSuccess, which refills dataList,
 * switches visibility and then redraws. Unlike the other list screens here, a null result also
 * shows the empty view, because the null and size checks share one condition.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.mimeria.android.R;
import com.mimeria.android.adapter.UserShopRechargeAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.UserShopRechargeContract;
import com.mimeria.android.present.UserShopRechargePresenter;
import com.mimeria.android.vo.ShopUserRechargeVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 充值列表
 */
public class UserShopRechargeActivity extends XActivity<UserShopRechargeContract.IUserShopRechargePresenter> implements UserShopRechargeContract.IUserShopRechargePromotView {


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private UserShopRechargeAdapter adapter;

    private List<ShopUserRechargeVo> dataList = new ArrayList<>();

    @Override
    protected void bindEvent() {
        title.setText("充值列表记录");
        emptyView.setText("你当前没有充值记录");
        // Only the top drawable is set; the zeros leave the other three sides without an image.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_user_shop_recharge_empty, 0, 0);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected UserShopRechargeContract.IUserShopRechargePresenter newP() {
        return new UserShopRechargePresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The success callback uses the adapter assigned just below, so the response must arrive
        // after these lines run.
        getP().onLoadUserShopRechargeList(1);
        adapter = new UserShopRechargeAdapter(getContext(), dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onLoadUserPromotListSuccess(MoreResult<ShopUserRechargeVo> result) {
        dataList.clear();
        // A null result, null data or an empty list all take the else branch; for example, four
        // records show four rows and hide the empty view.
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            emptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            dataList.addAll(result.getData());
        } else {
            emptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        }
        // Runs after either branch, so the adapter always redraws from the cleared or refilled
        // list.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_mine_normal;
    }

}
