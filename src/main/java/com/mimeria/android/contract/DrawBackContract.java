/*
 * Pairs a refund view with its presenter. The presenter uploads files and then submits a refund
 * request. The view gets a plain upload signal and a success or failure result for the refund.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.BaseResult;

import java.io.File;
import java.util.List;

/**
 * 申请退款 售后资料反馈契约
 */
public interface DrawBackContract {
    interface IDrawBackView extends IView {
        /**
         * Takes no arguments, so any uploaded URLs are not passed back through this callback.
         */
        void onUploadSuccess();

        void onPayRefundSuccess(BaseResult baseResult);

        void onPayRefundFail(String message);
    }

    interface IDrawBackPresenter extends IPresent<IDrawBackView> {
        void onUpload(List<File> files);

        /**
         * Picture references are passed as a list of String URLs, and goodsId as a String.
         */
        void onPayRefund(int orderId, int typeId, String reason, List<String> picUrls, String description, String goodsId, String mobile);
    }
}
