/*
 * Loads one brand's goods and the list of brands for a brand goods screen. The two methods are
 * independent. Each runs through the XApi transformer, scheduler and the view's lifecycle binding,
 * then unwraps the response with getData and hands it to its own view callback. Any failure
 * becomes a toast of the error message.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.contract.BrandGoodsListContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.BrandVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.TreeMap;

public class BrandGoodsListPresenter extends XPresent<BrandGoodsListContract.IBrandGoodsListView> implements BrandGoodsListContract.IBrandGoodsListPresenter {
    @Override
    public void onLoadBrandGoodsList(String brandId) {
        // Only brandId varies. isNew and isHot are fixed at 0, and keyword, loginUser, sort and
        // order are empty strings. size is fixed at 100, and no page key is sent, so each call
        // yields one response for the view.
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("brandId", brandId);
        params.put("isNew", 0);
        params.put("isHot", 0);
        params.put("keyword", "");
        params.put("loginUser", "");
        params.put("sort", "");
        params.put("order", "");
        params.put("size", 100);
        Api.getApiService().onLoadBrandGoodsList(Api.getFullMap(params))
                .compose(XApi.<BaseModel<MoreResult<GoodsVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<GoodsVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<GoodsVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<GoodsVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<GoodsVo>> moreResultBaseModel) {
                        // The whole MoreResult, not just a list from it, goes to the view, so any
                        // other fields it carries stay available there.
                        MoreResult<GoodsVo> moreResult = moreResultBaseModel.getData();
                        getV().onLoadBrandGoodsListSuccess(moreResult);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadBrandList() {
        // Requests with the literal 100 and passes the MoreResult of BrandVo straight to the view.
        // The same call and handling appear in BrandPresenter.
        Api.getApiService().onLoadBrandList(100)
                .compose(XApi.<BaseModel<MoreResult<BrandVo>>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<MoreResult<BrandVo>>>getScheduler())
                .compose(getV().<BaseModel<MoreResult<BrandVo>>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<MoreResult<BrandVo>>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<MoreResult<BrandVo>> moreResultBaseModel) {
                        getV().onLoadBrandListSuccess(moreResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
