/*
 * Sends an SMS code and binds a mobile number to the account. Both calls pass a sorted parameter
 * map through Api.getFullMap and the XApi transformer, scheduler and lifecycle chain, with
 * LoginResult as the response type. onBindMobile takes the code as an argument, so a code sent by
 * onSendSMS is what the user would supply to it.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.contract.BindMobileContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.ui.activity.mine.BindMobileActivity;

import java.util.TreeMap;

public class BindMobilePresenter extends XPresent<BindMobileContract.IBindMobileView> implements BindMobileContract.IBindMobilePresenter {
    @Override
    public void onSendSMS(String mobile) {
        TreeMap<String,Object> params = new TreeMap<>();
        // The number goes under the phone key here, but under mobile in onBindMobile.
        params.put("phone",mobile);
        Api.getApiService().onSMSCode(Api.getFullMap(params))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        // Shows a fixed confirmation through T.showShort before calling
                        // onSendSMSSuccess on the view.
                        T.showShort(getV().getContext(),"验证码已发送");
                        getV().onSendSMSSuccess();
                    }

                    @Override
                    protected void onFail(NetError error) {
                        T.showShort(getV().getContext(),error.getMessage());
                    }
                });
    }

    @Override
    public void onBindMobile(String mobile, String mobilecode, String password) {
        TreeMap<String,Object> params = new TreeMap<>();
        params.put("mobile",mobile);
        // The code goes under mobile_code and the password under password, alongside the number.
        params.put("mobile_code",mobilecode);
        params.put("password",password);
        Api.getApiService().onBindMobile(Api.getFullMap(params))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult loginResult) {
                        T.showShort(getV().getContext(),"手机绑定成功");
                        // On success the presenter closes BindMobileActivity itself through
                        // ActivityController. The view gets no success callback.
                        ActivityController.removeActivity(BindMobileActivity.class);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // Failure shows a fixed message and drops the NetError text, unlike
                        // onSendSMS, which shows the error's own message.
                        T.showShort(getV().getContext(),"绑定手机失败");
                    }
                });
    }
}
