/*
 * Pairs a brand goods view with its presenter. The presenter loads the goods for one brand and
 * also the brand list. Each load has its own success callback.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.vo.BrandVo;
import com.mimeria.android.vo.GoodsVo;

/**
 * 品牌商品列表契约
 *
 */
public interface BrandGoodsListContract {
    interface IBrandGoodsListView extends IView {
        void onLoadBrandGoodsListSuccess(MoreResult<GoodsVo> moreResult);

        void onLoadBrandListSuccess(MoreResult<BrandVo> moreResult);
    }

    interface IBrandGoodsListPresenter extends IPresent<IBrandGoodsListView> {
        /**
         * The brand id is passed as a String.
         */
        void onLoadBrandGoodsList(String brandId);

        /**
         * Returns brands in the same MoreResult wrapper that BrandContract uses.
         */
        void onLoadBrandList();
    }
}
