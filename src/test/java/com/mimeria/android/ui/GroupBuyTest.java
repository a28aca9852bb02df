/*
 * Tests group buying, seckill and coupons by driving each screen from the home page through to a
 * placed order, then checks results on the server through call with each buyer's token. buyer
 * creates a fresh logged-in user with a default address. detail and seckill open the goods
 * screens, and chooseSpec fills the specification screen and returns the next intent. confirm and
 * checkout replay that intent into OrderConfirmActivity and pay; checkout also waits until
 * WXPayEntryActivity is started. Several tests switch users midway by calling buyer again, after
 * which the cached token belongs to the new user.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.pintuan.ActivityActivity;
import com.mimeria.android.ui.activity.pintuan.CouponActivity;
import com.mimeria.android.ui.activity.pintuan.CouponPurcherActivity;
import com.mimeria.android.ui.activity.pintuan.FriendsPintuanActivity;
import com.mimeria.android.ui.activity.pintuan.ObtainActivity;
import com.mimeria.android.ui.activity.pintuan.PPintuanDetailActivity;
import com.mimeria.android.ui.activity.pintuan.PPintuanList;
import com.mimeria.android.ui.activity.pintuan.PinTuanLaunchDetailActivity;
import com.mimeria.android.ui.activity.pintuan.PinTuanMoreActivity;
import com.mimeria.android.ui.activity.pintuan.PintuanGuiGeActivity;
import com.mimeria.android.ui.activity.pintuan.SeckillDetailActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;


import in.srain.cube.views.GridViewWithHeaderAndFooter;

import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ui.GoodsTest.text;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ShopTest.demo;
import static com.mimeria.android.ui.MoneyTest.item;
import static com.mimeria.android.ui.MoneyTest.mine;
import static com.mimeria.android.ui.MoneyTest.shown;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Group buys, seckill, coupons. */
@RunWith(RobolectricTestRunner.class)
public class GroupBuyTest {

