/*
 * Presenter that loads, confirms and cancels a single order by id and hands each server result to
 * the attached IOrderDetailView. Every request follows one pattern: an Api service call, then the
 * library's API transformer, scheduler and the view's bindLifecycle composed in that order, then
 * an ApiSubscriber whose onNext forwards data to the view and whose onFail shows the error message
 * as a toast. onQueryOrder chains into onLoadOrderDetail, so the detail is reloaded however the
 * query ends. Each callback reads the view again through getV(), so a view must be attached before
 * any of these methods is called.
 */
package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.OrderDetailContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.OrderObjectVo;

import java.util.TreeMap;

public class OrderDetailPresenter extends XPresent<OrderDetailContract.IOrderDetailView> implements OrderDetailContract.IOrderDetailPresenter {



    /**
     * The order id is passed straight to the service call rather than through a parameter map, and
     * it is final so the anonymous subscriber can capture it.
     */
    @Override
    public void onLoadOrderDetail(final int orderId) {
        Api.getApiService().onLoadOrderDetail(orderId)
                .compose(XApi.<BaseModel<OrderObjectVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<OrderObjectVo>>getScheduler())
                .compose(getV().<BaseModel<OrderObjectVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<OrderObjectVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<OrderObjectVo> o) {
                        Log.e("==========___________-", "onNext:___________=========== 6666"+orderId);
                        // The payload goes to the view with no null check, so a response without
                        // data reaches onLoadOrderDetailSuccess as null.
                        getV().onLoadOrderDetailSuccess(o.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onConfirmOrder(int orderId) {
        // The TreeMap keeps its keys sorted; here it holds only orderId before Api.getFullMap
        // builds the map that is actually sent.
        TreeMap<String,Object> param = new TreeMap<>();
        param.put("orderId", orderId);
        Api.getApiService().onConfirmOrder(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult o) {
                        // The BaseResult's getData value goes to the view unchanged; the rest of
                        // the response is not read.
                        getV().onConfirmOrderSuccess(o.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    /**
     * Mirrors onConfirmOrder: same parameter map and composition, with only the service method and
     * the view callback changed.
     */
    @Override
    public void onCancelOrder(int orderId) {
        TreeMap<String,Object> param = new TreeMap<>();
        param.put("orderId", orderId);
        Api.getApiService().onCancelOrder(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult o) {
                        getV().onCancelOrderSuccess(o.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    /**
     * Both outcomes call onLoadOrderDetail with the same id, so the query's own result is never
     * read and the view's detail is refreshed either way.
     */
    @Override
    public void onQueryOrder(final int orderId) {
        Api.getApiService().onQueryOrder(orderId).compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        onLoadOrderDetail(orderId);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // A failed query shows no toast here; a toast appears only if the
                        // follow-up detail request fails too.
                        onLoadOrderDetail(orderId);
                    }
                });
    }
}
