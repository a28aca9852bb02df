/*
 * Presenter for paying an existing order. onPayPrepay requests payment data for an order id and
 * passes it to the IOrderPayView, while onQueryRechargeOrder and onQueryOrder send status queries.
 * Each method composes the same transformer, scheduler and lifecycle steps before subscribing.
 * Only onPayPrepay and onQueryRechargeOrder show toasts on failure; onQueryOrder logs both
 * outcomes and never touches the view.
 */
package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.contract.OrderPayContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;

import java.util.TreeMap;

public class OrderPayPresenter extends XPresent<OrderPayContract.IOrderPayView> implements OrderPayContract.IOrderPayPresenter {

    /**
     * The second service argument is fixed at 1 on every call, and the subscriber is built with
     * the constructor that takes one extra false flag.
     */
    @Override
    public void onPayPrepay(final int orderId) {
        Api.getApiService().onPayPrepay(orderId, 1)
                .compose(XApi.<BaseModel<PayResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<PayResult>>getScheduler())
                .compose(getV().<BaseModel<PayResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<PayResult>>(getV().getContext(), false) {
                    @Override
                    public void onNext(BaseModel<PayResult> o) {
                        // Both the data and its AppPayVo must be non-null; otherwise onNext does
                        // nothing and the view gets no callback at all.
                        if (o.getData() != null && o.getData().getAppPayVo() != null) {
                            Log.e(orderId+"================","======="+"哈哈哈哈"+o.getData().getOrderId());
                            // The view receives the AppPayVo and also the whole response o, from
                            // which it can read other fields such as the order id.
                            getV().onPayPrepaySuccess(o.getData().getAppPayVo(), o);
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The toast shows a fixed message instead of error.getMessage(), so its
                        // text is the same for every kind of failure.
                        MessageUtil.showToast(getV().getContext(), "订单已取消");
                    }
                });
    }

    @Override
    public void onQueryRechargeOrder(final String orderId) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("orderId", orderId);
        Api.getApiService().onQueryRechargeOrder(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult o) {
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onQueryOrder(final int orderId) {
        // The id goes straight to the service call, and neither callback reaches the view; each
        // only writes a log line with the id.
        Api.getApiService().onQueryOrder(orderId).compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseResult) {

                        Log.e(orderId+"========9999=======","======="+"哈哈哈哈"+orderId);
                    }

                    @Override
                    protected void onFail(NetError error) {

                        Log.e(orderId+"==========7777======","======="+"哈哈哈哈"+orderId);
                    }
                });
    }
}
