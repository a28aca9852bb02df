/*
 * Pairs a mobile-binding view with its presenter, which sends an SMS code and then binds the
 * mobile number.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

/**
 * 绑定手机号契约
 *
 */
public interface BindMobileContract {
    interface IBindMobileView extends IView {
        void onSendSMSSuccess();
    }

    interface IBindMobilePresenter extends IPresent<IBindMobileView> {
        void onSendSMS(String mobile);

        /**
         * Has no matching success callback on the view, which only reports onSendSMSSuccess.
         */
        void onBindMobile(String mobile, String code, String userToken);
    }
}
