/*
 * Lets the user bind a mobile number using an SMS code and a login password, and shows the avatar
 * URL and nickname passed as intent extras. initData sets up the fields that
 * BindMobileActivity_ViewBinding fills in: watchers on the three text inputs, hidden password
 * text, and a 60-second resend timer. Every click goes through onClick. The send-code button asks
 * the presenter for an SMS, and the presenter's onSendSMSSuccess callback starts the timer. The
 * submit button runs onSubmit's checks in order and passes mobile, code and password to the
 * presenter. onDestroy cancels the timer before the activity is torn down.
 */
package com.mimeria.android.ui.activity.mine;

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
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.CustomTextWatcher;
import com.mimeria.android.R;
import com.mimeria.android.contract.BindMobileContract;
import com.mimeria.android.present.BindMobilePresenter;
import com.mimeria.android.ui.widget.ImageViewPlus;
import com.mimeria.android.utils.CountDownListener;
import com.mimeria.android.utils.ImageLoader;

import java.util.regex.Pattern;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends XActivity<BindMobileContract.IBindMobilePresenter> implements BindMobileContract.IBindMobileView {
    @Override
    protected BindMobileContract.IBindMobilePresenter newP() {
        return new BindMobilePresenter();
    }

    @BindView(R.id.mobileEt)
    EditText mobileEt;
    @BindView(R.id.passwordEt)
    EditText passwordEt;
    @BindView(R.id.rePasswordEt)
    EditText rePasswordEt;
    @BindView(R.id.codeEt)
    EditText codeEt;
    @BindView(R.id.onGetCode)
    TextView onGetCode;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sub_title)
    TextView subTitle;
    @BindView(R.id.userNickName)
    TextView userNickName;
    @BindView(R.id.onSubmit)
    TextView onSubmit;
    @BindView(R.id.userAvatarUrl)
    ImageViewPlus ivpUserAvatarUrl;
    @BindView(R.id.ivEyes1)
    ImageView ivEyes1;
    @BindView(R.id.ivEyes2)
    ImageView ivEyes2;

    /**
     * Restarted on each successful SMS send and cancelled in onDestroy. It is null after destroy,
     * which is why its users check for null first.
     */
    private CountDownListener countDownTimer;
    /**
     * Tick length in milliseconds. It is also the divisor that turns the remaining milliseconds
     * into whole seconds for the resend label.
     */
    private int countDownInterval = 1000;
    /**
     * Countdown length: 60 × 1000 = 60000 ms, so the label counts down from about 60 seconds.
     */
    private int millisInFuture = 60 * 1000;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_bind_mobile;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        title.setText("绑定手机");
        subTitle.setText("修改手机号");
        // The subtitle link opens UpdateMobileActivity, leaving this screen on the stack.
        subTitle.setOnClickListener(v -> Router.newIntent(activity).to(UpdateMobileActivity.class).launch());
        if (toolbar != null) {
            // Only wired when the base class supplies a toolbar. Back navigation then removes this
            // activity through ActivityController.
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }

        //1、监听手机键盘输入变化时的监测
        mobileEt.addTextChangedListener(new CustomTextWatcher(mobileEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void beforeChange(EditText et, CharSequence s, int start, int count, int after) {
                String tempAllString = et.getText().toString().trim();
                // An edit that begins at offset 11 means a twelfth character is being typed after
                // eleven digits. In that case a toast appears, the field is rewritten with its
                // trimmed current text, and the cursor moves to the end.
                if (start == 11) {
                    T.showShort(getContext(), "手机号码需为11位数字");
                    tempAllString = tempAllString.substring(0, tempAllString.length());
                    et.setText(tempAllString);
                    et.setSelection(tempAllString.length());
                }
            }

            @Override
            public void changing(EditText et, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText et, Editable s) {
            }
        }));

        passwordEt.addTextChangedListener(new CustomTextWatcher(passwordEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void beforeChange(EditText et, CharSequence s, int start, int count, int after) {
                String tempAllString = et.getText().toString().trim();
                // Same handling as the mobile field, at offset 18, the maximum password length
                // also enforced in onSubmit.
                if (start == 18) {
                    T.showShort(getContext(), "密码需为6-18位字母和数字");
                    tempAllString = tempAllString.substring(0, tempAllString.length());
                    et.setText(tempAllString);
                    et.setSelection(tempAllString.length());
                }
            }

            @Override
            public void changing(EditText et, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText et, Editable s) {
                String tempAllString = et.getText().toString().trim();
                // Warns but does not remove anything when non-empty text contains a character
                // outside ASCII letters and digits. For example, "ab_1" triggers the toast and
                // "ab12" does not.
                if (!StringUtil.Empty.check(tempAllString) && !Pattern.matches("[a-zA-Z0-9]*", tempAllString)) {
                    T.showShort(getContext(), "密码仅支持字母或数字");
                }
            }
        }));

        rePasswordEt.addTextChangedListener(new CustomTextWatcher(rePasswordEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void beforeChange(EditText et, CharSequence s, int start, int count, int after) {
                String tempAllString = et.getText().toString().trim();
                // Same length guard as the password field, so both entries are held to the
                // 18-character limit.
                if (start == 18) {
                    T.showShort(getContext(), "密码需为6-18位字母和数字");
                    tempAllString = tempAllString.substring(0, tempAllString.length());
                    et.setText(tempAllString);
                    et.setSelection(tempAllString.length());
                }
            }

            @Override
            public void changing(EditText et, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText et, Editable s) {
                String tempAllString = et.getText().toString().trim();
                // Same character warning as the password field.
                if (!StringUtil.Empty.check(tempAllString) && !Pattern.matches("[a-zA-Z0-9]*", tempAllString)) {
                    T.showShort(getContext(), "密码仅支持字母或数字");
                }
            }
        }));

        //2.默认密码不可见
        passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        rePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());


        //3、初始化用户头像
        String userAvatar = getIntent().getStringExtra("userAvatarUrl");
        // The image is only requested when the extra is present, so otherwise the layout's default
        // avatar stays.
        if (!StringUtil.Empty.check(userAvatar)) {
            ImageLoader.loadImage(getContext(), userAvatar, ivpUserAvatarUrl);
        }
        //4、初始化用户昵称
        userNickName.setText(getIntent().getStringExtra("userNickName"));
        //5、获取验证码计时
        countDownTimer = new CountDownListener(millisInFuture, countDownInterval, new CountDownListener.CountDownCallback() {
            @Override
            public void onTick(long millisUntilFinished) {
                // Remaining milliseconds divided by the tick length. For example, 42000 / 1000
                // shows 42 in the label.
                String tips = "重新发送（" + millisUntilFinished / countDownInterval + "）";
                onGetCode.setText(tips);
                onGetCode.setSelected(false);
                // Kept disabled for the whole countdown, so repeated taps cannot request another
                // SMS until onFinish.
                onGetCode.setEnabled(false);
            }

            @Override
            public void onFinish() {
                // Restores the label and re-enables the button once the 60 seconds have elapsed.
                onGetCode.setSelected(true);
                onGetCode.setText("获取验证码");
                onGetCode.setEnabled(true);
            }
        });
    }

    /**
     * Per-field toggle state for the two eye icons. Each click flips the flag and swaps both the
     * icon and the field's transformation method.
     */
    private boolean isShowPwd1 = false;
    private boolean isShowPwd2 = false;

    @OnClick({R.id.onSubmit, R.id.onGetCode, R.id.eyes_open_close_layout1, R.id.eyes_open_close_layout2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.eyes_open_close_layout1:
                if (isShowPwd1) {
                    isShowPwd1 = false;
                    ivEyes1.setImageResource(R.mipmap.ic_eyes_open);
                    passwordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd1 = true;
                    ivEyes1.setImageResource(R.mipmap.ic_eyes_close);
                    passwordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.eyes_open_close_layout2:
                if (isShowPwd2) {
                    isShowPwd2 = false;
                    ivEyes2.setImageResource(R.mipmap.ic_eyes_open);
                    rePasswordEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd2 = true;
                    ivEyes2.setImageResource(R.mipmap.ic_eyes_close);
                    rePasswordEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            case R.id.onGetCode://获取验证码
                String mobile = mobileEt.getText().toString().trim();
                // A flagged mobile only turns the hint red and sends no request. The phone-number
                // format is checked only at submit time.
                if (StringUtil.Empty.check(mobile)) {
                    mobileEt.setHint("输入手机号码");
                    mobileEt.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.color_e43f36));
                    return;
                }
                // The timer is not started here. It starts only when the presenter reports success
                // through onSendSMSSuccess.
                getP().onSendSMS(mobile);
                break;
            case R.id.onSubmit://绑定手机号
                onSubmit();
                break;
        }
    }

    private void onSubmit() {
        String mobile = mobileEt.getText().toString().trim();
        String code = codeEt.getText().toString().trim();
        // The passwords are not trimmed, unlike mobile and code. A space anywhere therefore makes
        // the pattern check below fail.
        String password = passwordEt.getText().toString();
        String rePassword = rePasswordEt.getText().toString();
        // Checks run in order and each failure returns early, so the user sees only the first
        // problem.
        if (StringUtil.Empty.check(mobile)||!StringUtil.isPhone(mobile)) {
            T.showShort(getContext(), "请输入手机号码");
            return;
        }
        // The code must be exactly 4 characters after trimming. For example, "123" and "12345" are
        // both rejected.
        if (StringUtil.Empty.check(code) || code.length() != 4) {
            T.showShort(getContext(), "请输入4位验证码");
            return;
        }
        // Requires 6 to 18 ASCII letters or digits that are neither all digits nor all letters.
        // "abc123" passes; "123456", "abcdef" and "ab12" fail.
        if (StringUtil.Empty.check(password) || !Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}$", password)) {
            T.showShort(getContext(), "密码需为6-18位字母和数字");
            return;
        }
        if (StringUtil.Empty.check(rePassword)||!Pattern.matches("^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}$", password)) {
            // The confirmation field is flagged by turning its hint red instead of showing a
            // toast.
            rePasswordEt.setHint("再次输入登录密码");
            rePasswordEt.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.color_EF332D));
            return;
        }
        // The comparison is exact and case-sensitive, so "Abc123" and "abc123" count as different.
        if (!password.equals(rePassword)){
            T.showShort(getContext(),"两次输入密码不一致");
            return;
        }
        // Reached only after every check above has passed. The password sent is the untrimmed
        // text.
        getP().onBindMobile(mobile, code, password);
    }

    @Override
    public void onSendSMSSuccess() {
        if (countDownTimer != null) {
            // Cancelling before starting resets a countdown that is already running, so it begins
            // again from a full 60 seconds.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops further ticks from touching views during
        // teardown. Nulling the field makes a late onSendSMSSuccess do nothing.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}
