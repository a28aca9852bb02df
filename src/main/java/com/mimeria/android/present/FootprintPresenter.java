/*
 * Fetches one page of footprint entries and hands the result to the attached view. The service
 * call passes through the API transformer, the scheduler transformer and the view's lifecycle
 * binding, in that order, before an ApiSubscriber is attached. The view is looked up through
 * getV() both when the request is built and again inside each callback.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.FootprintContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.FootprintVo;

import java.util.List;

public class FootprintPresenter extends XPresent<FootprintContract.IFootprintView> implements FootprintContract.IFootprintPresenter {
    @Override
    public void onLoadFootprintList(int page) {
        // The request is sent with the arguments null, the requested page and 50.
        Api.getApiService()
                .onLoadFootprintList(null,page,50)
                .compose(XApi.<BaseModel<MoreResult<List<FootprintVo>>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<List<FootprintVo>>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<List<FootprintVo>>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<List<FootprintVo>>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<List<FootprintVo>>> model) {
                        // The page result is forwarded as is, with no null check on the data
                        // payload, so the view must cope with a null result.
                        getV().onLoadFootprintListSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