    @Test
    public void groupListShowsTheGroupsAndATapOpensThatGoods() {
        loggedIn();
        PPintuanList list = Robolectric.buildActivity(PPintuanList.class, home(R.id.tv_frends_pintuan)).setup().get();
        GridViewWithHeaderAndFooter grid = ((PullToRefreshGridView) list.findViewById(R.id.rv_ppintuan)).getRefreshableView();
        waitFor(() -> grid.getAdapter() != null && shown(list, "蓝谷珍藏干红"));
        assertTrue(shown(list, "3人团"));
        // Position 2 + 1 is the one detail uses for any goods id other than 6, and the started
        // intent shows it leads to goods 8.
        grid.performItemClick(null, 2 + 1, 0);
        Intent detail = nextStarted(list);
        assertEquals(PPintuanDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("8", detail.getStringExtra("id"));
    }

    @Test
    public void startingAGroupOpensATeamThatAnotherUserJoinsUntilFull() throws Exception {
        String first = buyer();
        PPintuanDetailActivity detail = detail("8");
        // The first buyer starts a new group with value 1 of the specification and pays; the
        // server then lists exactly one group for them.
        click(detail, R.id.rl_pintuan_launch_all);
        Intent spec = nextStarted(detail);
        assertEquals(PintuanGuiGeActivity.class.getName(), spec.getComponent().getClassName());
        checkout(chooseSpec(spec, 1));
        JSONArray mine = call("GET", "group/myGroupList?page=1&size=10", first, null).getJSONObject("data").getJSONArray("data");
        assertEquals(1, mine.length());
        int team = mine.getJSONObject(0).getInt("groupOrdId");

        // A second user opens the same goods, finds the more-teams row showing the first user's
        // nickname, and joins it with value 0.
        String second = buyer();
        PPintuanDetailActivity other = detail("8");
        click(other, R.id.tv_more_team);
        PinTuanMoreActivity more = Robolectric.buildActivity(PinTuanMoreActivity.class, nextStarted(other)).setup().get();
        ListView teams = more.findViewById(R.id.lv_pintuan_list_all);
        waitFor(() -> teams.getAdapter() != null && teams.getAdapter().getCount() == 2);
        String leader = call("POST", "user/getUserInfo", first, "{}").getJSONObject("data").getJSONObject("userInfo").getString("nickName");
        int row = rowShowing(teams, leader);
        teams.performItemClick(null, row, 0);
        checkout(chooseSpec(nextStarted(more), 0));
        // The team's detail, fetched with the second token, then holds two users.
        assertEquals(2, call("GET", "group/myGroupOrdDetail?groupOrdId=" + team, second, null).getJSONObject("data")
                .getJSONArray("groupUserList").length());

        // A third user replaces the cached token and taps the same row on the second user's list.
        buyer();
        // confirm is used instead of checkout, because the test waits for the full-or-ended
        // refusal toast rather than for payment.
        Intent confirm = chooseSpec(nextStartedRow(teams, row), 0);
        confirm(confirm);
        waitFor(() -> "该团已满或已结束".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void myActivitiesListTheOpenGroupAndItsTeamScreen() throws Exception {
        // The group on goods 6 is started without a specification screen, so checkout takes the
        // started intent directly.
        buyer();
        PPintuanDetailActivity detail = detail("6");
        click(detail, R.id.rl_pintuan_launch_all);
        checkout(nextStarted(detail));
        // The activity screen is reached through MoneyTest's mine page; its controller is kept so
        // the screen can be torn down later.
        ActivityController<ActivityActivity> activities = Robolectric.buildActivity(ActivityActivity.class, item(mine(), 9)).setup();
        ActivityActivity act = activities.get();
        waitFor(() -> shown(act, "蓝谷珍藏干红"));
        act.findViewById(R.id.bt_invite_frends).performClick();
        PinTuanLaunchDetailActivity team = Robolectric.buildActivity(PinTuanLaunchDetailActivity.class, nextStarted(act)).setup().get();
        waitFor(() -> ((AdapterView<?>) team.findViewById(R.id.gv_team)).getAdapter() != null);
        // The team screen shows three slots and the price 99.
        assertEquals(3, ((AdapterView<?>) team.findViewById(R.id.gv_team)).getAdapter().getCount());
        assertTrue(shown(team, "99"));
        click(team, R.id.bt_invite);
        waitFor(() -> team.getSupportFragmentManager().findFragmentById(R.id.fl_share_launch) != null);
        assertEquals("商城价¥139.00", text(team.getSupportFragmentManager().findFragmentById(R.id.fl_share_launch).getView(), R.id.share_market_price));

        // The adapter's countdown handler is read by reflection. After the screen is destroyed and
        // six seconds pass, it must have no message 0 queued, so the countdown ends with the
        // screen.
        Handler countdown = ReflectionHelpers.getField(((ListView) act.findViewById(R.id.lv_pintuaning_list)).getAdapter(), "handler");
        activities.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertFalse(countdown.hasMessages(0));
    }

    @Test
    public void buyingAloneWithASpecificationPlacesANormalOrder() throws Exception {
        String token = buyer();
        PPintuanDetailActivity detail = detail("8");
        // Single purchase with value 1 places an order of type 1 at 49 and creates no group.
        click(detail, R.id.rl_pintuan_single_purchase_all);
        checkout(chooseSpec(nextStarted(detail), 1));
        JSONObject o = call("GET", "order/list?page=1&size=10", token, null).getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("1", o.getString("order_type"));
        assertEquals(49, o.getDouble("actual_price"), 0);
        assertEquals(0, call("GET", "group/myGroupList?page=1&size=10", token, null).getJSONObject("data").getJSONArray("data").length());
    }

    @Test
    public void groupSharePostersOfTheGoodsAndOfMyTeamShowTheQrCodeAndCloseAfterSharing() throws Exception {
        String token = buyer();
        PPintuanDetailActivity detail = detail("6");
        // The goods poster is checked first. After a group is started, tapping one's own team in
        // the more list starts no activity and shows the second share frame instead.
        click(detail, R.id.iv_pp_share);
        poster(detail, R.id.goodsDetailShareLayout, "蓝谷珍藏干红 拼团装", "99.00");
        click(detail, R.id.rl_pintuan_launch_all);
        checkout(nextStarted(detail));
        click(detail, R.id.tv_more_team);
        PinTuanMoreActivity more = Robolectric.buildActivity(PinTuanMoreActivity.class, nextStarted(detail)).setup().get();
        ListView teams = more.findViewById(R.id.lv_pintuan_list_all);
        String me = call("POST", "user/getUserInfo", token, "{}").getJSONObject("data").getJSONObject("userInfo").getString("nickName");
        waitFor(() -> teams.getAdapter() != null && rowShowing(teams, me) >= 0);
        teams.performItemClick(null, rowShowing(teams, me), 0);
        assertNull(nextStarted(more));
        poster(more, R.id.goodsDetailShareLayout2, "蓝谷珍藏干红 拼团装", "99.00");
    }

    @Test
    public void seckillFromTheListCreatesAKillOrder() throws Exception {
        String token = buyer();
        // Seckill checks out without a specification screen, and the newest order has type 3.
        SeckillDetailActivity sk = seckill(seckills(), "赤水坊小酒");
        click(sk, R.id.rl_pintuan_launch_all);
        checkout(nextStarted(sk));
        JSONObject o = call("GET", "order/list?page=1&size=10", token, null).getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals("3", o.getString("order_type"));
    }

    @Test
    public void seckillWithoutSpecificationIsCheckedOutAtTheSeckillPrice() {
        loggedIn();
        SeckillDetailActivity sk = seckill(seckills(), "赤水坊小酒");
        click(sk, R.id.rl_pintuan_launch_all);
        // The started checkout intent carries the seckill price 9.9 as totalPrice.
        assertEquals(9.9, nextStarted(sk).getDoubleExtra("totalPrice", 0), 0.001);
    }

    @Test
    public void seckillSharePosterShowsTheSeckillPrice() {
        loggedIn();
        SeckillDetailActivity sk = seckill(seckills(), "赤水坊小酒");
        // On a seckill this button opens the share poster, priced at the seckill price.
        click(sk, R.id.rl_pintuan_single_purchase_all);
        poster(sk, R.id.goodsDetailShareLayout, "赤水坊小酒 秒杀款", "9.90");
    }

    @Test
    public void endedSeckillIsNotListedAndTooFewPromotedUsersAreRefused() {
        demo();
        FriendsPintuanActivity list = seckills();
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_pintuan_list)).getRefreshableView();
        // The header-wrapped adapter holds only two seckills, without the ended one.
        assertEquals(2, ((HeaderViewListAdapter) lv.getAdapter()).getWrappedAdapter().getCount());
        SeckillDetailActivity sk = seckill(list, "蓝谷冰酒");
        // This seckill asks for two promoted users; the tap is refused with a toast asking for one
        // more, and nothing is started.
        assertTrue(shown(sk, "推广2人即可参加"));
        click(sk, R.id.rl_pintuan_launch_all);
        assertEquals("不满足参与活动条件，还需推广1人即可参加活动", ShadowToast.getTextOfLatestToast());
        assertNull(nextStarted(sk));
    }

    @Test
    public void couponReceivedAtAGoodsIsListedInMyCoupons() {
        loggedIn();
        ObtainActivity obtain = Robolectric.buildActivity(ObtainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ObtainActivity.class).putExtra("goods_id", "1")).setup().get();
        ListView lv = obtain.findViewById(R.id.lv_avlible_coupon);
        waitFor(() -> lv.getAdapter() != null);
        // The third coupon of goods 1 is received; a freshly built row for it must then hide the
        // get button.
        lv.getAdapter().getView(2, null, lv).findViewById(R.id.right_now_get).performClick();
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, lv.getAdapter().getView(2, null, lv).findViewById(R.id.right_now_get).getVisibility());
        // The coupon list screen is reached through MoneyTest's mine page and must show the
        // received coupon.
        CouponActivity coupons = Robolectric.buildActivity(CouponActivity.class, item(mine(), 11)).setup().get();
        waitFor(() -> shown(coupons, "叠加券"));
    }

    @Test
    public void checkoutCouponChoiceReturnsTheTappedUsableCoupon() throws Exception {
        String token = loggedIn();
        // Coupons 1 and 3 are received, but at a total of 60 only one is listed as usable; tapping
        // it and confirming returns its name in the result intent.
        call("POST", "coupon/receive", token, "{\"couponId\":1}");
        call("POST", "coupon/receive", token, "{\"couponId\":3}");
        CouponPurcherActivity choose = chooser(60.0);
        ListView lv = choose.findViewById(R.id.lv_avlible_coupon);
        assertEquals(1, lv.getAdapter().getCount());
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        choose.findViewById(R.id.iv_exist_coupon).performClick();
        assertEquals("叠加券", shadowOf(choose).getResultIntent().getStringExtra("name"));
    }

    @Test
    public void secondPlainCouponTappedReplacesTheFirstInsteadOfCountingItTwice() throws Exception {
        String token = loggedIn();
        call("POST", "coupon/receive", token, "{\"couponId\":1}");
        call("POST", "coupon/receive", token, "{\"couponId\":2}");
        // Coupons 1 and 2 at a total of 120: after both rows are tapped only one is kept, so
        // coupon_id holds no comma-joined list and coupon_money is 5.
        CouponPurcherActivity choose = chooser(120.0);
        ListView lv = choose.findViewById(R.id.lv_avlible_coupon);
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        lv.performItemClick(lv.getAdapter().getView(1, null, lv), 1, 0);
        choose.findViewById(R.id.iv_exist_coupon).performClick();
        Intent result = shadowOf(choose).getResultIntent();
        assertFalse(result.getStringExtra("coupon_id").contains(","));
        assertEquals(5.0, result.getDoubleExtra("coupon_money", 0), 0);
    }

    // ---- helpers

    /** The checkout coupon chooser for goods 1 at this total, its list loaded. */
    static CouponPurcherActivity chooser(double total) {
        // Opens the chooser directly with goods id 1 and the given total, then waits for its
        // adapter.
        CouponPurcherActivity choose = Robolectric.buildActivity(CouponPurcherActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                CouponPurcherActivity.class).putExtra("goodsId", "1").putExtra("totalPrice", total)).setup().get();
        ListView lv = choose.findViewById(R.id.lv_avlible_coupon);
        waitFor(() -> lv.getAdapter() != null);
        return choose;
    }

    /** Fresh user as after a login (token and user info cached) with a default address. */
    static String buyer() throws Exception {
        // Saves a default address for the new token, which confirm waits to see shown.
        String token = loggedIn();
        call("POST", "address/save", token, new JSONObject().put("userName", "张三").put("telNumber", "13900000000").put("provinceName", "浙江省")
                .put("cityName", "杭州市").put("countyName", "西湖区").put("detailInfo", "一号").put("is_default", 1).toString());
        return token;
    }

    /** Launcher → MainActivity (home tab) → tap the view. */
    static Intent home(int id) {
        // launch yields MainActivity; the tapped view must start an activity, and that activity's
        // intent is returned.
        MainActivity main = launch();
        main.findViewById(id).performClick();
        return nextStarted(main);
    }

    /** The group list → the goods with this id. */
    static PPintuanDetailActivity detail(String goodsId) {
        // Location is granted before the group list and detail are built.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        PPintuanList list = Robolectric.buildActivity(PPintuanList.class, home(R.id.tv_frends_pintuan)).setup().get();
        GridViewWithHeaderAndFooter grid = ((PullToRefreshGridView) list.findViewById(R.id.rv_ppintuan)).getRefreshableView();
        waitFor(() -> grid.getAdapter() != null);
        // Grid position 2 opens goods 6 and position 3 opens any other id, which in these tests is
        // goods 8.
        grid.performItemClick(null, 2 + ("6".equals(goodsId) ? 0 : 1), 0);
        PPintuanDetailActivity d = Robolectric.buildActivity(PPintuanDetailActivity.class, nextStarted(list)).setup().get();
        // The "人正在拼团" text marks the detail as loaded.
        waitFor(() -> shown(d, "人正在拼团"));
        return d;
    }

    /** Spec screen: choose value index, confirm; returns the checkout intent. */
    static Intent chooseSpec(Intent spec, int value) {
        PintuanGuiGeActivity g = Robolectric.buildActivity(PintuanGuiGeActivity.class, spec).setup().get();
        ListView lv = g.findViewById(R.id.lv_guige);
        waitFor(() -> lv.getAdapter() != null && lv.getAdapter().getCount() > 0);
        // Only the first specification row is filled: value picks a cell in its grid, and
        // bt_certain starts the checkout.
        View row = lv.getAdapter().getView(0, null, lv);
        android.widget.GridView values = row.findViewById(R.id.gv_guige);
        values.performItemClick(values.getAdapter().getView(value, null, values), value, 0);
        g.findViewById(R.id.bt_certain).performClick();
        return nextStarted(g);
    }

    static OrderConfirmActivity confirm(Intent intent) {
        assertEquals(OrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        OrderConfirmActivity oc = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup().get();
        // The default address saved by buyer must show before paying.
        waitFor(() -> oc.findViewById(R.id.has_default_address_layout).getVisibility() == View.VISIBLE);
        while (nextStarted(oc) != null) ;
        // The loop above calls nextStarted until it returns null, passing over what the screen
        // started while loading. Then iv_button, go_pay and the popup's confirm_tv are tapped in
        // that order.
        oc.findViewById(R.id.iv_button).performClick();
        click(oc, R.id.go_pay);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.confirm_tv).performClick();
        return oc;
    }

    /** Checkout as the user does; waits for WeChat Pay to be asked (the order exists then). */
    static void checkout(Intent intent) {
        OrderConfirmActivity oc = confirm(intent);
        // The order exists once WXPayEntryActivity is started, so the screen's started intents are
        // polled until one has a class name ending that way.
        waitFor(() -> {
            Intent next = nextStarted(oc);
            return next != null && next.getComponent().getClassName().endsWith("WXPayEntryActivity");
        });
    }

    /** Home → the seckill list, loaded. */
    static FriendsPintuanActivity seckills() {
        FriendsPintuanActivity list = Robolectric.buildActivity(FriendsPintuanActivity.class, home(R.id.tv_more_miaosha)).setup().get();
        // Both seckill names must be shown before rows are searched.
        waitFor(() -> shown(list, "赤水坊小酒") && shown(list, "蓝谷冰酒"));
        return list;
    }

    /** The list's row of that goods → its detail, loaded. */
    static SeckillDetailActivity seckill(FriendsPintuanActivity list, String name) {
        ListView lv = ((PullToRefreshListView) list.findViewById(R.id.lv_pintuan_list)).getRefreshableView();
        // Scanning starts at 1 and stops at the first row whose name starts with name, and that
        // row's rob button opens the detail; the loop has no end check, so name must be listed.
        int row = 1;
        while (!text(lv.getAdapter().getView(row, null, lv), R.id.tv_name).startsWith(name)) row++;
        lv.getAdapter().getView(row, null, lv).findViewById(R.id.tv_rob).performClick();
        SeckillDetailActivity sk = Robolectric.buildActivity(SeckillDetailActivity.class, nextStarted(list)).setup().get();
        waitFor(() -> shown(sk, name) && shown(sk, "推广"));
        return sk;
    }

    /** The share poster in the frame: goods, price and the server's QR code; sharing hands it on and closes it. */
    static void poster(FragmentActivity a, int frame, String name, String price) {
        // Polls for the fragment in frame, checks its name and price, and waits for the QR image;
        // it then shares and idles so the hide can run.
        waitFor(() -> a.getSupportFragmentManager().findFragmentById(frame) != null);
        Fragment poster = a.getSupportFragmentManager().findFragmentById(frame);
        assertEquals(name, text(poster.getView(), R.id.share_name));
        assertEquals(price, text(poster.getView(), R.id.share_price));
        ImageView qr = poster.getView().findViewById(R.id.ivQrCode);
        waitFor(() -> qr.getDrawable() != null);
        poster.getView().findViewById(R.id.share_weixin).performClick();
        idle();
        assertTrue(poster.isHidden());
    }

    static int rowShowing(ListView lv, String text) {
        // Builds each row fresh and returns the first whose team name contains text, or -1 if none
        // does; rows without that name view are skipped.
        for (int i = 0; i < lv.getAdapter().getCount(); i++) {
            View v = lv.getAdapter().getView(i, null, lv);
            if (v.findViewById(R.id.tv_pintuan_all_name) != null
                    && ((android.widget.TextView) v.findViewById(R.id.tv_pintuan_all_name)).getText().toString().contains(text)) return i;
        }
        return -1;
    }

    static Intent nextStartedRow(ListView lv, int row) {
        // Taps the row, then reads the next intent from the list's context, which must be the
        // activity hosting the list.
        lv.performItemClick(null, row, 0);
        return nextStarted((Activity) lv.getContext());
    }
}
