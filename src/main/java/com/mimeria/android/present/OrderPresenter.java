/*
 * Presenter for the paged order list, order deletion and a filtered order query, all reported to
 * IOrderView. onLoadOrderList, onRefreshData and onLoadMoreData all call the same onLoadOrderList
 * service with the caller's pageNum and pageSize. They differ in the subscriber constructor they
 * use, in which view callback receives the list, and in how they handle failures. A response whose
 * data or inner list is null is treated as a load failure and only shown as a toast. On a network
 * failure refresh and load-more still call their view callback with null, while the first load
 * only shows a toast.
 */
package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.OrderContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.OrderVo;

import java.util.TreeMap;

public class OrderPresenter extends XPresent<OrderContract.IOrderView> implements OrderContract.IOrderPresenter {

    @Override
    public void onLoadOrderList(int pageNum, int pageSize) {
        Api.getApiService().onLoadOrderList(pageNum, pageSize)
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<OrderVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<OrderVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<OrderVo>> o) {
                        // o.getData() is the MoreResult wrapper and its own getData() is the list;
                        // both levels are checked, so a response carrying a MoreResult with a null
                        // list goes to the toast branch.
                        if (o.getData() != null && o.getData().getData() != null) {
                            Log.e("_________66_++++++==", "onFail:========== " + String.valueOf(o.getData()));
                            getV().onRefreshDataSuccess(o.getData().getData());
                        } else {
                            MessageUtil.showToast(getV().getContext(), "数据加载失败");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        Log.e("__________++++++==", "onFail:========== " + error.getMessage());
                        // On failure the view gets no callback here, only a toast with fixed text.
                        MessageUtil.showToast(getV().getContext(), "11111111");
                    }
                });
    }

    @Override
    public void onRefreshData(int pageNum, int pageSize) {
        Api.getApiService().onLoadOrderList(pageNum, pageSize)
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<OrderVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<OrderVo>>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<MoreResult<OrderVo>> o) {
                        if (o.getData() != null && o.getData().getData() != null) {
                            getV().onRefreshDataSuccess(o.getData().getData());
                        } else {
                            // In this branch the view receives only the toast and no callback,
                            // unlike onFail below, which passes null.
                            MessageUtil.showToast(getV().getContext(), "数据加载失败");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), "2222222222");
                        // A null list only ends the refresh or load-more in progress.
                        getV().onRefreshDataSuccess(null);
                    }
                });
    }

    @Override
    public void onLoadMoreData(int pageNum, int pageSize) {
        Api.getApiService().onLoadOrderList(pageNum, pageSize)
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<OrderVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<OrderVo>>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<MoreResult<OrderVo>> o) {
                        if (o.getData() != null && o.getData().getData() != null) {
                            // The view receives only this page's items; joining them with earlier
                            // pages is not done here.
                            getV().onLoadMoreDataSuccess(o.getData().getData());
                        } else {
                            MessageUtil.showToast(getV().getContext(), "数据加载失败");
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), "44444444444");
                        // A null list only ends the refresh or load-more in progress.
                        getV().onLoadMoreDataSuccess(null);
                    }
                });
    }

    @Override
    public void onDeleteOrder(int orderId) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("orderId", orderId);
        Api.getApiService().onDeleteOrder(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult o) {
                        MessageUtil.showToast(getV().getContext(), o.getData());
                        getV().onDeleteOrderSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), "55555555555");
                    }
                });
    }

    @Override
    public void onOrderQuery() {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("ordertype", 4);
        Api.getApiService().onOrderQuery(Api.getFullMap(param))
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<OrderVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<OrderVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<OrderVo>>>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseModel<MoreResult<OrderVo>> o) {
                        // Only the outer data is checked, so the inner list can reach
                        // onOrderQuerySuccess as null, unlike the three list loaders above.
                        if (o.getData() != null) {
                            getV().onOrderQuerySuccess(o.getData().getData());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), "666666666666");
                    }
                });
    }
}
