package com.mimeria.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.secret.AESOperator;
import com.google.gson.Gson;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.UserInfo;

import org.json.JSONObject;
import org.robolectric.Robolectric;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

/**
 * Test helpers: talk to the shop server stand-in (started by the build) and wait for the app's
 * network replies on the main looper.
 */
public class ShopTest {
    public static final String API = "https://api.example/wine-framework/api/";
    private static final AtomicInteger SEQ = new AtomicInteger();

    /** Runs the main looper until the condition holds (replies arrive on background threads). */
    public static void waitFor(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
        fail("condition not met in time");
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** One HTTP call to the stand-in; returns the reply's JSON. */
    public static JSONObject call(String method, String path, String token, String json) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(path.startsWith("http") ? path : API + path).openConnection();
            c.setRequestMethod(method);
            if (token != null) c.setRequestProperty("X-Nideshop-Token", token);
            if (json != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json");
                c.getOutputStream().write(json.getBytes("UTF-8"));
            }
            try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
                return new JSONObject(s.useDelimiter("\\A").next());
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh mobile number per call, so tests never share a user. */
    public static String newMobile() {
        return String.format("139%04d%04d", (int) (System.nanoTime() % 10000), SEQ.incrementAndGet());
    }

    /** The launcher, which forwards to MainActivity with the cached token, and that MainActivity. */
    public static MainActivity launch() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get())).setup().get();
        idle();
        return main;
    }

    /** Taps a tab of MainActivity's BottomBar. */
    public static void tab(MainActivity main, int i) {
        click(((ViewGroup) main.findViewById(R.id.bottom)).getChildAt(i));
    }

    /** Next activity the given one started. */
    public static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Registers a fresh user through the stand-in (password "abc123", sent encrypted as the app does) and returns its token. */
    public static String newUser(String mobile) {
        try {
            String pwd = AESOperator.getInstance().encrypt("abc123");
            call("POST", "register/registSMSCode", null, new JSONObject().put("phone", mobile).toString());
            String code = call("GET", "stub/smscode?mobile=" + mobile, null, null).getString("data");
            call("POST", "register/register", null, new JSONObject().put("mobile", mobile).put("smsCode", code)
                    .put("password", pwd).toString());
            return call("POST", "auth/login", null, new JSONObject().put("mobile", mobile).put("password", pwd).toString())
                    .getString("token");
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A fresh user whose token and user info the app has cached, as after a login. */
    public static String loggedIn() {
        return login(newUser(newMobile()));
    }

    /** The seeded demo user (with orders, income and a promoted user), its password reset and the login cached. */
    public static String demo() {
        try {
            String m = "13800000000", pwd = AESOperator.getInstance().encrypt("abc123");
            call("POST", "register/resetPasswordSMSCode", null, new JSONObject().put("phone", m).toString());
            String code = call("GET", "stub/smscode?mobile=" + m, null, null).getString("data");
            call("POST", "register/resetPassword", null, new JSONObject().put("mobile", m).put("smsCode", code).put("password", pwd).toString());
            return login(call("POST", "auth/login", null, new JSONObject().put("mobile", m).put("password", pwd).toString()).getString("token"));
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    private static String login(String token) {
        try {
            AppUtils.refreshToken(token);
            UserManager.getInstance().cacheUserInfo(new Gson().fromJson(call("POST", "user/getUserInfo", token, "{}")
                    .getJSONObject("data").getJSONObject("userInfo").toString(), UserInfo.class));
            return token;
        } catch (org.json.JSONException e) {
            throw new AssertionError(e);
        }
    }

    /** A user's tap; ButterKnife ignores a second tap until the looper ran. */
    public static void click(View v) {
        idle();
        v.performClick();
        idle();
    }

    public static void click(Activity a, int id) {
        click(a.findViewById(id));
    }
}
