/*
 * Presenter for registration, SMS verification codes and password reset, reporting to
 * IRegisterView. Register and reset pass the plain password through the AESOperator singleton's
 * encrypt before putting it in the parameter map, so the map holds only the encrypted form. The
 * two SMS-code methods call different endpoints but both report through onSendSMSCodeSuccess.
 * onResetPassword calls no view method on success; it shows a toast and removes
 * ResetPasswordActivity through ActivityController.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.android.lib.utils.net.secret.AESOperator;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.LoginResult;
import com.mimeria.android.contract.RegisterContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.ui.activity.login.ResetPasswordActivity;
import com.mimeria.android.utils.MessageUtil;

import java.util.TreeMap;

public class RegisterPresenter extends XPresent<RegisterContract.IRegisterView> implements RegisterContract.IRegisterPresenter {

    @Override
    public void onRegister(String phone, String password, String nickName, String VCode, String tuijian) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("mobile", phone);
        param.put("password", AESOperator.getInstance().encrypt(password));
        param.put("userName", nickName);
        param.put("smsCode", VCode);
        param.put("promoCode", tuijian);
        Api.getApiService().onRegister(Api.getFullMap(param))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult o) {
                        // The view gets the response's getMsg() text, not a data field.
                        getV().onRegisterSuccess(o.getMsg());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void resetPasswordSMSCode(String phone) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("phone", phone);
        Api.getApiService().resetPasswordSMSCode(Api.getFullMap(param))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult o) {
                        getV().onSendSMSCodeSuccess(o.getErrorMsg());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onSendSMSCode(String phone) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("phone", phone);
        Api.getApiService().onSendSMSCode(Api.getFullMap(param))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext()) {
                    @Override
                    public void onNext(BaseResult o) {
                        getV().onSendSMSCodeSuccess(o.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onResetPassword(String phone, String password, String VCode) {
        TreeMap<String, Object> param = new TreeMap<>();
        param.put("mobile", phone);
        param.put("password", AESOperator.getInstance().encrypt(password));
        param.put("smsCode", VCode);
        param.put("promoCode", "");
        Api.getApiService().onResetPassword(Api.getFullMap(param))
                .compose(XApi.<LoginResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<LoginResult>getScheduler())
                .compose(getV().<LoginResult>bindLifecycle())
                .subscribe(new ApiSubscriber<LoginResult>(getV().getContext()) {
                    @Override
                    public void onNext(LoginResult o) {
                        // The response body is not read; success is shown as a fixed-text toast.
                        T.showShort(getV().getContext(), "密码修改成功");
                        // The reset screen is closed by class through ActivityController, not
                        // through a view callback.
                        ActivityController.removeActivity(ResetPasswordActivity.class);
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }
}
