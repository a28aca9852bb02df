/*
 * Loads one category by id and passes its current category to the sub-category view. The id goes
 * straight to onLoadCatalogCurrent on the API service, with no parameter map. The call is composed
 * with XApi's transformer, XApi's scheduler and the view's lifecycle binding, and errors are shown
 * as a toast.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.contract.SubCategoryContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;

public class SubCategoryPresenter extends XPresent<SubCategoryContract.ISubCategoryView> implements SubCategoryContract.ISubCategoryPresenter {
    @Override
    public void onLoadCatalogCurrent(int categoryId) {
        Api.getApiService().onLoadCatalogCurrent(categoryId)
                .compose(XApi.<BaseModel<CategoryResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CategoryResult>>getScheduler())
                .compose(getV().<BaseModel<CategoryResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CategoryResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CategoryResult> data) {
                        // getCurrentCategory() is read from the response data with no null check,
                        // and only that value, not the whole CategoryResult, reaches the view.
                        getV().onLoadCatalogCurrentSuccess(data.getData().getCurrentCategory());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
