/*
 * Pairs a new-goods list view with its presenter. The presenter loads a page of new goods with
 * categories, a banner and re-sorted pages. Failures from any of them share the single onFail
 * callback.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

/**
 * 新品列表契约
 *
 */
public interface NewsGoodsListContract {
    interface INewsGoodsListView extends IView {
        /**
         * The first load delivers both the category list and the goods. Re-sorting delivers goods
         * only.
         */
        void onLoadNewsGoodsListSuccess(List<CategoryVo> categoryList, List<GoodsVo> newsGoodsList);

        void onSortNewsGoodsListSuccess(List<GoodsVo> newsGoodsList);

        void onLoadNewsGoodsBannerSuccess(String newsBanner);

        void onFail(String message);
    }

    interface INewsGoodsListPresenter extends IPresent<INewsGoodsListView> {
        void onLoadNewsGoodsList(int page, int size);

        void onLoadNewsGoodsBanner();

        /**
         * Adds currentSortType, order and sort to the page and size used by onLoadNewsGoodsList.
         */
        void onSortNewsGoodsList(int page, int size, int currentSortType, String order, String sort);
    }
}
