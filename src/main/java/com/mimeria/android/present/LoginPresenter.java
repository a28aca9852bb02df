/*
 * Logs a user in with a mobile number and password, then loads and caches the profile before
 * telling the view that login succeeded. The success handler of onLogin stores the returned token
 * and sets the WX-login flag to false, then calls onLoadUserInfo, so the profile request starts
 * only after the token is refreshed. onLoadUserInfo caches the profile and nickname through
 * UserManager and then calls onLoginSuccess.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.android.lib.utils.net.secret.AESOperator;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.bean.UserInfoResult;
import com.mimeria.android.contract.LoginContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.AppManager;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.UserInfo;

import java.util.TreeMap;

public class LoginPresenter extends XPresent<LoginContract.ILoginView> implements LoginContract.ILoginPresenter {

    @Override
    public void onLogin(String mobile, String password) {
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("mobile", mobile);
        // The password is encrypted with the shared AESOperator instance before it goes into the
        // map; the mobile number is sent as given.
        map.put("password", AESOperator.getInstance().encrypt(password));
        Api.getApiService()
                .onLogin(Api.getFullMap(map))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult user) {
                        // The token is stored through AppUtils.refreshToken before the profile
                        // request starts, and onLoadUserInfo puts nothing into its own parameter
                        // map.
                        AppUtils.refreshToken(user.getToken());
                        AppManager.getInstance().setAsWXLogin(false);
                        onLoadUserInfo(user.getToken());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // One exact server message is replaced by a fixed message for the user;
                        // any other error text is shown unchanged.
                        if ("login fail thorw exception".equals(error.getMessage())) {
                            MessageUtil.showToast(getV().getContext(), "手机号码或密码有误,请重新输入!");
                        } else {
                            MessageUtil.showToast(getV().getContext(), error.getMessage());
                        }
                    }
                });
    }


    @Override
    public void onLoadUserInfo(String token) {
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService()
                .onLoadUserInfo(Api.getFullMap(map))
                .compose(XApi.<BaseModel<UserInfoResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<UserInfoResult>>getScheduler())
                .compose(getV().<BaseModel<UserInfoResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<UserInfoResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<UserInfoResult> model) {
                        UserInfoResult infoResult = model.getData();
                        if (infoResult != null) {
                            UserInfo userInfo = infoResult.getUserInfo();
                            if (userInfo != null) {
                                UserManager.getInstance().cacheUserInfo(userInfo);
                                UserManager.getInstance().cacheNickName(userInfo.getNickName());
                            }
                        }
                        // onLoginSuccess is called even when the payload or its user info is null;
                        // in that case nothing is cached.
                        getV().onLoginSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
