/*
 * Runs the shopping cart's server calls: load, quantity update, delete and check-state change.
 * Each call builds its parameters where it has any and goes through the API service. The call is
 * composed with XApi's transformer, XApi's scheduler and the view's bindLifecycle. It is then
 * subscribed with an ApiSubscriber whose onFail shows the error message as a toast. Load and
 * check-state changes build their subscriber with two extra false arguments, while update and
 * delete use the constructor that takes only the context.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseData;
import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.ShopCartContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.CartObject;

import java.util.TreeMap;

/**
 * Load and check-state changes report back through onLoadShopCartSuccess, update through
 * onUpdateShopCartSuccess and delete through onDeleteShopCartSuccess.
 */
public class ShopCartPresenter extends XPresent<ShopCartContract.IShopCartView> implements ShopCartContract.IShopCartPresenter {
    @Override
    public void onLoadShopCart() {

        // Loading sends no parameter map, unlike the other three calls.
        Api.getApiService().onLoadShopCart()
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext(),false,false) {
                    @Override
                    public void onNext(BaseModel<CartObject> data) {
                        // getData() is passed unchecked, so a response without data reaches the
                        // view as null.
                        getV().onLoadShopCartSuccess(data.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onUpdateShopCart(int goodsId, int productId, int number, int id) {
        // goodsId, productId, number and id are all sent as integers; number is forwarded exactly
        // as given, with no range check in this method.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        map.put("id", id);

        Api.getApiService().onUpdateShopCart(Api.getFullMap(map))
                .compose(XApi.<BaseModel<BaseData<CartObject>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<BaseData<CartObject>>>getScheduler())
                .compose(getV().<BaseModel<BaseData<CartObject>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<BaseData<CartObject>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<BaseData<CartObject>> result) {
                        // The view is called only when both the wrapper data and its list are
                        // non-null, and it receives the list rather than the whole BaseData.
                        if (result.getData()!=null&&result.getData().getList()!=null){
                            getV().onUpdateShopCartSuccess(result.getData().getList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onDeleteShopCart(String productIds) {
        TreeMap<String, Object> map = new TreeMap<>();
        // productIds is a single string, so one request can name several products; its format is
        // up to the caller.
        map.put("productIds", productIds);

        Api.getApiService().onDeleteShopCart(Api.getFullMap(map))
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CartObject> baseResult) {
                        // The delete response is forwarded without a null check, so missing data
                        // reaches the view as null.
                        getV().onDeleteShopCartSuccess(baseResult.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onCartChecked(String productIds, int isChecked) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("productIds", productIds);
        // isChecked is an int flag sent as given, and productIds carries the same single-string
        // form as in delete.
        map.put("isChecked", isChecked);

        Api.getApiService().onCartChecked(Api.getFullMap(map))
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext(),false,false) {
                    @Override
                    public void onNext(BaseModel<CartObject> data) {
                        // The response has the same CartObject shape as a load, so the view
                        // redraws the cart through the load callback rather than a separate one.
                        getV().onLoadShopCartSuccess(data.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
