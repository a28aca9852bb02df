/*
 * Drives the search screen: it fetches the search index, clears history and then fetches the index
 * again, and runs goods searches by keyword, by category or by both. Each request builds its
 * parameters and calls the API service. The call is composed with XApi's transformer, XApi's
 * scheduler and the view's bindLifecycle, then subscribed with an ApiSubscriber. Its onNext hands
 * the data to the view and its onFail shows the error message as a toast. The three goods searches
 * share the one onSortCategoryGoodsList endpoint and differ only in whether they send keyword,
 * categoryId or both.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.SearchResult;
import com.mimeria.android.contract.SearchContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.ApiPageUtils;

import java.util.TreeMap;

public class SearchPresenter extends XPresent<SearchContract.ISearchView> implements SearchContract.ISearchPresenter {

    @Override
    public void onClearHistory() {
        // TreeMap keeps the parameters ordered by key; loginUser is sent as an empty string here
        // and in every search below.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("loginUser", "");

        Api.getApiService().onClearHistory(Api.getFullMap(map))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult searchResultBaseModel) {
                        // A successful clear does not call the view directly; it starts
                        // onLoadSearchIndex, so the view receives the refreshed index through
                        // onLoadSearchIndexSuccess.
                        onLoadSearchIndex();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadSearchIndex() {
        // Unlike the other calls in this class, this one passes null rather than a parameter map
        // built with Api.getFullMap.
        Api.getApiService().onLoadSearchIndex(null)
                .compose(XApi.<BaseModel<SearchResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<SearchResult>>getScheduler())
                .compose(getV().<BaseModel<SearchResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<SearchResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<SearchResult> searchResultBaseModel) {
                        // getData() is forwarded without a check, so a response without data
                        // reaches the view as null.
                        getV().onLoadSearchIndexSuccess(searchResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onSearchByKeyword(String keyword, String sort, String order, final boolean isFirst) {

        TreeMap<String, Object> map = new TreeMap<>();
        map.put("loginUser", "");
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("order", order);
        // size is fixed at 100 for all three goods searches, and no page number is sent; for
        // keyword "shoe", sort "price" and order "asc" the map holds keyword, loginUser, order,
        // size and sort in that key order.
        map.put("size", 100);

        Api.getApiService().onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils pageUtilsBaseModel) {
                        // A response with no data ends here, so the view gets neither success
                        // callback.
                        if (pageUtilsBaseModel.getData() == null) {
                            return;
                        }
                        // isFirst picks the callback: true sends both the goods list and the
                        // filter categories to onSearchByKeywordSuccess, false sends only the
                        // goods list through onSearchByCategoryIdSuccess, the same callback the
                        // category searches use.
                        if (isFirst) {
                            // The response data is non-null here.
                            getV().onSearchByKeywordSuccess(pageUtilsBaseModel.getData().getGoodsList(), pageUtilsBaseModel.getData().getFilterCategory());
                        } else {
                            getV().onSearchByCategoryIdSuccess(pageUtilsBaseModel.getData().getGoodsList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onSearchByCategoryId(int categoryId, String sort, String order) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("loginUser", "");
        // This is the same request as the keyword search, but with categoryId in place of keyword;
        // the int is boxed into the map as an Integer.
        map.put("categoryId", categoryId);
        map.put("sort", sort);
        map.put("order", order);
        map.put("size", 100);

        Api.getApiService().onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils pageUtilsBaseModel) {
                        // The data is null-checked before its goods list is read; with no data the
                        // view hears nothing.
                        if (pageUtilsBaseModel.getData() != null) {
                            getV().onSearchByCategoryIdSuccess(pageUtilsBaseModel.getData().getGoodsList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onSearchByCategoryIdAndKeyword(int categoryId, String keyword, String sort, String order) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("loginUser", "");
        // Both filters go into one request, with every other parameter the same as in the two
        // searches above.
        map.put("categoryId", categoryId);
        map.put("keyword", keyword);
        map.put("sort", sort);
        map.put("order", order);
        map.put("size", 100);

        Api.getApiService().onSortCategoryGoodsList(Api.getFullMap(map))
                .compose(XApi.<ApiPageUtils>getApiTransformer(getV().getContext()))
                .compose(XApi.<ApiPageUtils>getScheduler())
                .compose(getV().<ApiPageUtils>bindLifecycle())
                .subscribe(new ApiSubscriber<ApiPageUtils>(getV().getContext()) {
                    @Override
                    public void onNext(ApiPageUtils pageUtilsBaseModel) {
                        if (pageUtilsBaseModel.getData() != null) {
                            // Results arrive in onSearchByCategoryIdSuccess, so from the callback
                            // alone the view cannot tell this search from a category-only one.
                            getV().onSearchByCategoryIdSuccess(pageUtilsBaseModel.getData().getGoodsList());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
