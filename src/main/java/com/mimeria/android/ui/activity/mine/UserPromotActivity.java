/*
 * Shows the users the current account has promoted, with an empty-state message when none come
 * back. initData requests the list from the presenter and binds the adapter over dataList.
 * onQueryPromotUserListSuccess refills dataList in place and chooses between the list and the
 * empty view. The view contract this class implements also has a benefits callback, which this
 * screen leaves empty.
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
import com.mimeria.android.adapter.UserPromotAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.UserPromotContract;
import com.mimeria.android.present.UserPromotPresenter;
import com.mimeria.android.vo.UserAccount;
import com.mimeria.android.vo.UserPromotBenefitsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广列表
 */
public class UserPromotActivity extends XActivity<UserPromotContract.IUserPromotPresenter> implements UserPromotContract.IUserPromotView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.empty_view)
    TextView emptyView;
    private UserPromotAdapter adapter;

    /**
     * The adapter is given this instance; callbacks clear and refill it rather than replace it.
     */
    private List<UserAccount> dataList = new ArrayList<>();

    @Override
    protected void bindEvent() {
        title.setText("推广用户数");
        emptyView.setText("你当前没有推广用户记录");
        // Only the top drawable is set; the zeros leave the other three sides without an image.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_user_promot_empty, 0, 0);
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(getContext());
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The success callback uses the adapter assigned just below, so the response must arrive
        // after these lines run.
        getP().onQueryPromotUserList();
        adapter = new UserPromotAdapter(getContext(), dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected UserPromotContract.IUserPromotPresenter newP() {
        return new UserPromotPresenter();
    }

    @Override
    public void onQueryPromotUserListSuccess(MoreResult<UserAccount> result) {
        // Cleared before result is checked, so a null result leaves no rows and keeps both views'
        // visibility as it was.
        dataList.clear();
        if (result != null) {
            List<UserAccount> data = result.getData();
            // For example, five promoted users make five rows and hide the empty view; an empty or
            // null data list shows only the empty view.
            if (data != null && data.size() > 0) {
                emptyView.setVisibility(View.GONE);
                mRecyclerView.setVisibility(View.VISIBLE);
                dataList.addAll(data);
            } else {
                emptyView.setVisibility(View.VISIBLE);
                mRecyclerView.setVisibility(View.GONE);
            }
        }
        // Runs on every path, so the adapter redraws even for a null result.
        adapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_mine_normal;
    }

    /**
     * Required by the shared contract; benefit results are ignored on this screen.
     */
    @Override
    public void onLoadUserPromotListSuccess(MoreResult<UserPromotBenefitsVo> result) {

    }
}
