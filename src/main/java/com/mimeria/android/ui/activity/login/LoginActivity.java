/*
 * Runs the phone-and-password login screen: initData wires input watchers, masks the password and
 * opens MainActivity at once when a cached token exists. The click handler action then dispatches
 * taps on the agreement box, the eye icon, the login button, WEIXIN login and the links to reset,
 * register and the agreement page. A normal login is validated in onClickLogin and handed to the
 * presenter from newP, and the view callback onLoginSuccess opens MainActivity. The cleanInfo flag
 * is shared between action and onResume, so coming back from reset or registration empties both
 * fields while coming back from the agreement page keeps them.
 */
package com.mimeria.android.ui.activity.login;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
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
import com.android.lib.utils.L;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.CustomTextWatcher;
import com.mimeria.android.App;
import com.mimeria.android.R;
import com.mimeria.android.contract.LoginContract;
import com.mimeria.android.present.LoginPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;
import java.util.regex.Pattern;

public class LoginActivity extends XActivity<LoginContract.ILoginPresenter> implements LoginContract.ILoginView {

    @BindView(R.id.mobile_et)
    EditText mobileEt;
    @BindView(R.id.pwd_et)
    EditText pwdEt;
    @BindView(R.id.login_normal)
    TextView textLogin;
    @BindView(R.id.eyes_iv)
    ImageView eyesIv;
    @BindView(R.id.select_auth_iv)
    ImageView selectAuthIv;
    /**
     * Tracks whether the password is shown in clear text; only the eye toggle in action flips it.
     */
    private boolean isShowPwd = false;
    /**
     * Whether the user-agreement box is ticked; initData sets it true, so the box starts ticked,
     * and onClickLogin refuses to log in while it is false.
     */
    private boolean isSelectedAuth = false;
    /**
     * Read by onResume: true empties both fields on each resume. It starts true and stays false
     * after opening the agreement page until reset or register sets it true again, so even a later
     * resume from the background keeps the fields.
     */
    private boolean cleanInfo = true;

