/*
 * Drives the order screens end to end under Robolectric against the backend reached through
 * ShopTest.call. Tests seed server state with direct calls such as address, order, coupon/receive
 * and stub/markPaid, then walk the real activities by building each one from the intent the
 * previous one started, and finally check both the screen and the server's order record. The
 * static helpers at the bottom share the navigation and input steps: orders() opens the list from
 * the Mine tab, popup() and popText() read the latest popup window, and pictures() must run before
 * pickPhotos() so the picker has files to show.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.net.secret.AESOperator;
import com.lwkandroid.imagepicker.ImagePickerActivity;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.mine.AddressSelectActivity;
import com.mimeria.android.ui.activity.mine.DrawBackActivity;
import com.mimeria.android.ui.activity.order.OrderCommentActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.order.OrderDetailActivity;
import com.mimeria.android.ui.activity.order.OrderListActivity;
import com.mimeria.android.ui.activity.order.OrderPayActivity;
import com.mimeria.android.ui.activity.pintuan.CouponPurcherActivity;
import com.mimeria.android.wxapi.WXPayEntryActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Locale;

import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ui.CartTest.cart;
import static com.mimeria.android.ui.CartTest.filled;
import static com.mimeria.android.ui.CartTest.lines;
import static com.mimeria.android.ui.CartTest.mine;
import static com.mimeria.android.ui.CartTest.row;
import static com.mimeria.android.ui.CartTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ShopTest.demo;

/** Placing, paying, listing, cancelling, receiving, commenting and refunding orders. */
@RunWith(RobolectricTestRunner.class)
public class OrderTest {

    @Test
    public void cartOrderNeedsAgreementAndAddressThenStaysUnpaidAfterWeChatCancels() throws Exception {
        // The token from the cart fixture is kept so the same user's address, order detail and
        // cart lines can be read from the server later.
        String token = filled();
        MainActivity main = cart();
        main.findViewById(R.id.place_oan_order).performClick();
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, nextStarted(main)).setup().get();
        // No address exists yet, so the checkout must show its no-default-address layout before
        // any tap is tested.
        waitFor(() -> confirm.findViewById(R.id.no_default_address_layout).isShown());
        confirm.findViewById(R.id.go_pay).performClick();
        // With neither agreement nor address given, the agreement check is the one that fires, so
        // it comes first in the checkout's order of checks.
        assertEquals("请先同意用户协议", ShadowToast.getTextOfLatestToast());
        confirm.findViewById(R.id.iv_button).performClick();
        idle();
        confirm.findViewById(R.id.go_pay).performClick();
        // Once the agreement is ticked, the address check is reached and reported through a popup
        // rather than a toast.
        assertEquals("请选择收货地址", popText());

