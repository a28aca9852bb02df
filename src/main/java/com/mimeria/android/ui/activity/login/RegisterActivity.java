/*
 * Runs the sign-up screen: initData adds length and character watchers to the phone and password
 * fields, pre-ticks the agreement box and builds a 60-second countdown for the send-code button.
 * onClick dispatches taps; sending a code goes to the presenter, and its success callback restarts
 * the countdown. Registering checks the phone, the password, a 4-character code and the agreement
 * box in that order before calling the presenter. onRegisterSuccess opens LoginActivity, and
 * onDestroy cancels the countdown and drops it.
 */
package com.mimeria.android.ui.activity.login;

import android.os.Bundle;
import android.text.Editable;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.CustomTextWatcher;
import com.mimeria.android.R;
import com.mimeria.android.contract.RegisterContract;
import com.mimeria.android.present.RegisterPresenter;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.utils.CountDownListener;

import java.util.regex.Pattern;

public class RegisterActivity extends XActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.register)
    TextView textRegister;
    @BindView(R.id.eyes_iv)
    ImageView ivEyes;
    @BindView(R.id.select_auth_iv)
    ImageView selectAuthIv;
    @BindView(R.id.send_code)
    TextView sendCode;

    /**
     * Created in initData and set to null in onDestroy, which is why onSendSMSCodeSuccess checks
     * it for null.
     */
    private CountDownListener countDownTimer;
    /**
     * Used both as the tick interval and as the divisor that turns remaining milliseconds into
     * whole seconds on the button.
     */
    private int countDownInterval = 1000;
    /**
     * Total countdown length: 60 × 1000 = 60000 ms.
     */
    private int millisInFuture = 60 * 1000;
    private boolean isShowPwd = false;
    private boolean isSelectedAuth = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The toolbar from the base class may be absent, hence the null check.
        if (toolbar != null)
            toolbar.setBackgroundResource(R.color.transparent);
        phoneEt.addTextChangedListener(new CustomTextWatcher(phoneEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void changing(EditText editText, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText editText, Editable editTable) {
            }

            @Override
            public void beforeChange(EditText editText, CharSequence s, int start, int count, int after) {
                String s1 = editText.getText().toString().trim();
                // Same guard as on the login screen: at a reported start offset of 11 it shows the
                // 11-digit prompt and rewrites the field with its trimmed text, cursor at the end.
                if (start == 11) {
                    T.showShort(getContext(), "手机号码需为11位数字");
                    String substring = s1.substring(0, s1.length());
                    editText.setText(substring);
                    editText.setSelection(substring.length());
                }
            }
        }));
        passwordEt.addTextChangedListener(new CustomTextWatcher(passwordEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void changing(EditText editText, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText editText, Editable editTable) {
                // Only warns on a character outside letters and digits; the text is left as is.
                final String pwd = editText.getText().toString().trim();
                if (!StringUtil.Empty.check(pwd)) {
                    //密码仅允许字母和数字
                    String reg = "[a-zA-Z0-9]*";
                    if (!Pattern.matches(reg, pwd)) {
                        T.showShort(getContext(), "密码仅支持字母或数字");
                    }
                }
            }

            @Override
            public void beforeChange(EditText editText, CharSequence s, int start, int count, int after) {
                String s1 = editText.getText().toString().trim();
                // The limit of 18 matches the upper bound of the regex in onRegisterClick.
                if (start == 18) {
                    T.showShort(getContext(), "密码需为6-18位字母和数字");
                    String substring = s1.substring(0, s1.length());
                    editText.setText(substring);
                    editText.setSelection(substring.length());
                }
            }
        }));
        // The box starts ticked, so the flag and the icon agree.
        isSelectedAuth = true;
        selectAuthIv.setImageResource(R.mipmap.ic_auth_selected);
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        countDownTimer = new CountDownListener(millisInFuture, countDownInterval,
                new CountDownListener.CountDownCallback() {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division gives whole seconds: with 59500 ms left, 59500 / 1000 =
                        // 59 is shown. The button stays disabled while ticks arrive.
                        String countDownText = "重新发送（" + millisUntilFinished / countDownInterval + "）";
                        sendCode.setText(countDownText);
                        sendCode.setSelected(false);
                        sendCode.setEnabled(false);
                    }

                    @Override
                    public void onFinish() {
                        // Restores the label and re-enables the button for another request.
                        sendCode.setText("获取验证码");
                        sendCode.setSelected(true);
                        sendCode.setEnabled(true);
                    }
                });
    }

    @Override
    protected RegisterContract.IRegisterPresenter newP() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.eyes_iv, R.id.alert_auth_layout, R.id.send_code, R.id.login, R.id.register, R.id.back,
            R.id.user_agreement
    })
    void onClick(View view) {
        switch (view.getId()) {
            // Removes this activity via ActivityController without opening another screen.
            case R.id.back:
                ActivityController.removeActivity(activity);
                break;
            case R.id.eyes_iv:
                if (!isShowPwd) {
                    isShowPwd = true;
                    ivEyes.setImageResource(R.mipmap.ic_eyes_open);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd = false;
                    ivEyes.setImageResource(R.mipmap.ic_eyes_close);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            //选择框
            case R.id.alert_auth_layout:
                if (isSelectedAuth) {
                    selectAuthIv.setImageResource(R.mipmap.ic_auth_unselected);
                    isSelectedAuth = false;
                } else {
                    selectAuthIv.setImageResource(R.mipmap.ic_auth_selected);
                    isSelectedAuth = true;
                }
                break;
            //登录
            case R.id.login:
                // Opens LoginActivity and removes this one, unlike the agreement link, which
                // leaves this screen underneath.
                Router.newIntent(this)
                        .to(LoginActivity.class)
                        .launch();
                ActivityController.removeActivity(activity);
                break;
            //注册
            case R.id.register:
                onRegisterClick();
                break;
            //发送验证码
            case R.id.send_code:
                onSendCode();
                break;
            //用户协议
            case R.id.user_agreement:
                Router.newIntent(RegisterActivity.this)
                        .to(WebViewActivity.class)
                        .putString("title", "用户协议")
                        .putString("url", "https://www.wineshop.example/wine-framework/agreement.html")
                        .launch();
                break;
        }
    }

    private void onSendCode() {
        final String mobile = phoneEt.getText().toString().trim();
        // Only emptiness is checked here; the StringUtil.isPhone format check runs only on
        // registration.
        if (StringUtil.Empty.check(mobile)) {
            T.showShort(getContext(), "请输入手机号码");
            return;
        }
        getP().onSendSMSCode(mobile);
    }

    private void onRegisterClick() {
        final String mobile = phoneEt.getText().toString().trim();
        // The password is not trimmed, so surrounding spaces make it fail the regex.
        String password = passwordEt.getText().toString();
        String code = codeEt.getText().toString().trim();
        if (StringUtil.Empty.check(mobile) || !StringUtil.isPhone(mobile)) {
            T.showShort(getContext(), "请输入手机号码");
            return;
        }
        //密码为6-18位数字和字母
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}$";
        if (StringUtil.Empty.check(password) || !Pattern.matches(reg, password)) {
            // A rejected password clears only the password field.
            passwordEt.setText("");
            T.showShort(getContext(), "密码需为6-18位字母和数字");
            return;
        }
        // The code must be exactly 4 characters; its content is not checked, so "12a4" passes this
        // step.
        if (StringUtil.Empty.check(code) || code.length() != 4) {
            T.showShort(context, "请输入正确的验证码");
            return;
        }
        if (!isSelectedAuth) {
            T.showShort(context, "请阅读并同意用户协议");
            return;
        }
        // The phone number goes in both the first and third positions, with an empty string as the
        // last argument.
        getP().onRegister(mobile, password, mobile, code, "");
    }

    @Override
    public void onRegisterSuccess(String result) {
        T.showShort(getContext(), "注册成功");
        // Opens LoginActivity without removing this activity.
        Router.newIntent(this)
                .to(LoginActivity.class)
                .launch();
    }

    @Override
    public void onSendSMSCodeSuccess(String result) {
        T.showShort(context, "验证码已发送");
        // cancel is called before start so that a countdown already running is stopped before a
        // new one begins.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }


    @Override
    protected void onDestroy() {
        // Cancels the countdown before the views are torn down and drops the reference, so later
        // callbacks see null.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_register;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
