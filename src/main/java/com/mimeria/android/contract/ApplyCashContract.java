/*
 * Pairs a cash-application view with its presenter. The presenter queries the amount that can be
 * applied for, uploads a supporting image and submits the application. Results come back through
 * the view callbacks.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

import java.io.File;

/**
 * 申请提现契约
 */
public interface ApplyCashContract {
    interface IApplyCashView extends IView {
        void onQueryCanApplyCashSuccess(double canApplyCash);

        /**
         * Receives the uploaded file's location as a String.
         */
        void onUploadSuccess(String url);

        void onApplyCashSuccess(String message);

        /**
         * Only the application step has a failure callback here. The query and upload steps report
         * success only.
         */
        void onApplyCashFail(String message);
    }

    interface IApplyCashPresenter extends IPresent<IApplyCashView> {
        //查询提现金额
        void onQueryCanApplyCash();

        //上传申请资料
        void onUpload(File image);

        //申请提现
        void onApplyCash(String userName, String userMobile, int cardType, String cardNo, String bankName);
    }
}
