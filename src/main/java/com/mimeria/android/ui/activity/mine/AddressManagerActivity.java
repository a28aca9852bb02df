/*
 * Shows the user's addresses in a vertical RecyclerView and lets them add, edit or delete one. The
 * list object is shared with AddressManagerAdapter, so onLoadAddressListSuccess refills that same
 * list in place and notifies the adapter. onResume asks the presenter to reload each time the
 * screen comes back, which refreshes it after AddressCreateActivity closes. Tapping a row opens
 * AddressCreateActivity with that address, and the create button opens it empty. The delete child
 * button asks for confirmation before calling onDeleteAddress.
 */
package com.mimeria.android.ui.activity.mine;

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
import com.mimeria.android.adapter.AddressManagerAdapter;
import com.mimeria.android.contract.AddressContract;
import com.mimeria.android.present.AddressManagerPresenter;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.vo.AddressVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址管理界面
 *
 */
public class AddressManagerActivity extends XActivity<AddressContract.IAddressPresenter> implements AddressContract.IAddressView {

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.create_tv)
    TextView createTv;
    private AddressManagerAdapter addressListAdapter;
    /**
     * Same instance handed to the adapter in initData. It must be changed in place, not
     * reassigned, or the adapter no longer sees updates.
     */
    private List<AddressVo> addressList;
    //取消确认的dialog
    private Pop.Builder cancelConfirmDialog;

    @Override
    protected void bindEvent() {
        title.setText("地址管理");
        if (toolbar !=null){
            toolbar.setNavigationOnClickListener(v -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The dialog builder is created once here and reused for every delete confirmation.
        cancelConfirmDialog = DialogManager.getInstance().createCancelConfirmDialog(getContext());
        addressList = new ArrayList<>();
        addressListAdapter = new AddressManagerAdapter(getContext(), addressList);
        mRecyclerView.setAdapter(addressListAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        // position indexes addressList directly, which holds because the adapter renders that same
        // list.
        addressListAdapter.setOnItemClickListener((view, position, data) -> {//修改地址信息
            AddressVo addressVo = addressList.get(position);
            Router.newIntent(activity).to(AddressCreateActivity.class).putParcelable("data",addressVo).launch();
        });
        addressListAdapter.setOnItemChildClickListener((view, position) -> {
            switch (view.getId()){
                case R.id.delete_address://删除
                    // The row is looked up only when the user confirms, using the position
                    // captured at tap time.
                    DialogManager.getInstance().showCancelConfirmDialog(cancelConfirmDialog,getContext(), "确认要删除地址？", v -> {
                        AddressVo addressVo = addressList.get(position);
                        cancelConfirmDialog.dismiss();
                        // Concatenating with "" turns the numeric id into the String the presenter
                        // takes, so 42 becomes "42".
                        getP().onDeleteAddress(addressVo.getId()+"");
                    });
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
        return R.layout.mimeria_activity_address_manager;
    }

    @OnClick(R.id.create_tv)
    void onClick(View v) {
        Router.newIntent(this).to(AddressCreateActivity.class).launch();
    }

    /**
     * Only the list callback is used on this screen; the other contract callbacks do nothing.
     */
    @Override
    public void onCreateAddressSuccess() {
    }

    @Override
    public void isDefaultAddressSuccess(boolean isDefaultAddress) {

    }

    @Override
    public void onLoadAddressListSuccess(List<AddressVo> addressVoList) {
        // Clearing before adding makes a reload replace the rows rather than append to them; an
        // empty result leaves an empty list.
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
