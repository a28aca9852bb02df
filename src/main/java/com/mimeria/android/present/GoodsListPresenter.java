/*
 * Loads a category's goods with sort and price filters, and loads a single category by id, passing
 * each response to the view. Both methods fill a key-sorted parameter map, pass it through
 * Api.getFullMap and the same transformer chain, and show the error message as a toast on failure.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.contract.GoodsListContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.ApiPageUtils;

import java.util.TreeMap;

public class GoodsListPresenter extends XPresent<GoodsListContract.IGoodsListView> implements GoodsListContract.IGoodsListPresenter {

    @Override
    public void onSortGoodsList(String categoryId, String sort, String order, String startPrice, String endPrice) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("categoryId", categoryId);
        // Besides the caller's category, sort, order and price bounds, every request sends fixed
        // values: isNew and isHot 0, an empty keyword and loginUser, and size 100. No page key is
        // put into the map.
        map.put("isNew", 0);
        map.put("isHot", 0);
        map.put("keyword", "");
        map.put("loginUser", "");
        map.put("sort", sort);
        map.put("order", order);
        // The price bounds are sent as strings exactly as received, including null or empty
        // values.
        map.put("startPrice", startPrice);
        map.put("endPrice", endPrice);
        map.put("size", 100);
        Api.getApiService()
                .onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils allBean) {
                        // The second argument is always false for this sorted load.
                        getV().onLoadGoodsListSuccess(allBean, false);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadGoodsCategory(String id) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("id", id);
        Api.getApiService()
                .onLoadGoodsCategory(Api.getFullMap(map))
                .compose(XApi.<BaseModel<CategoryResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CategoryResult>>getScheduler())
                .compose(getV().<BaseModel<CategoryResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CategoryResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CategoryResult> model) {
                        // The category payload is forwarded without a null check.
                        getV().onLoadGoodsCategorySuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