    @Override
    protected void initData(Bundle savedInstanceState) {
        mobileEt.addTextChangedListener(new CustomTextWatcher(mobileEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void changing(EditText editText, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText editText, Editable editTable) {
            }

            @Override
            public void beforeChange(EditText editText, CharSequence s, int start, int count, int after) {
                String s1 = editText.getText().toString().trim();
                // Triggers when the reported start offset is 11, an edit beginning after an
                // eleventh character; the substring spans the whole trimmed text, so the field is
                // rewritten with its current trimmed content and the cursor is moved to the end.
                if (start == 11) {
                    T.showShort(getContext(), "手机号码需为11位数字");
                    String substring = s1.substring(0, s1.length());
                    editText.setText(substring);
                    editText.setSelection(substring.length());
                }
            }
        }));
        pwdEt.addTextChangedListener(new CustomTextWatcher(pwdEt, new CustomTextWatcher.ICustomTextWatcher() {
            @Override
            public void changing(EditText editText, CharSequence s, int start, int count, int after) {
            }

            @Override
            public void changed(EditText editText, Editable editTable) {
                // Warns but removes nothing: Pattern.matches needs the whole string to match, so
                // "ab1" passes and "ab_1" shows the letters-or-digits toast; empty text is
                // skipped.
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
                // Same guard as the phone field with an 18-character limit, matching the upper
                // bound of the login regex.
                if (start == 18) {
                    T.showShort(getContext(), "密码需为6-18位字母和数字");
                    String substring = s1.substring(0, s1.length());
                    editText.setText(substring);
                    editText.setSelection(substring.length());
                }
            }
        }));
        // Masks the password until the eye toggle switches to HideReturnsTransformationMethod.
        pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
        String token = AppUtils.getCacheToken();
        // A non-empty cached token opens MainActivity right away; this activity is not removed
        // here and the rest of initData still runs.
        if (!StringUtil.Empty.check(token)) {
            Router.newIntent(this)
                    .to(MainActivity.class)
                    .launch();
        }
        // Pre-ticks the box so the flag and its icon agree from the start.
        isSelectedAuth = true;
        selectAuthIv.setImageResource(R.mipmap.ic_auth_selected);
    }

    @Override
    protected LoginContract.ILoginPresenter newP() {
        return new LoginPresenter();
    }

    @Override
    public void onLoginSuccess() {
        // Opens the main screen, then passes this activity to ActivityController.removeActivity so
        // it is dropped after a successful login.
        Router.newIntent(this)
                .to(MainActivity.class)
                .launch();
        ActivityController.removeActivity(activity);
    }

    /**
     * One click handler for all seven bound ids, dispatched on view.getId(); the RequiresApi
     * annotation marks it for API level O and above.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    @OnClick({R.id.eyes_open_close, R.id.login_normal, R.id.login_wx, R.id.alert_auth_layout, R.id.forget_password,
            R.id.register, R.id.user_agreement
    })
    void action(View view) {
        switch (view.getId()) {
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
            //查看密码
            case R.id.eyes_open_close:
                // HideReturnsTransformationMethod shows the text as typed;
                // PasswordTransformationMethod masks it again.
                if (!isShowPwd) {
                    isShowPwd = true;
                    eyesIv.setImageResource(R.mipmap.ic_eyes_open);
                    pwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                } else {
                    isShowPwd = false;
                    eyesIv.setImageResource(R.mipmap.ic_eyes_close);
                    pwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                break;
            //普通登录
            case R.id.login_normal:
                onClickLogin();
                break;
            case R.id.login_wx:
                // Without the WEIXIN client installed the handler returns before asking for
                // authorization.
                if (!App.getWXAPI().isWXAppInstalled()) {
                    T.showShort(getContext(), "您的手机未安装微信客户端");
                    return;
                }
                // Fetches the user's platform profile; the result reaches UMAuthListener only
                // because onActivityResult below forwards to UMShareAPI.
                App.getShareAPI().getPlatformInfo(getContext(), SHARE_MEDIA.WEIXIN, new UMAuthListener() {
                    @Override
                    public void onStart(SHARE_MEDIA share_media) {
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        L.msg("onComplete");
                        // Each value is read by key from the returned map; map.get yields null for
                        // any key the platform did not supply.
                        String name = map.get("name");
                        String accessToken = map.get("accessToken");
                        String expiration = map.get("expiration");
                        String openId = map.get("openid");
                        String gender = map.get("gender");
                        String icon = map.get("iconurl");
                        String city = map.get("city");
                        String country = map.get("country");
                        String unionId = map.get("unionId");
                    }

                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        T.showShort(getContext(), "授权失败");
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        T.showShort(getContext(), "授权取消");
                    }
                });
                break;
            //忘记密码
            case R.id.forget_password:
                Router.newIntent(this).to(ResetPasswordActivity.class).launch();
                // Leaving for reset or registration marks both fields to be cleared when this
                // screen resumes.
                cleanInfo = true;
                break;
            //注册
            case R.id.register:
                Router.newIntent(LoginActivity.this)
                        .to(RegisterActivity.class)
                        .launch();
                cleanInfo = true;
                break;
            //用户协议
            case R.id.user_agreement:
                Router.newIntent(LoginActivity.this)
                        .to(WebViewActivity.class)
                        .putString("title", "用户协议")
                        .putString("url", "https://www.wineshop.example/wine-framework/agreement.html")
                        .launch();
                // Keeps the typed phone and password for when the user comes back from reading the
                // agreement.
                cleanInfo = false;
                break;
        }
    }

    private void onClickLogin() {
        // Only the phone is trimmed; the password is checked as typed, so a trailing space makes
        // it fail the regex.
        final String mobile = mobileEt.getText().toString().trim();
        String password = pwdEt.getText().toString();
        // An empty number or one rejected by StringUtil.isPhone stops here with a prompt.
        if (StringUtil.Empty.check(mobile) || !StringUtil.isPhone(mobile)) {
            T.showShort(getContext(), "请输入手机号码");
            return;
        }
        //密码为6-18位数字和字母
        String reg = "^(?![0-9]+$)(?![a-zA-Z]+$)[a-zA-Z0-9]{6,18}$";
        if (StringUtil.Empty.check(password) || !Pattern.matches(reg, password)) {
            // A bad password clears only the password field; the phone stays.
            pwdEt.setText("");
            T.showShort(getContext(), "密码需为6-18位字母和数字");
            return;
        }
        // The agreement check comes last, so format errors are reported first.
        if (!isSelectedAuth) {
            T.showShort(context, "请阅读并同意用户协议");
            return;
        }
        getP().onLogin(mobile, password);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Empties both fields when cleanInfo is true; the first resume after creation also runs
        // this, since the flag starts true.
        if (cleanInfo) {
            mobileEt.setText("");
            pwdEt.setText("");
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_login;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so the WEIXIN authorization started in action can
        // deliver its UMAuthListener callback.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
