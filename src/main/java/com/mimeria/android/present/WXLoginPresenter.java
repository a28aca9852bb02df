/*
 * Runs a three-step WeChat sign-in chain. An authorization code is exchanged for an access token
 * and openid, those fetch the WeChat user profile, and that profile is sent to the app's own
 * server for an app login. Each step starts the next one from its onNext, so the steps run
 * strictly in order. A failure at any step ends the chain and calls the view's onWXLoginFail with
 * the error message. Only the last step changes app state: it stores the returned token before the
 * view hears of success.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.WXLoginContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.vo.AuthResult;
import com.mimeria.android.vo.WXLoginUserInfoVo;
import com.mimeria.android.vo.WXLoginVo;

import java.util.TreeMap;

public class WXLoginPresenter extends XPresent<WXLoginContract.IWXLoginView> implements WXLoginContract.IWXLoginPresenter {
    @Override
    public void onGetAccessToken(String code) {
        // Parameters for the code-for-token exchange, kept in key order by the TreeMap before
        // Api.getFullMap builds the query from them.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("appid", "YOUR_WECHAT_APP_ID");
        map.put("secret", "YOUR_WECHAT_APP_SECRET");
        map.put("code", code);
        map.put("grant_type", "authorization_code");
        // This call and the profile call use their own base paths on the WeChat host instead of
        // the default service used by onWXLogin.
        Api.getApiService("https://api.weixin.qq.com/sns/oauth2/").getAccessToken(Api.getFullMap(map))
                .compose(XApi.<WXLoginVo>getApiTransformer(getV().getContext()))
                .compose(XApi.<WXLoginVo>getScheduler())
                .compose(getV().<WXLoginVo>bindLifecycle())
                .subscribe(new ApiSubscriber<WXLoginVo>(getV().getContext(), false) {
                    @Override
                    public void onNext(WXLoginVo wxLoginResultBaseModel) {
                        //获取微信第一次登录流程的token后，调用获取登录用户信息的接口
                        onLoadUserInfo(wxLoginResultBaseModel.getAccessToken(), wxLoginResultBaseModel.getOpenId());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onWXLoginFail(error.getMessage());
                    }
                });
    }

    @Override
    public void onLoadUserInfo(String accessToken, String openid) {
        // Both values normally come from the token step, but this method is public on the contract
        // and can be called directly with a pair obtained elsewhere.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("access_token", accessToken);
        map.put("openid", openid);
        // The base path here differs from the token call, even though both use the same host.
        Api.getApiService("https://api.weixin.qq.com/sns/").getWXUserInfo(Api.getFullMap(map))
                .compose(XApi.<WXLoginUserInfoVo>getApiTransformer(getV().getContext()))
                .compose(XApi.<WXLoginUserInfoVo>getScheduler())
                .compose(getV().<WXLoginUserInfoVo>bindLifecycle())
                .subscribe(new ApiSubscriber<WXLoginUserInfoVo>(getV().getContext(), false) {
                    @Override
                    public void onNext(WXLoginUserInfoVo wxLoginUserInfoVoBaseModel) {
                        //获取用户信息后，再调用wxLogin
                        onWXLogin(wxLoginUserInfoVoBaseModel);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onWXLoginFail(error.getMessage());
                    }
                });
    }

    @Override
    public void onWXLogin(WXLoginUserInfoVo wxLoginUserInfoVo) {
        TreeMap<String, Object> map = new TreeMap<>();
        // The whole profile object goes in as a single "userInfo" entry rather than one entry per
        // field.
        map.put("userInfo", wxLoginUserInfoVo);
        Api.getApiService().onWXLogin(Api.getFullMap(map))
                .compose(XApi.<BaseModel<AuthResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<AuthResult>>getScheduler())
                .compose(getV().<BaseModel<AuthResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<AuthResult>>(getV().getContext(), false) {
                    @Override
                    public void onNext(BaseModel<AuthResult> loginResultBaseModel) {
                        // The token is stored before the view is notified, so anything the view's
                        // success handler starts already sees the new token.
                        AppUtils.refreshToken(loginResultBaseModel.getData().getToken());
                        getV().onWXLoginSuccess(loginResultBaseModel.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onWXLoginFail(error.getMessage());
                    }
                });
    }
}
