/*
 * Submits a refund application for an order. onPayRefund packs the order id, apply type, reason,
 * image list, explanation and both prices into a sorted map. It sends the map through
 * Api.getFullMap and the XApi transformer, scheduler and lifecycle chain, and reports success or
 * failure to the view.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.DrawBackContract;
import com.mimeria.android.http.Api;

import java.io.File;
import java.util.List;
import java.util.TreeMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DrawBackPresenter extends XPresent<DrawBackContract.IDrawBackView> implements DrawBackContract.IDrawBackPresenter {
    @Override
    public void onPayRefund(int orderId, int applyType, String applyReason, List<String> imagesList, String applyExplain, String applyPrice, String originalPrice) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("orderId", orderId);
        params.put("applyType", applyType);
        params.put("applyReason", applyReason);
        // imagesList goes in as the List object itself. How it is serialized is left to
        // Api.getFullMap and the service.
        params.put("imagesList", imagesList);
        params.put("applyExplain", applyExplain);
        // Both prices stay Strings and are sent unparsed.
        params.put("applyPrice", applyPrice);
        params.put("originalPrice", originalPrice);
        Api.getApiService().onPayRefund(Api.getFullMap(params))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        getV().onPayRefundSuccess(baseResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onPayRefundFail(error.getMessage());
                    }
                });
    }

    @Override
    public void onUpload(List<File> filePaths) {
        TreeMap<String, Object> maps = new TreeMap<>();
        for (File file : filePaths) {
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data; charset=utf-8"), file);
            maps.put("file", requestBody1);
        }
    }

}
