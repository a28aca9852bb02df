/*
 * Declares registration and password-reset requests for a presenter, plus the view that reports
 * back. Only registering and sending the registration code have view callbacks, so neither reset
 * request has a success method here.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

public interface RegisterContract {
    interface IRegisterPresenter extends IPresent<IRegisterView> {
        //注册账号
        void onRegister(String mobile, String password, String smsCode, String recommendMobile, String nickname);
        //获取短信验证码
        void onSendSMSCode(String mobile);

        //修改账户密码
        void onResetPassword(String password, String password2, String code);

        //获取重置密码的短信验证码
        void resetPasswordSMSCode(String mobile);
    }

    interface IRegisterView extends IView {
        void onRegisterSuccess(String message);

        void onSendSMSCodeSuccess(String data);
    }
}
