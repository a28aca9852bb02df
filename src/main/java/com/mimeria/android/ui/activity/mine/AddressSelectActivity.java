/*
 * Lists the user's addresses so one can be picked. Tapping a row puts that AddressVo under "data"
 * in a RESULT_OK intent and closes the screen, so the caller can read the choice. The edit child
 * button opens AddressCreateActivity with that address, and the create button opens it empty.
 * onResume reloads the list through the presenter, so changes made on the form show on return. It
 * reuses the manager screen's layout and keeps its list in place for AddressSelectAdapter,
 * refilling it in onLoadAddressListSuccess.
 */
package com.mimeria.android.ui.activity.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.AddressSelectAdapter;
import com.mimeria.android.contract.AddressContract;
import com.mimeria.android.present.AddressManagerPresenter;
import com.mimeria.android.vo.AddressVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址选择界面
 *
 */
public class AddressSelectActivity extends XActivity<AddressContract.IAddressPresenter> implements AddressContract.IAddressView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_tv)
    TextView createTv;
    private AddressSelectAdapter addressListAdapter;
    /**
     * Created at declaration and shared with the adapter, so it is only cleared and refilled,
     * never replaced.
     */
    private List<AddressVo> addressList = new ArrayList<>();

    @Override
    protected void bindEvent() {
        title.setText("选择地址");
        if (toolbar !=null){
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        addressListAdapter = new AddressSelectAdapter(getContext(), addressList);
        mRecyclerView.setAdapter(addressListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        addressListAdapter.setOnItemClickListener((view, position, data) -> {
            AddressVo addressVo = addressList.get(position);
            Intent intent = new Intent();
            intent.putExtra("data", addressVo);
            // The result is set before removing the activity so it goes back on close. Leaving by
            // the toolbar arrow sets no result.
            setResult(Activity.RESULT_OK, intent);
            ActivityController.removeActivity(activity);
        });
        addressListAdapter.setOnItemChildClickListener((view, position) -> {
            switch (view.getId()) {
                // Only the update_address child is handled; clicks on any other child id do
                // nothing.
                case R.id.update_address:
                    AddressVo addressVo = addressList.get(position);
                    Router.newIntent(activity).to(AddressCreateActivity.class).putParcelable("data", addressVo).launch();
                    break;
            }
        });
    }

    @Override
    protected AddressManagerPresenter newP() {
        return new AddressManagerPresenter();
    }

    @Override
    protected int getLayoutId() {
        // Same layout as AddressManagerActivity, so the ids bound here are that screen's ids.
        return R.layout.mimeria_activity_address_manager;
    }

    @OnClick(R.id.create_tv)
    void onClick(View v) {
        Router.newIntent(this).to(AddressCreateActivity.class).launch();
    }

    /**
     * Only the list callback is used here; the other contract callbacks do nothing.
     */
    @Override
    public void onCreateAddressSuccess() {

    }

    @Override
    public void isDefaultAddressSuccess(boolean isDefaultAddress) {

    }

    @Override
    public void onLoadAddressListSuccess(List<AddressVo> addressVoList) {
        // Clearing first makes each reload replace the rows instead of appending to them.
        addressList.clear();
        addressList.addAll(addressVoList);
        addressListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSaveAddressSuccess() {

    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新地址信息
        getP().onLoadAddressList(null);
    }

}
