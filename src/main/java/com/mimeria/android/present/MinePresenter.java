/*
 * Loads the signed-in user's level and profile for the "mine" view. Each method builds an empty
 * parameter map, lets Api.getFullMap complete it, and runs the service call through the library's
 * API transformer, scheduler and the view's lifecycle binding before subscribing. Success hands
 * data to a view callback, and any NetError becomes a toast showing its message. The presenter
 * keeps no state of its own.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.UserInfoResult;
import com.mimeria.android.contract.MineContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;

import java.util.TreeMap;

public class MinePresenter extends XPresent<MineContract.IMineView> implements MineContract.IMinePresenter {


    @Override
    public void onLoadUserLevel() {
        // The map is empty, so the request carries only what getFullMap adds to it.
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService().onLoadUserLevel(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult result) {
                        // The data is forwarded unchecked, so the view must cope with a null
                        // level.
                        getV().onLoadUserLevelSuccess(result.getData());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        MessageUtil.showToast(getV().getContext(),e.getMessage());
                    }
                });
    }

    @Override
    public void onLoadUserInfo() {
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService().onLoadUserInfo(Api.getFullMap(map))
                .compose(XApi.<BaseModel<UserInfoResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<UserInfoResult>>getScheduler())
                .compose(getV().<BaseModel<UserInfoResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<UserInfoResult>>(getV().getContext()) {

                    @Override
                    public void onNext(BaseModel<UserInfoResult> result) {
                        // A response without data is dropped silently; the view is called only
                        // when there is a UserInfoResult to unwrap.
                        if (result.getData()!=null)
                            getV().onLoadUserInfoSuccess(result.getData().getUserInfo());
                    }

                    @Override
                    protected void onFail(NetError e) {
                        MessageUtil.showToast(getV().getContext(),e.getMessage());
                    }
                });
    }
}
