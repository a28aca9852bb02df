/*
 * Drives the login, registration, password reset, wx login and user agreement screens under
 * Robolectric, and checks both what the UI shows and what the server then accepts. Each test
 * builds a fresh LoginActivity through launcher(), fills fields with type(), clicks through the
 * ShopTest helpers, and follows the next started intent into the following screen. SMS codes are
 * read back from the stub server's smscode endpoint. canLogIn posts straight to the login API, so
 * a test can confirm a password change on the server and not only by its success toast. toast and
 * type are package-visible so other UI tests reuse them.
 */
package com.mimeria.android.ui;

import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.secret.AESOperator;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.ui.activity.login.RegisterActivity;
import com.mimeria.android.ui.activity.login.ResetPasswordActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.newMobile;
import static com.mimeria.android.ShopTest.newUser;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mimeria.android.ShopTest.click;

/** Log in, register, reset the password, WeChat sign-in, the user agreement. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    @Test
    public void loginWithMobileAndPasswordCachesTokenAndOpensMain() {
        String mobile = newMobile();
        newUser(mobile);
        // The login below succeeds with abc123, so this test expects the account newUser creates
        // to have that password.
        LoginActivity login = launcher();
        type(login, R.id.mobile_et, mobile);
        type(login, R.id.pwd_et, "abc123");
        // Tapping the eye toggle has to remove the PasswordTransformationMethod so the password
        // shows as plain text.
        click(login, R.id.eyes_open_close);
        assertFalse(((EditText) login.findViewById(R.id.pwd_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        click(login, R.id.login_normal);
        // Login finishes asynchronously, so the test waits until a started activity is recorded;
        // reading it at once could give null.
        waitFor(() -> shadowOf(login).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        // A non-empty cached token shows the login response was stored, not only that MainActivity
        // was started.
        assertFalse(AppUtils.getCacheToken().isEmpty());
    }

    @Test
    public void loginShowsTheCodesMessagesForBadFieldsAndWrongPassword() {
        String mobile = newMobile();
        newUser(mobile);
        LoginActivity login = launcher();
        // With every field empty, the first check to fail is the mobile number.
        click(login, R.id.login_normal);
        assertEquals("请输入手机号码", ShadowToast.getTextOfLatestToast());
        type(login, R.id.mobile_et, mobile);
        // 123456 is all digits, so it fails the letters-and-digits rule even though its length, 6,
        // is within 6 to 18.
        type(login, R.id.pwd_et, "123456");
        click(login, R.id.login_normal);
        assertEquals("密码需为6-18位字母和数字", ShadowToast.getTextOfLatestToast());
        type(login, R.id.pwd_et, "abc999");
        // abc999 passes the format rule, and this tap turns the agreement box off, so the next
        // failure is the agreement check. The box therefore starts out checked.
        click(login, R.id.alert_auth_layout);
        click(login, R.id.login_normal);
        assertEquals("请阅读并同意用户协议", ShadowToast.getTextOfLatestToast());
        // A second tap checks the agreement again, so the request reaches the server. The server
        // rejects abc999 because the account's password differs.
        click(login, R.id.alert_auth_layout);
        click(login, R.id.login_normal);
        toast("手机号码或密码有误,请重新输入!");
        // Nothing is started after the rejection, so the user stays on the login screen.
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void registerWithSmsCodeCreatesTheUser() throws Exception {
        String mobile = newMobile();
        // The register intent comes from the login screen's register link rather than being built
        // by hand, so the link's target is covered too.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class, open(launcher(), R.id.register)).setup().get();
        type(reg, R.id.phone_et, mobile);
        click(reg, R.id.send_code);
        toast("验证码已发送");
        TextView send = reg.findViewById(R.id.send_code);
        // After sending, the button becomes a disabled countdown label. Only the prefix is
        // checked, because the remaining seconds change.
        assertTrue(send.getText().toString().startsWith("重新发送（"));
        assertFalse(send.isEnabled());
        type(reg, R.id.password_et, "abc123");
        click(reg, R.id.eyes_iv);
        assertFalse(((EditText) reg.findViewById(R.id.password_et)).getTransformationMethod() instanceof PasswordTransformationMethod);
        // A two-character code gets the wrong-code message right after the click.
        type(reg, R.id.code_et, "12");
        click(reg, R.id.register);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        // The real code is fetched for this mobile from the stub server; the JSON that call
        // returns holds it in its data field.
        type(reg, R.id.code_et, call("GET", "stub/smscode?mobile=" + mobile, null, null).getString("data"));
        click(reg, R.id.register);
        toast("注册成功");
        assertEquals(LoginActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
        // After registration returns to LoginActivity, canLogIn confirms the server accepts the
        // new password.
        assertTrue(canLogIn(mobile, "abc123"));
    }

    @Test
    public void resetPasswordWithSmsCodeChangesTheServersPassword() throws Exception {
        String mobile = newMobile();
        newUser(mobile);
        ResetPasswordActivity reset = Robolectric.buildActivity(ResetPasswordActivity.class,
                open(launcher(), R.id.forget_password)).setup().get();
        type(reset, R.id.phone_et, mobile);
        click(reset, R.id.send_code);
        toast("验证码已发送");
        assertFalse(reset.findViewById(R.id.send_code).isEnabled());
        type(reset, R.id.password_et, "xyz789");
        // Only phone and password are filled at this point, so submitting with the code field
        // empty gives the wrong-code message.
        click(reset, R.id.submit);
        assertEquals("请输入正确的验证码", ShadowToast.getTextOfLatestToast());
        type(reset, R.id.code_et, call("GET", "stub/smscode?mobile=" + mobile, null, null).getString("data"));
        click(reset, R.id.submit);
        toast("密码修改成功");
        // On success the reset screen closes itself.
        assertTrue(reset.isFinishing());
        assertTrue(canLogIn(mobile, "xyz789"));
        // The new password works and the old one fails, so the server's password was replaced.
        assertFalse(canLogIn(mobile, "abc123"));
    }

    @Test
    public void weChatLoginCancelledBySignInServiceShowsCancelled() {
        LoginActivity login = launcher();
        // In this test setup the wx sign-in ends as cancelled, so the cancel message shows and
        // nothing is started.
        click(login, R.id.login_wx);
        assertEquals("授权取消", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(login).peekNextStartedActivity());
    }

    @Test
    public void userAgreementOpensInAWebView() {
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, open(launcher(), R.id.user_agreement)).setup().get();
        assertEquals("用户协议", ((TextView) web.findViewById(R.id.title)).getText().toString());
        // R.id.webView may be the WebView itself or a container around it. find covers both cases
        // instead of casting.
        WebView view = find(web.findViewById(R.id.webView));
        assertNotNull(view);
        // The shadow records the last URL passed to loadUrl, which here is the agreement page.
        assertEquals("https://www.wineshop.example/wine-framework/agreement.html", shadowOf(view).getLastLoadedUrl());
    }

    /**
     * setup() takes the activity through create, start, resume and visible, so its views are ready
     * to click.
     */
    private static LoginActivity launcher() {
        return Robolectric.buildActivity(LoginActivity.class).setup().get();
    }

    /**
     * Clicks a link on the login screen and returns the intent that click started, so the caller
     * can build the target activity from it.
     */
    private static Intent open(LoginActivity login, int id) {
        click(login, id);
        return nextStarted(login);
    }

    /**
     * Tries waitFor first. If that throws AssertionError, assertEquals either passes because the
     * toast arrived just then, or fails showing the expected and actual texts side by side, which
     * says more than a bare timeout.
     */
    static void toast(String text) {
        try {
            waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        } catch (AssertionError e) {
            assertEquals(text, ShadowToast.getTextOfLatestToast());
        }
    }

    /**
     * Sets the text directly on the EditText. Text watchers fire, but no key events are sent.
     */
    static void type(android.app.Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static boolean canLogIn(String mobile, String pwd) throws Exception {
        // Encrypts the password with AESOperator before posting and counts errno 0 as success;
        // optInt also gives 0 when errno is absent.
        return call("POST", "auth/login", null, new JSONObject().put("mobile", mobile)
                .put("password", AESOperator.getInstance().encrypt(pwd)).toString()).optInt("errno") == 0;
    }

    /**
     * Depth-first search of v's subtree, v itself included. It returns the first WebView found, or
     * null when there is none.
     */
    private static WebView find(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView w = find(((ViewGroup) v).getChildAt(i));
                if (w != null) return w;
            }
        return null;
    }
}
