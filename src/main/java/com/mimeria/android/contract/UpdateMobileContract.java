/*
 * Declares sending a code to a mobile number and updating the number with that code. Unlike most
 * contracts here, the view has both a fail and a success callback for each request, and each
 * carries a string.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

public interface UpdateMobileContract {

    interface IUpdateMobilePresenter extends IPresent<IUpdateMobileView>{
        void sendCode(String mobile);
        void updateMobile(String mobile,String code);
    }

    interface IUpdateMobileView extends IView {

        void onSendCodeSuccess(String s);
        void onSendCodeFail(String s);
        void onUpdateMobileSuccess(String s);
        void onUpdateMobileFail(String s);

    }

}
