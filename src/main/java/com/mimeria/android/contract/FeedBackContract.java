/*
 * Pairs a feedback view with a presenter that saves a feedback message and reports success or
 * failure.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

/**
 * 反馈契约
 *
 */
public interface FeedBackContract {
    interface IFeedBackView extends IView {
        void onSaveFeedBackSuccess();

        void onSaveFeedBackFail(String message);
    }

    interface IFeedBackPresenter extends IPresent<IFeedBackView> {
        /**
         * hasPicture is an int flag, and picUrls is a single String rather than a list.
         */
        void onSaveFeedBack(String message, int hasPicture, String picUrls);
    }
}
