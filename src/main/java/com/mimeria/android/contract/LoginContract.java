/*
 * Pairs a login view with a presenter that logs in with a mobile number and password and loads
 * user info by token.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

/**
 * 登录契约
 *
 */
public interface LoginContract {
    interface ILoginView extends IView {
        void onLoginSuccess();
    }

    interface ILoginPresenter extends IPresent<ILoginView> {
        void onLogin(String mobile,String password);

        /**
         * Takes the token explicitly and has no matching callback on the view.
         */
        void onLoadUserInfo(String token);
    }
}