        // Saved as non-default (0), so the checkout does not pick it up on its own and the address
        // has to be chosen through the selector.
        address(token, 0);
        confirm.findViewById(R.id.select_address).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        waitFor(() -> row(select, R.id.recycler_view, 0) != null);
        row(select, R.id.recycler_view, 0).performClick();
        // The selector's result is handed back by hand, because Robolectric does not deliver
        // results between separately built activities.
        shadowOf(confirm).receiveResult(pick, Activity.RESULT_OK, shadowOf(select).getResultIntent());
        assertEquals("张三", text(confirm, R.id.userName));
        idle();
        confirm.findViewById(R.id.go_pay).performClick();
        assertEquals("确认提交订单？", popText());
        // Confirming the dialog submits the order and starts payment.
        popup().findViewById(R.id.confirm_tv).performClick();
        Intent[] wx = new Intent[1];
        // Each poll takes the next started intent until one targets the WeChat pay entry; the
        // array holds the match because a lambda cannot assign a local variable.
        waitFor(() -> (wx[0] = nextStarted(confirm)) != null && wx[0].getComponent().getClassName().equals(WXPayEntryActivity.class.getName()));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, wx[0]).setup().get();
        // Under Robolectric the WeChat payment never completes, and the entry activity reports it
        // as cancelled.
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        Intent again = nextStarted(entry);
        assertEquals(OrderPayActivity.class.getName(), again.getComponent().getClassName());
        // The entry forwards to OrderPayActivity carrying the new order's id, which is used to
        // read the order back from the server.
        JSONObject order = detail(token, again.getIntExtra("order_id", 0));
        assertEquals("待付款", order.getString("order_status_text"));
        assertEquals(464, order.getDouble("actual_price"), 0);
        // The cart has no lines left, so placing the order consumed the cart even though payment
        // did not go through.
        assertEquals(0, lines(token).length());
    }

    @Test
    public void couponChosenAtBuyNowLowersTheTotalAndTheOrderAndIsUsed() throws Exception {
        MainActivity main = GoodsTest.home();
        // The login done by GoodsTest.home() leaves its token in the app cache, where it is read
        // back for the direct calls.
        String token = AppUtils.getCacheToken();
        // A default address (1) lets the checkout fill the address itself, so this test never
        // opens the selector.
        address(token, 1);
        call("POST", "coupon/receive", token, "{\"couponId\":1}");
        click(GoodsTest.item(main.findViewById(R.id.hotRecyclerView), 1));
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> "¥108.00".equals(text(d, R.id.primaryPrice)));
        click(d.findViewById(R.id.action_buy));
        // The buy button is tapped twice before the checkout's intent is taken from the detail
        // screen.
        click(d.findViewById(R.id.action_buy));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, nextStarted(d)).setup().get();
        waitFor(() -> confirm.findViewById(R.id.has_default_address_layout).isShown());
        CouponPurcherActivity coupons = firstCoupon(confirm);
        // The coupon chooser's result goes back to the checkout under result code 22, with the
        // chooser's own start intent as the request.
        shadowOf(confirm).receiveResult(coupons.getIntent(), 22, shadowOf(coupons).getResultIntent());
        assertEquals("满100减10", text(confirm, R.id.tv_coupon_name));
        assertEquals("实付¥118.00   (已经优惠10.0)", text(confirm, R.id.total_price2));
        confirm.findViewById(R.id.iv_button).performClick();
        idle();
        confirm.findViewById(R.id.go_pay).performClick();
        popup().findViewById(R.id.confirm_tv).performClick();
        // The server's order list is polled until the new order appears, since submission runs in
        // the background.
        waitFor(() -> call("GET", "order/list?page=1&size=10", token, null).getJSONObject("data").getJSONArray("data").length() == 1);
        JSONObject o = call("GET", "order/list?page=1&size=10", token, null).getJSONObject("data").getJSONArray("data").getJSONObject(0);
        assertEquals(118, o.getDouble("actual_price"), 0);
        // The received coupon is now marked used on the server.
        assertEquals(1, call("GET", "coupon/list", token, null).getJSONArray("data").getJSONObject(0).getInt("used"));
    }

    @Test
    public void couponTotalIsWorkedOutWhereTheDecimalSeparatorIsAComma() throws Exception {
        MainActivity main = GoodsTest.home();
        call("POST", "coupon/receive", AppUtils.getCacheToken(), "{\"couponId\":1}");
        click(GoodsTest.item(main.findViewById(R.id.hotRecyclerView), 1));
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted(main)).setup().get();
        waitFor(() -> "¥108.00".equals(text(d, R.id.primaryPrice)));
        click(d.findViewById(R.id.action_buy));
        click(d.findViewById(R.id.action_buy));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, nextStarted(d)).setup().get();
        CouponPurcherActivity coupons = firstCoupon(confirm);
        Locale locale = Locale.getDefault();
        // The default locale is switched to one that writes decimals with a comma just while the
        // coupon result is processed; the finally block restores it so later tests are not
        // affected.
        Locale.setDefault(Locale.GERMANY);
        try {
            shadowOf(confirm).receiveResult(coupons.getIntent(), 22, shadowOf(coupons).getResultIntent());
        } finally {
            Locale.setDefault(locale);
        }
        // The expected text matches the default-locale test, so the total has to be formatted with
        // a dot whatever the device locale.
        assertEquals("实付¥118.00   (已经优惠10.0)", text(confirm, R.id.total_price2));
    }

    @Test
    public void orderListFiltersByStateAndPullToRefreshShowsNewOrders() throws Exception {
        String token = loggedIn();
        address(token, 1);
        // One unpaid order is placed through direct calls, so the list opens with exactly one row.
        order(token);
        OrderListActivity list = orders().get();
        assertEquals(1, count(list));
        // The second order exists only on the server until the list is refreshed.
        order(token);
        View srl = list.findViewById(R.id.mSmartRefreshLayout);
        pullDown(srl);
        // The count only reaches two if the pull actually triggers a reload.
        waitFor(() -> count(list) == 2);
        assertEquals("待付款", text(row(list, R.id.orderListRecyclerView, 0), R.id.order_status));
        list.findViewById(R.id.orderStateWaitConsignment).performClick();
        // Unpaid orders are not listed under the wait-consignment tab, so it ends up empty.
        waitFor(() -> list.findViewById(R.id.orderEmptyLayout).isShown());
    }

    @Test
    public void waitEvaluateTabKeepsItsOrdersOnPullToRefresh() throws Exception {
        String token = demo();
        // The demo account's first 100 orders are scanned, and the first one with order_status 300
        // is confirmed so the wait-evaluate query has something in it.
        JSONArray all = call("GET", "order/list?page=1&size=100", token, null).getJSONObject("data").getJSONArray("data");
        for (int i = 0; i < all.length(); i++) {
            if (all.getJSONObject(i).getInt("order_status") == 300) {
                call("POST", "order/confirmOrder", token, "{\"orderId\":" + all.getJSONObject(i).getInt("id") + "}");
                break;
            }
        }
        JSONArray waiting = call("POST", "order/query", token, "{\"ordertype\":4}").getJSONObject("data").getJSONArray("data");
        // One waiting order gets a comment, and the expected count n is read only afterwards, from
        // the server's own ordertype 4 query.
        call("POST", "comment/post", token, "{\"typeId\":2,\"valueId\":" + waiting.getJSONObject(0).getInt("id") + ",\"content\":\"好\"}");
        int n = call("POST", "order/query", token, "{\"ordertype\":4}").getJSONObject("data").getJSONArray("data").length();
        OrderListActivity list = orders().get();
        list.findViewById(R.id.orderStateWaitEvaluate).performClick();
        waitFor(() -> count(list) == n);
        View srl = list.findViewById(R.id.mSmartRefreshLayout);
        pullDown(srl);
        // The refresh has to finish before the count is compared, otherwise the old rows would
        // still be shown.
        waitFor(() -> !((SmartRefreshLayout) srl).isRefreshing());
        idle();
        // The tab still holds n rows after refreshing, so the reload keeps the tab's filter.
        assertEquals(n, count(list));
    }

    @Test
    public void unpaidOrderPaysThroughWeChatWhichCancelsThenIsCancelledAndDeleted() throws Exception {
        String token = loggedIn();
        address(token, 1);
        int id = order(token);
        ActivityController<OrderListActivity> lc = orders();
        OrderListActivity list = lc.get();
        waitFor(() -> count(list) == 1);
        // The unpaid row's action button leads to the payment screen.
        row(list, R.id.orderListRecyclerView, 0).findViewById(R.id.order_status_action).performClick();
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, nextStarted(list)).setup().get();
        // The buy-now order of one ¥69 item is shown as its price in yuan.
        assertEquals("69.0元", text(pay, R.id.order_price_money));
        pay.findViewById(R.id.goPay).performClick();
        // Tapping pay finishes the pay screen once the WeChat request is started.
        waitFor(pay::isFinishing);
        Robolectric.buildActivity(WXPayEntryActivity.class, nextStarted(pay)).setup();
        assertEquals("支付已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("待付款", detail(token, id).getString("order_status_text"));

        // The same list row, tapped on its body rather than its action, opens the order's detail.
        row(list, R.id.orderListRecyclerView, 0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(list)).setup().get();
        waitFor(() -> detail.findViewById(R.id.cancelOrder).isShown());
        detail.findViewById(R.id.cancelOrder).performClick();
        // Cancelling updates the detail's status text in place, and the server records
        // order_status 101.
        waitFor(() -> "已取消".equals(text(detail, R.id.payStatus)));
        assertEquals(101, detail(token, id).getInt("order_status"));
        // The list is paused and resumed before the row's action is expected to read as delete.
        lc.pause().resume();
        waitFor(() -> "删除".equals(text(row(list, R.id.orderListRecyclerView, 0), R.id.order_status_action)));
        row(list, R.id.orderListRecyclerView, 0).findViewById(R.id.order_status_action).performClick();
        waitFor(() -> "删除成功".equals(ShadowToast.getTextOfLatestToast()));
        // After the delete the server lists no orders for this user.
        assertEquals(0, call("GET", "order/list?page=1&size=100", token, null).getJSONObject("data").getJSONArray("data").length());
    }

    @Test
    public void shippedOrderIsConfirmedReceived() throws Exception {
        String token = demo();
        OrderListActivity list = orders().get();
        list.findViewById(R.id.orderStateWaitTakeDelivery).performClick();
        // The demo account is expected to already have a shipped order as the first row of the
        // wait-take-delivery tab.
        waitFor(() -> "待收货".equals(text(row(list, R.id.orderListRecyclerView, 0), R.id.order_status)));
        row(list, R.id.orderListRecyclerView, 0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(list)).setup().get();
        waitFor(() -> detail.findViewById(R.id.confirm).isShown());
        detail.findViewById(R.id.confirm).performClick();
        assertEquals("确认已收货？", popText());
        popup().findViewById(R.id.confirm_tv).performClick();
        waitFor(() -> "交易完成".equals(text(detail, R.id.payStatus)));
        // The order id is read from the detail's start intent, under the key orderId.
        int id = detail.getIntent().getIntExtra("orderId", 0);
        // Confirming receipt leaves the order at order_status 301 on the server.
        assertEquals(301, detail(token, id).getInt("order_status"));
    }

    @Test
    public void commentNeedsTextThenIsPostedWithUploadedPhotos() throws Exception {
        String token = demo();
        // Two small JPEGs are written first, so that the picker has two pictures to choose from.
        pictures("a.jpg", "b.jpg");
        OrderListActivity list = orders().get();
        list.findViewById(R.id.orderStateWaitEvaluate).performClick();
        waitFor(() -> "去评价".equals(text(row(list, R.id.orderListRecyclerView, 0), R.id.order_status_action)));
        row(list, R.id.orderListRecyclerView, 0).findViewById(R.id.order_status_action).performClick();
        Intent next = nextStarted(list);
        int id = next.getIntExtra("orderId", 0);
        OrderCommentActivity comment = Robolectric.buildActivity(OrderCommentActivity.class, next).setup().get();
        comment.findViewById(R.id.submit).performClick();
        // An empty comment is refused with a toast before any upload happens.
        assertEquals("请提交评价和建议", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.content)).setText("酒很好喝");
        // The counter shows the length of the entered text over a 200-character limit; the text
        // here is 4 characters, giving 4/200.
        assertEquals("4/200", text(comment, R.id.textSize));
        pickPhotos(comment, R.id.nineGridView, 2);
        idle();
        comment.findViewById(R.id.submit).performClick();
        waitFor(comment::isFinishing);
        assertEquals("评论成功", ShadowToast.getTextOfLatestToast());
        JSONArray waiting = call("POST", "order/query", token, "{\"ordertype\":4}").getJSONObject("data").getJSONArray("data");
        // The commented order no longer comes back from the ordertype 4 query.
        for (int i = 0; i < waiting.length(); i++) assertFalse(waiting.getJSONObject(i).getInt("id") == id);
    }

    @Test
    public void refundNeedsTypeAndReasonThenIsRequestedWithPhoto() throws Exception {
        String token = loggedIn();
        address(token, 1);
        int id = order(token);
        // The stub endpoint is called without a token to mark the order paid, so it shows up under
        // wait-consignment.
        call("GET", "stub/markPaid?orderId=" + id, null, null);
        pictures("c.jpg");
        OrderListActivity list = orders().get();
        list.findViewById(R.id.orderStateWaitConsignment).performClick();
        waitFor(() -> count(list) == 1);
        row(list, R.id.orderListRecyclerView, 0).performClick();
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, nextStarted(list)).setup().get();
        waitFor(() -> detail.findViewById(R.id.drawback).isShown());
        detail.findViewById(R.id.drawback).performClick();
        DrawBackActivity back = Robolectric.buildActivity(DrawBackActivity.class, nextStarted(detail)).setup().get();
        back.findViewById(R.id.submit).performClick();
        // The apply type is checked before the reason, so an empty form reports the type first.
        assertEquals("请选择申请类型", ShadowToast.getTextOfLatestToast());
        idle();
        back.findViewById(R.id.type).performClick();
        idle();
        // The first entry of the type list is picked and confirmed, which fills the type value.
        item(popup(), 0).performClick();
        popup().findViewById(R.id.action_confirm).performClick();
        assertEquals("我要退款", text(back, R.id.type_value));
        back.findViewById(R.id.submit).performClick();
        assertEquals("请选择申请原因", ShadowToast.getTextOfLatestToast());
        idle();
        back.findViewById(R.id.cause).performClick();
        idle();
        // The reason list's third entry (index 2) is picked; any entry passes the reason check.
        item(popup(), 2).performClick();
        popup().findViewById(R.id.action_confirm).performClick();
        pickPhotos(back, R.id.uploadImageRecyclerView, 1);
        back.findViewById(R.id.submit).performClick();
        waitFor(back::isFinishing);
        assertEquals("退款申请已提交", ShadowToast.getTextOfLatestToast());
        // The submitted refund request leaves the order at order_status 401 on the server.
        assertEquals(401, detail(token, id).getInt("order_status"));
    }

    /** A finger drag down the refresh layout, far enough to start a refresh. */
    /** The checkout's coupon chooser, its first coupon tapped and confirmed. */
    static CouponPurcherActivity firstCoupon(OrderConfirmActivity confirm) {
        // Tapping the coupon row starts the chooser for a result; its intent is used both to build
        // the chooser and to route its result back.
        confirm.findViewById(R.id.rl_coupon_group).performClick();
        Intent pick = shadowOf(confirm).getNextStartedActivityForResult().intent;
        CouponPurcherActivity coupons = Robolectric.buildActivity(CouponPurcherActivity.class, pick).setup().get();
        ListView lv = coupons.findViewById(R.id.lv_avlible_coupon);
        // The list's adapter is set only once the coupons have loaded, so the wait holds back the
        // tap.
        waitFor(() -> lv.getAdapter() != null);
        // The row view is made through the adapter so the item click carries a real view for
        // position 0.
        lv.performItemClick(lv.getAdapter().getView(0, null, lv), 0, 0);
        // This button confirms the selection; the caller delivers the chooser's result to the
        // checkout.
        coupons.findViewById(R.id.iv_exist_coupon).performClick();
        return coupons;
    }

    static void pullDown(View srl) {
        // Every event shares one timestamp, so the gesture is judged by distance alone.
        long t = SystemClock.uptimeMillis();
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        // The finger goes down at y=10 and moves in steps of 50 from 60 to 1450 (29 moves), then
        // lifts at 1500, a drag long enough for the layout to start refreshing.
        for (int y = 60; y < 1500; y += 50) srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 100, y, 0));
        srl.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 100, 1500, 0));
    }

    /** Launcher → Mine → 我的订单. */
    static ActivityController<OrderListActivity> orders() {
        // This begins on the Mine tab; its grid's first cell is the one that opens the order list.
        MainActivity main = mine();
        ((GridView) main.findViewById(R.id.grid_view)).getChildAt(0).performClick();
        ActivityController<OrderListActivity> lc = Robolectric.buildActivity(OrderListActivity.class, nextStarted(main)).setup();
        // The wait needs at least one order, so callers have to create or own orders before
        // opening the list.
        waitFor(() -> count(lc.get()) > 0);
        return lc;
    }

    static int count(OrderListActivity list) {
        // This counts the adapter's items rather than the visible child views, so rows not yet
        // laid out are still counted.
        return ((RecyclerView) list.findViewById(R.id.orderListRecyclerView)).getAdapter().getItemCount();
    }

    static void address(String token, int isDefault) {
        // The recipient name sent here is what the first test later reads back from the checkout's
        // userName field.
        call("POST", "address/save", token, "{\"userName\":\"张三\",\"telNumber\":\"13900000001\",\"provinceName\":\"浙江省\","
                + "\"cityName\":\"杭州市\",\"countyName\":\"西湖区\",\"detailInfo\":\"文三路1号\",\"is_default\":" + isDefault + "}");
    }

    /** A 待付款 order of one ¥69 item, placed by buy now; returns its id. */
    static int order(String token) throws Exception {
        // The item goes through buy/add first, and the submit that follows with type other turns
        // that buy-now item into the order.
        call("POST", "buy/add", token, "{\"goodsId\":5,\"productId\":501,\"number\":1}");
        return call("POST", "order/submit", token, "{\"type\":\"other\",\"addressId\":0,\"placeType\":\"1\",\"couponId\":\"\",\"postscript\":\"\"}")
                .getJSONObject("data").getJSONObject("orderInfo").getInt("id");
    }

    static JSONObject detail(String token, int id) throws Exception {
        // Only the orderInfo part of the detail response is returned; callers read its status and
        // price fields.
        return call("GET", "order/detail?orderId=" + id, token, null).getJSONObject("data").getJSONObject("orderInfo");
    }

    /** Small JPEGs in the device's Pictures folder, for the picker. */
    static void pictures(String... names) throws Exception {
        // Storage permissions are granted to the test application so the picker can read the
        // Pictures folder.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // The folder may not exist in a fresh test environment, so it is created before files are
        // written.
        dir.mkdirs();
        for (String n : names) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, n))) {
                // Each file is a 40×30 bitmap compressed as JPEG at quality 90; the
                // try-with-resources closes the stream, and a name used twice is overwritten.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        }
    }

    /** Taps the grid's add cell, picks the first n pictures in the picker's own UI and hands them back. */
    static void pickPhotos(Activity a, int grid, int n) {
        ((ViewGroup) a.findViewById(grid)).getChildAt(0).performClick();
        // The grid's first child is treated as the add cell, and its click starts the picker for a
        // result.
        Intent pick = shadowOf(a).getNextStartedActivityForResult().intent;
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        // This depends on the picker's layout: the content root's second child is the image grid
        // and its first child confirms the choice.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        // Positions 0 to n-1 are clicked with no view, so the first n images are chosen.
        for (int i = 0; i < n; i++) ((GridView) root.getChildAt(1)).performItemClick(null, i, i);
        root.getChildAt(0).performClick();
        // The picker's result is delivered to the calling screen with RESULT_OK against the intent
        // it started.
        shadowOf(a).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
    }

    static View popup() {
        // Idling first lets any pending posts show the popup before the latest one is fetched.
        idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    static String popText() {
        // The dialog message is read from the platform's android.R.id.message view inside the
        // latest popup.
        return ((TextView) popup().findViewById(android.R.id.message)).getText().toString();
    }

    static View item(View pop, int i) {
        RecyclerView rv = pop.findViewById(R.id.data_list_rv);
        // The list is measured and laid out at 1080×4000 by hand, because its rows do not exist as
        // child views until a layout pass runs.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(i);
    }
}
