/*
 * Drives the new-user goods screen: a banner image plus a goods list with category filters that
 * can be re-sorted. Both list methods call the same onSortCategoryGoodsList endpoint and differ
 * only in the parameters they send and in what they pass back. The banner call sends no parameters
 * at all. Every failure is handed to the view's onFail with the error text rather than shown as a
 * toast, so the view decides how to present it.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.NewsGoodsResult;
import com.mimeria.android.contract.NewsGoodsListContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.vo.ApiPageUtils;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;
import java.util.TreeMap;

/**
 * @描述 新用户专享
 */
public class NewsGoodsListPresenter extends XPresent<NewsGoodsListContract.INewsGoodsListView> implements NewsGoodsListContract.INewsGoodsListPresenter {

    @Override
    public void onLoadNewsGoodsBanner() {
        Api.getApiService().onLoadNewsGoodsBanner()
                .compose(XApi.<BaseModel<NewsGoodsResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<NewsGoodsResult>>getScheduler())
                .compose(getV().<BaseModel<NewsGoodsResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<NewsGoodsResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<NewsGoodsResult> result) {
                        // Both the data and its bannerInfo must be present; if either is missing,
                        // the view receives nothing, not even a failure.
                        if (result.getData()!=null&&result.getData().getBannerInfo()!=null){
                            getV().onLoadNewsGoodsBannerSuccess(result.getData().getBannerInfo().getImgUrl());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().onFail(e.getMessage());
                    }
                });
    }

    @Override
    public void onLoadNewsGoodsList(int isNew,int isHot) {
        // TreeMap keeps the keys in sorted order whatever order they are put in, which fixes the
        // order in which getFullMap sees them.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("isNew", isNew);
        map.put("isHot", isHot);
        // At most 100 items are asked for in one request, and keyword, sort and order are sent as
        // empty strings; no categoryId is sent on this first load.
        map.put("size", 100);
        map.put("keyword", "");
        map.put("sort", "");
        map.put("order", "");
        Api.getApiService().onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils result) {
                        if (result.getData()!=null){
                            List<GoodsVo> goodsVoList = result.getData().getGoodsList();
                            List<CategoryVo> categoryVo = result.getData().getFilterCategory();
                            // Both lists go to the view together, and either may be null if the
                            // server omits it; this first load is the only place the category
                            // filter list is passed on.
                            getV().onLoadNewsGoodsListSuccess(categoryVo,goodsVoList);
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                            getV().onFail(e.getMessage());
                    }
                });
    }

    @Override
    public void onSortNewsGoodsList(int isNew,int isHot,int categoryId, String sort, String order) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("isNew", isNew);
        map.put("isHot", isHot);
        // Unlike the first load, this request adds categoryId, sort and order, and only the goods
        // list is handed back, so categories are not delivered again.
        map.put("categoryId", categoryId);//分类id
        map.put("sort", sort);
        map.put("order", order);
        map.put("size", 100);
        Api.getApiService().onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils result) {
                        if (result.getData()!=null){
                            getV().onSortNewsGoodsListSuccess(result.getData().getGoodsList());
                        }
                    }

                    @Override
                    protected void onFail(NetError e) {
                        getV().onFail(e.getMessage());
                    }
                });
    }

}
