/*
 * Adds a product to the shopping cart from the goods selection view and returns the updated cart
 * data to it. The parameters go into a key-sorted map, then through Api.getFullMap and the same
 * API transformer, scheduler and lifecycle chain used by the other presenters. A failure shows the
 * error message as a toast.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.GoodsSelectContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.CartObject;

import java.util.TreeMap;

public class GoodsSelectPresenter extends XPresent<GoodsSelectContract.IGoodsSelectView> implements GoodsSelectContract.IGoodsSelectPresenter {

    @Override
    public void onAddCart(int goodsId, int productId, int number) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("goodsId", goodsId);
        map.put("productId", productId);
        map.put("number", number);
        Api.getApiService()
                .onAddCart(Api.getFullMap(map))
                .compose(XApi.<BaseModel<CartObject>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CartObject>>getScheduler())
                .compose(getV().<BaseModel<CartObject>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CartObject>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CartObject> model) {
                        // The cart payload is forwarded without a null check, so the view receives
                        // whatever getData() returns.
                        getV().onAddCartSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
