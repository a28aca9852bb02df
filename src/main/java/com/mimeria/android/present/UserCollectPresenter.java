/*
 * Loads one page of CollectVo items for a given user and passes the list to the view, or shows the
 * error message in a toast. The call runs through the library's transformers bound to the view's
 * lifecycle.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.UserCollectContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.CollectVo;
import com.mimeria.android.vo.UserVo;

import java.util.List;

public class UserCollectPresenter extends XPresent<UserCollectContract.IUserCollectView> implements UserCollectContract.IUserCollectPresenter {


    @Override
    public void onLoadCollectList(UserVo user, int page) {
        // The user object and page number go to the service as given; unlike the other presenters
        // here, no parameter map is built.
        Api.getApiService().onLoadCollectList(user,page)
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<List<CollectVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<List<CollectVo>> baseModel) {
                        // Only the data list reaches the view; the BaseModel wrapper is dropped.
                        getV().onLoadCollectListSuccess(baseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
