/*
 * Requests one list with a size parameter of 100, sent through Api.getFullMap to
 * onQueryApplyCashList. The call runs through the library's transformers bound to the view's
 * lifecycle. The result data goes to the view, and any error message is shown as a toast.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.L;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.UserApplyCashContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.UserApplyCashResult;

import java.util.TreeMap;

public class UserApplyCashPresenter extends XPresent<UserApplyCashContract.IUserApplyCashView> implements UserApplyCashContract.IUserApplyCashPresenter {


    @Override
    public void onQueryApplyCashList() {
        // Only one parameter is set here, and it is fixed at 100.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("size", 100);
        Api.getApiService().onQueryApplyCashList(Api.getFullMap(paramsMap))
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<UserApplyCashResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<UserApplyCashResult> baseModel) {
                        // The whole response is logged, but only its data is passed to the view.
                        L.msg(baseModel.toString());
                        getV().onQueryApplyCashListSuccess(baseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
