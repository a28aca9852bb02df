/*
 * Pairs a goods list view with a presenter that loads category data and fetches sorted or filtered
 * goods pages.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.CategoryResult;
import com.mimeria.android.vo.ApiPageUtils;

/**
 * 商品列表契约
 *
 */
public interface GoodsListContract {
    interface IGoodsListView extends IView {
        /**
         * isRefresh tells the view whether the page replaces the list or adds to it.
         */
        void onLoadGoodsListSuccess(ApiPageUtils pageUtils,
                                    boolean isRefresh);

        void onLoadGoodsCategorySuccess(CategoryResult catalogList);
    }

    interface IGoodsListPresenter extends IPresent<IGoodsListView> {
        void onLoadGoodsCategory(String categoryId);

        /**
         * Every filter, including categoryId and brandId, is passed as a String.
         */
        void onSortGoodsList(String order, String categoryId, String sortName,
                             String keyword, String brandId);
    }
}
