/*
 * Robolectric tests for the money screens reached from the Mine tab: recharge, the custom-amount
 * dialog, withdrawal with a photo upload, and the promotion lists. Server state is checked
 * straight through ShopTest.call with the same token, for example the recharge record and
 * withdrawal list. demo() logs in as an account with a withdrawable balance and promotion records,
 * while loggedIn() gives one without. item() taps a Mine grid entry and returns its intent.
 * shown() searches an activity for text, forcing each RecyclerView to lay out first.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.secret.AESOperator;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.mine.ApplyCashActivity;
import com.mimeria.android.ui.activity.mine.PayActivity;
import com.mimeria.android.ui.activity.mine.UserApplyCashActivity;
import com.mimeria.android.ui.activity.mine.UserPromotActivity;
import com.mimeria.android.ui.activity.mine.UserPromotBenefitsActivity;
import com.mimeria.android.ui.activity.mine.UserShopRechargeActivity;
import com.mimeria.android.wxapi.WXPayEntryActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static com.mimeria.android.ShopTest.tab;
import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ShopTest.demo;

/** Recharge, withdrawal, promotion, from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class MoneyTest {

    @Test
    public void rechargeOfAPresetAmountLeavesAnUnpaidOrderInTheRecords() throws Exception {
        // The token is kept to query the server directly afterwards.
        String token = loggedIn();
        MainActivity main = mine();
        // Grid entry 4 opens the recharge screen.
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, item(main, 4)).setup().get();
        // Waits until the balance has loaded before choosing an amount.
        waitFor(() -> text(pay, R.id.rechargeAmount).startsWith("¥"));
        // This preset option sets the amount to 500.
        click(pay, R.id.select_twenty_money_tv);
        assertEquals("500", text(pay, R.id.invest_money));
        click(pay, R.id.submit_tv);
        // Order creation is asynchronous, so the test waits until the pay screen starts the next
        // activity.
        waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
        Intent wx = nextStarted(pay);
        assertEquals(WXPayEntryActivity.class.getName(), wx.getComponent().getClassName());
        // Starting the payment entry screen with no payment result is expected to report a
        // cancelled payment.
        Robolectric.buildActivity(WXPayEntryActivity.class, wx).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        // The first record in the list is expected to be this order, still unpaid (status 0) for
        // 500.
        JSONObject r = call("POST", "userRechargeRecord/list", token, "{}").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(0, r.getInt("orderStatus"));
        assertEquals(500, r.getDouble("rechargeAmount"), 0);

        click(main, R.id.retail_store_income_layout);
        UserShopRechargeActivity list = Robolectric.buildActivity(UserShopRechargeActivity.class, nextStarted(main)).setup().get();
        // The recharge history shows this unpaid record as 充值失败.
        waitFor(() -> shown(list, "充值失败"));
    }

    @Test
    public void otherAmountDialogRejectsThreeDecimalsAndTakesTwo() {
        loggedIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, item(mine(), 4)).setup().get();
        click(pay, R.id.select_other_tv);
        idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        EditText et = v.findViewById(R.id.et_account);
        // Three decimals are refused: the field hint shows the error and the amount stays at its
        // default of 100.
        et.setText("12.345");
        v.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请输入有效金额", et.getHint().toString());
        assertEquals("100", text(pay, R.id.invest_money));
        et.setText("12.34");
        v.findViewById(R.id.confirm_tv).performClick();
        // Two decimals are accepted and become the amount.
        assertEquals("12.34", text(pay, R.id.invest_money));
    }

    @Test
    public void otherAmountOfOnlyADotIsRefusedOnSubmit() {
        loggedIn();
        PayActivity pay = Robolectric.buildActivity(PayActivity.class, item(mine(), 4)).setup().get();
        click(pay, R.id.select_other_tv);
        idle();
        View v = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) v.findViewById(R.id.et_account)).setText(".");
        v.findViewById(R.id.confirm_tv).performClick();
        click(pay, R.id.submit_tv);
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void withdrawalWithPhotoIsUploadedAndListed() throws Exception {
        String token = demo();
        // Storage permissions are granted so the image picker can read the public pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A unique name per run, so the upload check below matches only this file.
        String name = "r" + System.nanoTime() + ".jpg";
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        MainActivity main = mine();
        ApplyCashActivity cash = Robolectric.buildActivity(ApplyCashActivity.class, item(main, 8)).setup().get();
        // Waits until the withdrawable balance, starting "¥ 1", has loaded.
        waitFor(() -> text(cash, R.id.canApplyCash).startsWith("¥ 1"));
        // Reads the server's figure so the amount below is exactly one above it.
        double before = call("POST", "userAccount/queryCanApplyCash", token, "{}").getJSONObject("data").getDouble("canApplyCash");

        ((EditText) cash.findViewById(R.id.account_id_et)).setText("wx-demo");
        ((EditText) cash.findViewById(R.id.amount_of_money_et)).setText(String.valueOf(before + 1));
        click(cash, R.id.submit);
        waitFor(() -> "提现金额不正确".equals(ShadowToast.getTextOfLatestToast()));

        ((EditText) cash.findViewById(R.id.amount_of_money_et)).setText("10");
        // The first child of the upload list is the add cell.
        View add = ((android.view.ViewGroup) cash.findViewById(R.id.uploadImageRecyclerView)).getChildAt(0);
        add.performClick();
        Intent pick = shadowOf(cash).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        android.view.ViewGroup root = (android.view.ViewGroup) ((android.view.ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        GridView grid = (GridView) root.getChildAt(1);
        // Selects position 0 of the picker grid, expected to be the file written above, as the
        // upload check confirms.
        grid.performItemClick(null, 0, 0);
        // The first child of the picker root is tapped to finish the selection.
        root.getChildAt(0).performClick();
        // Hands the picker's result to the withdrawal screen, since Robolectric does not pass it
        // on.
        shadowOf(cash).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        click(cash, R.id.submit);
        // The screen finishes once the request has been sent.
        waitFor(cash::isFinishing);
        assertEquals("提现申请已提交", ShadowToast.getTextOfLatestToast());
        JSONObject a = call("POST", "userAccount/queryApplyCashList", token, "{}").getJSONObject("data").getJSONArray("data").getJSONObject(0);
        // The amount is read under the server's field name applyAmout.
        assertEquals(10, a.getDouble("applyAmout"), 0);
        // Exactly one stored upload must end with "-new_" plus this run's file name.
        assertTrue(new File("target/stub-server/uploads").list((d, f) -> f.endsWith("-new_" + name)).length == 1);

        click(main, R.id.freeze_money_layout);
        UserApplyCashActivity list = Robolectric.buildActivity(UserApplyCashActivity.class, nextStarted(main)).setup().get();
        // The pending withdrawal shows as 提现中 in the history.
        waitFor(() -> shown(list, "提现中"));
    }

    @Test
    public void withdrawalWithEmptyAccountIsNotSent() {
        String token = loggedIn();
        ApplyCashActivity cash = Robolectric.buildActivity(ApplyCashActivity.class, item(mine(), 8)).setup().get();
        ((EditText) cash.findViewById(R.id.amount_of_money_et)).setText("5");
        click(cash, R.id.submit);
        // The empty account field is marked through its hint, the button stays enabled, and no
        // request reaches the server.
        assertEquals("请输入用户账户ID", ((EditText) cash.findViewById(R.id.account_id_et)).getHint().toString());
        assertTrue(cash.findViewById(R.id.submit).isEnabled());
        assertEquals(0, call("POST", "userAccount/queryApplyCashList", token, "{}").optJSONObject("data").optJSONArray("data").length());
    }

    @Test
    public void promotionBenefitsAndPromotedUsersAreListed() {
        demo();
        MainActivity main = mine();
        click(main, R.id.distribution_profit_layout);
        UserPromotBenefitsActivity benefits = Robolectric.buildActivity(UserPromotBenefitsActivity.class, nextStarted(main)).setup().get();
        // The demo account's benefit record shows as "+3.45".
        waitFor(() -> shown(benefits, "+3.45"));
        click(main, R.id.popularize_layout);
        UserPromotActivity users = Robolectric.buildActivity(UserPromotActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> shown(users, "小张"));
    }

    @Test
    public void noPromotedUsersShowsTheEmptyMessage() {
        loggedIn();
        MainActivity main = mine();
        click(main, R.id.popularize_layout);
        UserPromotActivity users = Robolectric.buildActivity(UserPromotActivity.class, nextStarted(main)).setup().get();
        // An account with no promoted users sees the empty-list message.
        waitFor(() -> shown(users, "你当前没有推广用户记录"));
    }

    /** Launcher → MainActivity → Mine tab. */
    static MainActivity mine() {
        MainActivity main = launch();
        tab(main, 3);
        return main;
    }

    /** Taps entry pos of the Mine grid; returns the intent it started. */
    static Intent item(MainActivity main, int pos) {
        GridView grid = main.findViewById(R.id.grid_view);
        // The grid cell at pos must already exist, or getChildAt gives null.
        grid.getChildAt(pos).performClick();
        return nextStarted(main);
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Whether some TextView on screen shows the text. */
    static boolean shown(Activity a, String s) {
        return find(a.getWindow().getDecorView(), s);
    }

    private static boolean find(View v, String s) {
        if (v instanceof RecyclerView) {
            RecyclerView rv = (RecyclerView) v;
            // Measures with zero specs and lays out at 1080 by 4000 so the RecyclerView creates
            // its rows before the search; this changes the layout of the activity being searched.
            rv.measure(0, 0);
            rv.layout(0, 0, 1080, 4000);
        }
        // Matches on contains rather than equals, and only for a shown view.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(s) && v.isShown()) return true;
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            // Stops at the first match, depth-first.
            for (int i = 0; i < g.getChildCount(); i++) if (find(g.getChildAt(i), s)) return true;
        }
        return false;
    }
}
