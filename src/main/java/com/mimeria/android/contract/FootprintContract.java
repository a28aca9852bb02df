/*
 * Pairs a footprint view with a presenter that loads one page of browsing history at a time.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.vo.FootprintVo;

import java.util.List;

/**
 * 足迹契约
 *
 */
public interface FootprintContract {
    interface IFootprintView extends IView {
        /**
         * The MoreResult wraps a list of FootprintVo lists rather than single entries.
         */
        void onLoadFootprintListSuccess(MoreResult<List<FootprintVo>> moreResult);
    }

    interface IFootprintPresenter extends IPresent<IFootprintView> {
        /**
         * The caller chooses the page, and no page size is passed.
         */
        void onLoadFootprintList(int page);
    }
}
