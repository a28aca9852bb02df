/*
 * Declares one request keyed by a current category id, and a view callback that receives a single
 * CategoryVo.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CategoryVo;

public interface SubCategoryContract {
    interface ISubCategoryPresenter extends IPresent<ISubCategoryView> {
        void onLoadCatalogCurrent(int current_category_id);
    }

    interface ISubCategoryView extends IView {
        void onLoadCatalogCurrentSuccess(CategoryVo catelogCurrent);
    }
}
