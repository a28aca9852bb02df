/*
 * Submits user feedback. The mobile number, a type and the content go into a sorted map, pass
 * through Api.getFullMap and the XApi chain, and both success and failure are reported to the
 * view.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.contract.FeedBackContract;
import com.mimeria.android.http.Api;

import java.util.TreeMap;

public class FeedBackPresenter extends XPresent<FeedBackContract.IFeedBackView> implements FeedBackContract.IFeedBackPresenter {
    @Override
    public void onSaveFeedBack(String mobile, int type, String content) {
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("mobile", mobile);
        // The type argument is sent under the index key.
        params.put("index", type);
        params.put("content", content);
        Api.getApiService().onSaveFeedBack(Api.getFullMap(params))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        getV().onSaveFeedBackSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onSaveFeedBackFail(error.getMessage());
                    }
                });
    }
}
