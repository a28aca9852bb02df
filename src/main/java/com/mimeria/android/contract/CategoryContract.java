/*
 * Pairs a category screen view with its presenter. The presenter loads the full catalog, the
 * details of one category and a goods count. Each request has its own success callback on the
 * view.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.CatalogResult;
import com.mimeria.android.vo.CategoryVo;

/**
 * 分类列表契约
 *
 */
public interface CategoryContract {
    interface ICategoryView extends IView {
        void onLoadIndexCategorySuccess(CatalogResult catalog);

        //请求当前分类信息
        void onLoadCatalogCurrentSuccess(CategoryVo category);

        /**
         * The count arrives as a String, the same type GoodsCountResult stores.
         */
        void onLoadGoodsCountSuccess(String goodsCount);
    }

    interface ICategoryPresenter extends IPresent<ICategoryView> {
        //获取分类列表
        void onLoadIndexCategory();

        //获取商品数量
        void onLoadGoodsCount();

        //获取当前分类信息
        void onLoadCatalogCurrent(int categoryId);
    }
}
