/*
 * Lets a user reset a password by phone. send_code checks the number and then asks the presenter
 * for an SMS code. submit checks the number, the code and the new password before it calls the
 * presenter. When the presenter reports that the code was sent, a 60-second countdown disables the
 * send button and shows the seconds left. The eye icon toggles whether the password is masked.
 */
package com.mimeria.android.ui.activity.login;

import android.os.Bundle;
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
import com.mimeria.android.R;
import com.mimeria.android.contract.RegisterContract;
import com.mimeria.android.present.RegisterPresenter;
import com.mimeria.android.utils.CountDownListener;

import java.util.regex.Pattern;

/**
 * 找回密码：短信验证码 + 新密码
 */
public class ResetPasswordActivity extends XActivity<RegisterContract.IRegisterPresenter> implements RegisterContract.IRegisterView {

    @BindView(R.id.phone_et)
    EditText phoneEt;
    @BindView(R.id.code_et)
    EditText codeEt;
    @BindView(R.id.password_et)
    EditText passwordEt;
    @BindView(R.id.eyes_iv)
    ImageView ivEyes;
    @BindView(R.id.send_code)
    TextView sendCode;

    private CountDownListener countDownTimer;
    /**
     * Starts false to match the masking and the closed-eye icon that initData sets.
     */
    private boolean isShowPwd = false;

    @Override
    protected void initData(Bundle savedInstanceState) {
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        ivEyes.setImageResource(R.mipmap.ic_eyes_close);
        // Ticks every second for 60 seconds, and integer division shows whole seconds, so 59,400
        // ms left displays 59; the button stays disabled until onFinish restores its label.
        countDownTimer = new CountDownListener(60 * 1000, 1000, new CountDownListener.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                sendCode.setText("重新发送（" + millisUntilFinished / 1000 + "）");
                sendCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                sendCode.setText("获取验证码");
                sendCode.setEnabled(true);
            }
        });
    }

    @Override
    protected RegisterContract.IRegisterPresenter newP() {
        return new RegisterPresenter();
    }

    @OnClick({R.id.back, R.id.send_code, R.id.eyes_iv, R.id.submit})
    void onClick(View view) {
        // Read on every click, though only send_code and submit use it; trimming removes spaces
        // around the number.
        String mobile = phoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.back:
                ActivityController.removeActivity(activity);
                break;
            case R.id.eyes_iv:
                isShowPwd = !isShowPwd;
                ivEyes.setImageResource(isShowPwd ? R.mipmap.ic_eyes_open : R.mipmap.ic_eyes_close);
                // HideReturnsTransformationMethod shows plain text, so the toggle switches between
                // readable and dotted input without clearing it.
                passwordEt.setTransformationMethod(isShowPwd ? HideReturnsTransformationMethod.getInstance()
                        : PasswordTransformationMethod.getInstance());
                break;
            case R.id.send_code:
                if (StringUtil.Empty.check(mobile) || !StringUtil.isPhone(mobile)) {
                    T.showShort(getContext(), "请输入手机号码");
                    return;
                }
                getP().resetPasswordSMSCode(mobile);
                break;
            case R.id.submit:
                // The password is not trimmed, so any spaces are kept and then fail the pattern
                // below.
                String password = passwordEt.getText().toString();
                String code = codeEt.getText().toString().trim();
                if (StringUtil.Empty.check(mobile) || !StringUtil.isPhone(mobile)) {
                    T.showShort(getContext(), "请输入手机号码");
                    return;
                }
                // The code must be exactly 4 characters; its content is not checked here.
                if (StringUtil.Empty.check(code) || code.length() != 4) {
                    T.showShort(getContext(), "请输入正确的验证码");
                    return;
                }
                // Accepts 6 to 18 letters or digits, and the lookaheads reject strings that are
                // all digits or all letters: 123456 and abcdef fail, abc123 passes.
                if (StringUtil.Empty.check(password) || !Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}$", password)) {
                    T.showShort(getContext(), "密码需为6-18位字母和数字");
                    return;
                }
                getP().onResetPassword(mobile, password, code);
                break;
        }
    }

    @Override
    public void onRegisterSuccess(String message) {
    }

    @Override
    public void onSendSMSCodeSuccess(String data) {
        T.showShort(getContext(), "验证码已发送");
        // Cancelling first restarts the countdown at 60 instead of leaving an earlier one running.
        countDownTimer.cancel();
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        // Stops further ticks from touching destroyed views; the null check covers a destroy that
        // happens before initData ran.
        if (countDownTimer != null) countDownTimer.cancel();
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_reset_password;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }
}
