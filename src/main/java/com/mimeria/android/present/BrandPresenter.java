/*
 * Fetches the brand list for a brand screen in one request made with the literal 100. The
 * MoreResult of BrandVo goes to onLoadBrandListSuccess, and a failure shows the error message as a
 * toast.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.BrandContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.BrandVo;

public class BrandPresenter extends XPresent<BrandContract.IBrandView> implements BrandContract.IBrandPresenter {

    @Override
    public void onLoadBrandList() {
        // Same chain order as the other presenters: API transformer, then scheduler, then the
        // view's lifecycle binding, and only then subscribe.
        Api.getApiService().onLoadBrandList(100)
                .compose(XApi.<BaseModel<MoreResult<BrandVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<BrandVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<BrandVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<BrandVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<BrandVo>> brandResultBaseModel) {
                        // getData is handed over as is, with no filtering or copying in the
                        // presenter.
                        getV().onLoadBrandListSuccess(brandResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
