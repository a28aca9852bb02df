/*
 * Declares search requests over the search index, by keyword, by category id or by both, plus
 * clearing the history. It also declares the view callbacks that receive their results.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.SearchResult;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public interface SearchContract {

    interface ISearchPresenter extends IPresent<ISearchView> {
        void onLoadSearchIndex();
        void onClearHistory();
        void onSearchByKeyword(String keyword,String brandId,String size, boolean isFresh);
        void onSearchByCategoryId(int categoryId,String brandId,String keyword);
        void onSearchByCategoryIdAndKeyword(int category_id, String brandId,String size,String keyword);
    }

    interface ISearchView extends IView {
        void onLoadSearchIndexSuccess(SearchResult searchResult);
        void onClearHistorySuccess();
        /**
         * Keyword search returns a brand list of CategoryVo alongside the goods, while category
         * search returns goods alone. onSearchByCategoryIdAndKeyword has no callback of its own.
         */
        void onSearchByKeywordSuccess(List<GoodsVo> goodsList,List<CategoryVo> brandList);
        void onSearchByCategoryIdSuccess(List<GoodsVo> goodsList);
    }
}
