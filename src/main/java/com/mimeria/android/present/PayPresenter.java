/*
 * Presenter for account recharge: it loads user info and recharge tips for the IPayView, submits a
 * recharge and queries a recharge order's status. onPay's result goes to the view through
 * onPaySuccess. onQueryRechargeOrder reports success with onQueryRechargeOrderSuccess and on
 * failure reloads user info through onLoadUserInfo. Each request builds a TreeMap of parameters,
 * passes it through Api.getFullMap, and then applies the shared transformer, scheduler and
 * lifecycle composition.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.bean.SystemRecharUpStrategyTipResult;
import com.mimeria.android.bean.UserInfoResult;
import com.mimeria.android.contract.PayContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;

import java.util.TreeMap;

public class PayPresenter extends XPresent<PayContract.IPayView> implements PayContract.IPayPresenter {

    @Override
    public void onLoadUserInfo() {
        // Starts from an empty map, so only what Api.getFullMap produces from it is sent.
        TreeMap<String, Object> param = new TreeMap<>();
        Api.getApiService().onLoadUserInfo(Api.getFullMap(param))
                .compose(XApi.<BaseModel<UserInfoResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<UserInfoResult>>getScheduler())
                .compose(getV().<BaseModel<UserInfoResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<UserInfoResult>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<UserInfoResult> o) {
                        // Null data skips the callback; otherwise the nested getUserInfo value is
                        // passed on without a check of its own.
                        if (o.getData() != null) {
                            getV().onLoadUserInfoSuccess(o.getData().getUserInfo());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadSystemRecharUpStrategyTips() {
        TreeMap<String, Object> param = new TreeMap<>();
        Api.getApiService().onLoadSystemRecharUpStrategyTips(Api.getFullMap(param))
                .compose(XApi.<BaseModel<SystemRecharUpStrategyTipResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<SystemRecharUpStrategyTipResult>>getScheduler())
                .compose(getV().<BaseModel<SystemRecharUpStrategyTipResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<SystemRecharUpStrategyTipResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<SystemRecharUpStrategyTipResult> o) {
                        if (o.getData() != null) {
                            getV().onLoadSystemRecharUpStrategyTipsSuccess(o.getData().getRechargeTips());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onPay(int payType, String rechargeAmount) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("payType", payType);
        param.put("rechargeAmount", rechargeAmount);
        param.put("tradeType", 1);
        Api.getApiService().onRecharge(Api.getFullMap(param))
                .compose(XApi.<BaseModel<PayResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<PayResult>>getScheduler())
                .compose(getV().<BaseModel<PayResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PayResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<PayResult> o) {
                        // The PayResult goes to the view without a null check.
                        getV().onPaySuccess(o.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onQueryRechargeOrder(String orderId) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("orderId", orderId);
        Api.getApiService().onQueryRechargeOrder(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult o) {
                        // The success callback carries no data; the response body is not read.
                        getV().onQueryRechargeOrderSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed query shows no toast itself; it starts a fresh user-info load,
                        // whose own failure is what may show an error toast.
                        onLoadUserInfo();
                    }
                });
    }
}
