/*
 * Loads data for a category screen: the index catalog, a total goods count, and the category for a
 * given id. The three requests are independent of each other and share no state. Each goes through
 * the XApi transformer, scheduler and the view's lifecycle binding, then unwraps its response and
 * calls its own view callback. Failures only toast the error message.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.CatalogResult;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.bean.GoodsCountResult;
import com.mimeria.android.contract.CategoryContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;

public class CategoryPresenter extends XPresent<CategoryContract.ICategoryView> implements CategoryContract.ICategoryPresenter {
    @Override
    public void onLoadIndexCategory() {
        // Takes no parameters, and the whole CatalogResult goes to the view.
        Api.getApiService().onLoadIndexCategory()
                .compose(XApi.<BaseModel<CatalogResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CatalogResult>>getScheduler())
                .compose(getV().<BaseModel<CatalogResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CatalogResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CatalogResult> catalogResultBaseModel) {
                        getV().onLoadIndexCategorySuccess(catalogResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadGoodsCount() {
        Api.getApiService().onLoadGoodsCount()
                .compose(XApi.<BaseModel<GoodsCountResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<GoodsCountResult>>getScheduler())
                .compose(getV().<BaseModel<GoodsCountResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<GoodsCountResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<GoodsCountResult> goodsCountResultBaseModel) {
                        // Only getGoodsCount is taken from the response data; the rest of
                        // GoodsCountResult is not passed on.
                        getV().onLoadGoodsCountSuccess(goodsCountResultBaseModel.getData().getGoodsCount());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadCatalogCurrent(int id) {
        // The id goes directly into the API call rather than a parameter map, so Api.getFullMap is
        // not involved here.
        Api.getApiService().onLoadCatalogCurrent(id)
                .compose(XApi.<BaseModel<CategoryResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CategoryResult>>getScheduler())
                .compose(getV().<BaseModel<CategoryResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CategoryResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CategoryResult> categoryVoBaseModel) {
                        // Only getCurrentCategory reaches the view; other fields of CategoryResult
                        // are not passed on.
                        getV().onLoadCatalogCurrentSuccess(categoryVoBaseModel.getData().getCurrentCategory());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // As in the other two calls, the view gets no failure callback, only a
                        // toast.
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
