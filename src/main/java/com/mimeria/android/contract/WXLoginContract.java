/*
 * Declares login requests that take a code, a token with an openId, or a WXLoginUserInfoVo. The
 * view is told of success with an AuthResult or of failure with a message string.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.AuthResult;
import com.mimeria.android.vo.WXLoginUserInfoVo;

public interface WXLoginContract {

    interface IWXLoginPresenter extends IPresent<IWXLoginView> {
        void onGetAccessToken(String code);
        void onLoadUserInfo(String token,String openId);
        void onWXLogin(WXLoginUserInfoVo userInfo);
    }

    interface IWXLoginView extends IView {
        void onWXLoginSuccess(AuthResult userInfo);
        void onWXLoginFail(String msg);
    }
}
