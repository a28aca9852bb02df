/*
 * Fetches a list of shop recharge records and hands it to the attached view. The request goes
 * through the shared Api service and passes three transformers: one built with the view's context,
 * a scheduler, and a binding to the view's lifecycle. On success the view receives the payload; on
 * failure the user sees a toast instead.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.UserShopRechargeContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.ShopUserRechargeVo;

import java.util.TreeMap;

public class UserShopRechargePresenter extends XPresent<UserShopRechargeContract.IUserShopRechargePromotView> implements UserShopRechargeContract.IUserShopRechargePresenter {
    @Override
    public void onLoadUserShopRechargeList(int pageIndex) {
        // TreeMap keeps the parameters in key order before Api.getFullMap builds the final request
        // map from them.
        TreeMap<String, Object> map = new TreeMap<>();
        // Every request asks for a fixed size of 100 records.
        map.put("size", 100);
        Api.getApiService().onLoadUserShopRechargeList(Api.getFullMap(map))
                .compose(XApi.<BaseModel<MoreResult<ShopUserRechargeVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<ShopUserRechargeVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<ShopUserRechargeVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<ShopUserRechargeVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<ShopUserRechargeVo>> userShopRechargeResultBaseModel) {
                        // Only the data payload reaches the view, not the BaseModel wrapper around
                        // it.
                        getV().onLoadUserPromotListSuccess(userShopRechargeResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failure is not reported to the view; the error message is shown as a
                        // toast with the view's context.
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
