/*
 * Robolectric tests for the Mine tab: logging out, the profile figures, each menu entry opening
 * its screen, binding a mobile to a WeChat-created account, feedback checks, collections and
 * footprints. Server state is set up through ShopTest.call before a screen opens, so its lists
 * have known contents. mineTab launches MainActivity and switches to tab 3. menu(entry) taps a
 * grid entry and returns the intent it started, which tests use to build the target activity.
 * pop() returns the content view of the latest popup.
 */
package com.mimeria.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.ui.activity.mine.AddressManagerActivity;
import com.mimeria.android.ui.activity.mine.ApplyCashActivity;
import com.mimeria.android.ui.activity.mine.BindMobileActivity;
import com.mimeria.android.ui.activity.mine.FeedBackActivity;
import com.mimeria.android.ui.activity.mine.FootprintActivity;
import com.mimeria.android.ui.activity.mine.PayActivity;
import com.mimeria.android.ui.activity.mine.UpdateMobileActivity;
import com.mimeria.android.ui.activity.mine.UserApplyCashActivity;
import com.mimeria.android.ui.activity.mine.UserCollectActivity;
import com.mimeria.android.ui.activity.mine.UserPromotActivity;
import com.mimeria.android.ui.activity.mine.UserPromotBenefitsActivity;
import com.mimeria.android.ui.activity.mine.UserShopRechargeActivity;
import com.mimeria.android.ui.activity.order.OrderListActivity;
import com.mimeria.android.ui.activity.pintuan.ActivityActivity;
import com.mimeria.android.ui.activity.pintuan.CouponActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mimeria.android.ShopTest.tab;
import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.newMobile;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ui.AccountTest.canLogIn;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ui.AccountTest.toast;
import static com.mimeria.android.ui.AccountTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Mine tab, log out, profile, menu, bind mobile, feedback, collections, footprints. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    @Test
    public void logoutFromMineClearsTokenAndReturnsToLogin() {
        loggedIn();
        MainActivity main = mineTab();
        // The avatar tap opens the log-out confirmation popup.
        click(main, R.id.avatar_image);
        assertEquals("确定退出登录?", ((TextView) pop().findViewById(android.R.id.message)).getText().toString());
        pop().findViewById(R.id.confirm_tv).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(main).getComponent().getClassName());
        // The main screen finishes after starting LoginActivity.
        assertTrue(main.isFinishing());
        // A cleared token may read back as null or as empty; both pass.
        assertTrue(AppUtils.getCacheToken() == null || AppUtils.getCacheToken().isEmpty());
        // A fresh LoginActivity starts nothing, because no token remains to skip login.
        assertNull(nextStarted(Robolectric.buildActivity(LoginActivity.class).setup().get()));
    }

    @Test
    public void mineShowsProfileAndEveryMenuEntryOpensItsScreen() {
        loggedIn();
        MainActivity main = mineTab();
        // Waits for user info to arrive; a fresh account then shows a zero balance and zero
        // promoted users.
        waitFor(() -> "普通会员".equals(text(main, R.id.levelName)));
        assertEquals("¥ 0.00", text(main, R.id.user_shop_recharge));
        assertEquals("0", text(main, R.id.user_promot));
        // One slot per grid position; null marks an entry that starts no activity, such as
        // position 7, the bind-mobile entry, for an account registered by mobile.
        Class<?>[] screens = {OrderListActivity.class, AddressManagerActivity.class, UserCollectActivity.class,
                FootprintActivity.class, PayActivity.class, WebViewActivity.class, FeedBackActivity.class, null,
                ApplyCashActivity.class, ActivityActivity.class, null, CouponActivity.class};
        GridView grid = main.findViewById(R.id.grid_view);
        for (int i = 0; i < screens.length; i++) {
            grid.getChildAt(i).performClick();
            idle();
            Intent next = nextStarted(main);
            // Compared by class name, with null on both sides when nothing started.
            assertEquals(screens[i] == null ? null : screens[i].getName(), next == null ? null : next.getComponent().getClassName());
        }
        // After the loop the latest toast must be the one an entry that starts nothing shows.
        assertEquals("功能暂未开放", ShadowToast.getTextOfLatestToast());
        // For an account registered by mobile, the bind entry only shows a toast.
        grid.getChildAt(7).performClick();
        assertEquals("手机账号不可关联手机号", ShadowToast.getTextOfLatestToast());
        // Parallel arrays: shortcut i must open targets[i].
        int[] shortcuts = {R.id.distribution_profit_layout, R.id.freeze_money_layout, R.id.popularize_layout, R.id.retail_store_income_layout};
        Class<?>[] targets = {UserPromotBenefitsActivity.class, UserApplyCashActivity.class, UserPromotActivity.class, UserShopRechargeActivity.class};
        for (int i = 0; i < shortcuts.length; i++) {
            click(main, shortcuts[i]);
            assertEquals(targets[i].getName(), nextStarted(main).getComponent().getClassName());
        }
    }

    @Test
    public void weChatAccountBindsAMobileItCanThenLogInWith() throws Exception {
        // Creates a WeChat account on the server; the nanoTime openid makes it new on every run,
        // and its token is then cached so launch logs in as that user.
        String token = call("POST", "auth/loginByWeixinForApp", null, new JSONObject().put("userInfo", new JSONObject()
                .put("openid", "wx" + System.nanoTime()).put("nickname", "微信用户").put("headimgurl", "https://shop.example/files/a.png"))
                .toString()).getJSONObject("data").getString("token");
        AppUtils.refreshToken(token);
        MainActivity main = mineTab();
        waitFor(() -> "普通会员".equals(text(main, R.id.levelName)));
        ((GridView) main.findViewById(R.id.grid_view)).getChildAt(7).performClick();
        idle();
        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, nextStarted(main)).setup().get();
        assertEquals("微信用户", text(bind, R.id.userNickName));
        // A number not yet registered, so binding and the later login both use a fresh mobile.
        String mobile = newMobile();
        type(bind, R.id.mobileEt, mobile);
        click(bind, R.id.onGetCode);
        toast("验证码已发送");
        // The stub endpoint returns the code sent to this mobile, so the real code is typed.
        type(bind, R.id.codeEt, call("GET", "stub/smscode?mobile=" + mobile, null, null).getString("data"));
        type(bind, R.id.passwordEt, "abc123");
        // A repeat password that differs by one character must be refused on submit.
        type(bind, R.id.rePasswordEt, "abc124");
        click(bind, R.id.onSubmit);
        assertEquals("两次输入密码不一致", ShadowToast.getTextOfLatestToast());
        type(bind, R.id.rePasswordEt, "abc123");
        click(bind, R.id.onSubmit);
        toast("手机绑定成功");
        assertTrue(bind.isFinishing());
        // The new mobile and password must work for login.
        assertTrue(canLogIn(mobile, "abc123"));
        // The subtitle opens UpdateMobileActivity.
        click(bind, R.id.sub_title);
        assertEquals(UpdateMobileActivity.class.getName(), nextStarted(bind).getComponent().getClassName());
    }

    @Test
    public void bindMobileEntryBeforeUserInfoHasLoadedOpensNothing() {
        // Caches a token made up here rather than one issued by the server; the test expects the
        // bind entry to do nothing while no user info is on screen.
        AppUtils.refreshToken("expired" + System.nanoTime());
        MainActivity main = mineTab();
        ((GridView) main.findViewById(R.id.grid_view)).getChildAt(7).performClick();
        idle();
        // Drains every started intent, and none of them may be the bind screen.
        for (Intent next; (next = nextStarted(main)) != null; ) {
            assertNotEquals(BindMobileActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void feedbackNeedsTypeContentAndPhoneThenIsSent() {
        loggedIn();
        // Entry 6 of the menu opens feedback.
        FeedBackActivity fb = Robolectric.buildActivity(FeedBackActivity.class, menu(6)).setup().get();
        // An empty form is refused on the missing type first.
        click(fb, R.id.submit);
        assertEquals("请选择反馈类型", ShadowToast.getTextOfLatestToast());
        click(fb, R.id.select_feed_back_type_layout);
        View pop = pop();
        RecyclerView types = pop.findViewById(R.id.data_list_rv);
        // The popup's list is measured 1080 wide and at most 1920 high, then laid out, so its rows
        // exist and getChildAt(2) finds the third type.
        types.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        types.layout(0, 0, 1080, types.getMeasuredHeight());
        types.getChildAt(2).performClick();
        pop.findViewById(R.id.action_confirm).performClick();
        assertEquals("物流状况", text(fb, R.id.select_feed_back_type_tv));
        type(fb, R.id.feed_back_content_et, "快递太慢");
        // The counter shows characters typed out of 500; "快递太慢" is four characters, giving
        // "4/500".
        assertEquals("4/500", text(fb, R.id.textSize));
        // Seven digits fail the phone format check.
        type(fb, R.id.phone_et, "1380000");
        click(fb, R.id.submit);
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        type(fb, R.id.phone_et, "13800000009");
        click(fb, R.id.submit);
        toast("感谢你的反馈");
        assertTrue(fb.isFinishing());
    }

    @Test
    public void collectionsListTheCollectedGoodsAndOpenThem() throws Exception {
        String token = loggedIn();
        // Collects goods 3 (typeId 0) for this user before the list opens.
        call("POST", "collect/addordelete", token, new JSONObject().put("valueId", 3).put("typeId", 0).toString());
        UserCollectActivity list = Robolectric.buildActivity(UserCollectActivity.class, menu(2)).setup().get();
        RecyclerView rv = list.findViewById(R.id.recycler_view);
        // Counts children rather than adapter items, so it waits until a cell is actually laid
        // out.
        waitFor(() -> rv.getChildCount() == 1);
        assertEquals("蓝谷干红葡萄酒750ml", ((TextView) rv.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        rv.getChildAt(0).performClick();
        Intent next = nextStarted(list);
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("3", next.getStringExtra("id"));
    }

    @Test
    public void footprintsListViewedGoodsByDayAndOpenThem() {
        String token = loggedIn();
        // Requests the detail of goods 2 as this user so the footprint list holds it.
        call("GET", "goods/detail?id=2", token, null);
        FootprintActivity list = Robolectric.buildActivity(FootprintActivity.class, menu(3)).setup().get();
        RecyclerView days = list.findViewById(R.id.recycler_view);
        // The outer list groups footprints by day; a single row is expected, with its own nested
        // goods list.
        waitFor(() -> days.getChildCount() == 1);
        RecyclerView goods = days.getChildAt(0).findViewById(R.id.recycler_view);
        waitFor(() -> goods.getChildCount() == 1);
        assertEquals("赤水坊浓香白酒52度", ((TextView) goods.getChildAt(0).findViewById(R.id.name_tv)).getText().toString());
        goods.getChildAt(0).performClick();
        assertEquals("2", nextStarted(list).getStringExtra("id"));
    }

    /** Launcher with the cached token → MainActivity → the Mine tab. */
    static MainActivity mineTab() {
        MainActivity main = launch();
        // Tab index 3 is Mine.
        tab(main, 3);
        return main;
    }

    /** The intent the Mine menu's entry starts. */
    static Intent menu(int entry) {
        MainActivity main = mineTab();
        ((GridView) main.findViewById(R.id.grid_view)).getChildAt(entry).performClick();
        idle();
        return nextStarted(main);
    }

    static View pop() {
        // Idle first so a popup posted by the preceding click has been shown.
        idle();
        PopupWindow w = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // A popup must have been shown; otherwise the lookup gives null and this line throws.
        return w.getContentView();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
