/*
 * Two separate list queries follow the same pattern. Each puts a size of 100 into a TreeMap,
 * passes it through Api.getFullMap to its service method, and runs the call through the library's
 * transformers bound to the view's lifecycle. The MoreResult data then goes to the matching view
 * callback. Either query shows the error message in a toast on failure. The presenter keeps no
 * state of its own, so the two calls do not depend on each other.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.UserPromotContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.UserAccount;
import com.mimeria.android.vo.UserPromotBenefitsVo;

import java.util.TreeMap;

public class UserPromotPresenter extends XPresent<UserPromotContract.IUserPromotView> implements UserPromotContract.IUserPromotPresenter {


    @Override
    public void onLoadUserPromotList(int size) {
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("size", 100);
        Api.getApiService().onLoadUserPromotList(Api.getFullMap(paramsMap))
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<UserPromotBenefitsVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<UserPromotBenefitsVo>> baseModel) {
                        // The view receives the whole MoreResult wrapper, not a bare list.
                        getV().onLoadUserPromotListSuccess(baseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onQueryPromotUserList() {
        // Uses the same fixed size of 100 as the first query.
        TreeMap<String, Object> paramsMap = new TreeMap<>();
        paramsMap.put("size", 100);
        Api.getApiService().onQueryPromotUserList(Api.getFullMap(paramsMap))
                .compose(XApi.getApiTransformer(getV().getContext()))
                .compose(XApi.getScheduler())
                .compose(getV().bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<UserAccount>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<UserAccount>> baseModel) {
                        // Like the first query, a failure only produces a toast, and this view
                        // callback is not called.
                        getV().onQueryPromotUserListSuccess(baseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
