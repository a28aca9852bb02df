/*
 * Pairs a brand-list view with a presenter whose single request returns brands wrapped in a
 * MoreResult.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.vo.BrandVo;

/**
 * 品牌列表契约
 *
 */
public interface BrandContract {
    interface IBrandView extends IView {
        void onLoadBrandListSuccess(MoreResult<BrandVo> moreResult);
    }

    interface IBrandPresenter extends IPresent<IBrandView> {
        /**
         * Takes no page or filter argument.
         */
        void onLoadBrandList();
    }
}
