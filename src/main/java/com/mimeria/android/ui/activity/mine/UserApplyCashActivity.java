/*
 * Shows the current user's withdrawal applications as a vertical list, or an empty-state message
 * when there are none. bindEvent sets the title and empty text and wires the toolbar back arrow;
 * initData asks the presenter for the list and attaches the adapter over dataList. The presenter
 * answers through onQueryApplyCashListSuccess, which refills dataList in place, switches between
 * the list and the empty view, and tells the adapter to redraw.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.mimeria.android.R;
import com.mimeria.android.adapter.UserApplyCashAdapter;
import com.mimeria.android.contract.UserApplyCashContract;
import com.mimeria.android.present.UserApplyCashPresenter;
import com.mimeria.android.vo.UserApplyCashResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 提现列表
 */
public class UserApplyCashActivity extends XActivity<UserApplyCashContract.IUserApplyCashPresenter> implements UserApplyCashContract.IUserApplyCashView {


    @BindView(R.id.userApplyCashRecyclerView)
    RecyclerView userApplyCashRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.emptyLayout)
    TextView emptyLayout;
    @BindView(R.id.recycler_view_layout)
    LinearLayout recyclerViewLayout;
    private UserApplyCashAdapter userApplyCashAdapter;
    /**
     * The adapter is given this instance; the success callback clears and refills it and never
     * reassigns it.
     */
    private List<UserApplyCashResult.UserApplyCashVo> dataList = new ArrayList<>();

    @Override
    protected void bindEvent() {
        title.setText("提现申请列表");
        emptyLayout.setText("你当前没有提现记录");
        // Only the top drawable is set; the zeros leave left, right and bottom without an image.
        emptyLayout.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_user_shop_recharge_empty, 0, 0);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected UserApplyCashContract.IUserApplyCashPresenter newP() {
        return new UserApplyCashPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onQueryApplyCashListSuccess calls notifyDataSetChanged on the adapter assigned just
        // below, so the response must not be delivered before these lines run.
        getP().onQueryApplyCashList();
        userApplyCashAdapter = new UserApplyCashAdapter(getContext(), dataList);
        userApplyCashRecyclerView.setAdapter(userApplyCashAdapter);
        userApplyCashRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onQueryApplyCashListSuccess(UserApplyCashResult result) {
        // The list is cleared before result is checked, so a null result leaves no rows while the
        // visibility of both views stays as it was.
        dataList.clear();
        if (result != null) {
            List<UserApplyCashResult.UserApplyCashVo> data = result.getData();
            // For example, three records make three rows and hide the empty view; an empty or null
            // data list shows only the empty view.
            if (data != null && data.size() > 0) {
                userApplyCashRecyclerView.setVisibility(View.VISIBLE);
                emptyLayout.setVisibility(View.GONE);
                dataList.addAll(data);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
                userApplyCashRecyclerView.setVisibility(View.GONE);
            }
        }
        // Runs on every path, including a null result, so the adapter always redraws from the
        // cleared or refilled list.
        userApplyCashAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_user_apply_cash;
    }

}
