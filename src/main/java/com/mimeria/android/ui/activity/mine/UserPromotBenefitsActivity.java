/*
 * Shows the current user's promotion earnings records, or an empty-state message when there are
 * none. It shares UserPromotContract and UserPromotPresenter with the promoted-users screen, but
 * asks for the list with onLoadUserPromotList(0) and handles only onLoadUserPromotListSuccess,
 * leaving the promoted-user callback empty. The success callback refills dataList in place,
 * switches the list and empty views, and redraws the adapter.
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
import com.mimeria.android.adapter.UserPromotBenefitsAdapter;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.UserPromotContract;
import com.mimeria.android.present.UserPromotPresenter;
import com.mimeria.android.vo.UserAccount;
import com.mimeria.android.vo.UserPromotBenefitsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 推广用户收益列表页面
 */
public class UserPromotBenefitsActivity extends XActivity<UserPromotContract.IUserPromotPresenter>
        implements UserPromotContract.IUserPromotView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    private UserPromotBenefitsAdapter adapter;
    /**
     * The adapter is given this instance; the success callback clears and refills it and never
     * reassigns it.
     */
    private List<UserPromotBenefitsVo> dataList = new ArrayList<>();
    @BindView(R.id.empty_view)
    TextView emptyView;

    @Override
    protected void bindEvent() {
        emptyView.setText("你当前没有收益记录");
        // Only the top drawable is set; the zeros leave the other three sides without an image.
        emptyView.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_user_promot_benefits_empty, 0, 0);
        title.setText("推广收益");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // onLoadUserPromotListSuccess uses the adapter assigned just below, so the response must
        // arrive after these lines run.
        getP().onLoadUserPromotList(0);
        adapter = new UserPromotBenefitsAdapter(getContext(), dataList);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    protected UserPromotContract.IUserPromotPresenter newP() {
        return new UserPromotPresenter();
    }

    @Override
    public void onLoadUserPromotListSuccess(MoreResult<UserPromotBenefitsVo> result) {
        // Cleared before result is checked, so a null result leaves no rows while both views keep
        // their visibility.
        dataList.clear();
        if (result != null) {
            List<UserPromotBenefitsVo> data = result.getData();
            // For example, two earnings records make two rows and hide the empty view; an empty or
            // null data list shows only the empty view.
            if (data != null && data.size() > 0) {
                mRecyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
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
     * Required by the shared contract; promoted-user results are ignored on this screen.
     */
    @Override
    public void onQueryPromotUserListSuccess(MoreResult<UserAccount> result) {

    }
}
