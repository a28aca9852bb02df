/*
 * Drives the goods detail screen end to end under Robolectric. Each test enters the screen as a
 * user would, from a hot-goods cell on the home page, then checks both the rendered views and the
 * server's state afterwards. The detail helper opens the screen and stores the cached login token
 * in a field. The tests pass that token to call to read carts, favourites and coupons back from
 * the server. Loads are awaited with waitFor before asserting, and ListView or RecyclerView rows
 * are read only after forced layout, through row, chip and item.
 */
package com.mimeria.android.ui;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.map.MapActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.pintuan.GoodsShopMoreActivity;
import com.mimeria.android.ui.activity.pintuan.ObtainActivity;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ui.GoodsTest.item;
import static com.mimeria.android.ui.GoodsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Goods detail opened from a home hot-goods cell. */
@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Login token cached by the latest detail call; a test must call detail before using it in
     * server queries.
     */
    private String token;

    @Test
    public void detailShowsServerGoodsWithLevelPricesRelatedAndParameters() {
        GoodsDetailActivity d = detail(0);
        assertEquals("坤沙工艺 五年窖藏", text(d, R.id.goodsBrief));
        assertEquals("120", text(d, R.id.sellVolume));
        assertEquals("￥399.00", text(d, R.id.tv_price2));
        assertEquals("可以开发票吗?\r\n可以, 下单时备注即可\r\n\r\n", text(d, R.id.question));
        RecyclerView related = d.findViewById(R.id.recycler_view);
        assertEquals("赤水坊小酒 秒杀款", text(item(related, 0), R.id.name));
        // Level prices are not yet there when detail returns on the goods name, so this polls
        // instead of asserting at once.
        waitFor(() -> text(d, R.id.primaryPrice).equals("¥259.00"));
        assertEquals("¥299.00/ 赚 ¥0.00", text(d, R.id.appExclusivePrice));
        assertEquals("¥229.00", text(d, R.id.secondaryPrice));
        ListView params = d.findViewById(R.id.lv_param_goods);
        // The parameter list is also filled later; two rows are expected once its adapter is set.
        waitFor(() -> params.getAdapter() != null && params.getAdapter().getCount() == 2);
    }

    @Test
    public void addToCartNeedsFullSpecificationThenRaisesBadgeAndServerCart() {
        GoodsDetailActivity d = detail(0);
        click(d.findViewById(R.id.select_specification));
        assertEquals(View.VISIBLE, d.findViewById(R.id.join_shop_cart_layout).getVisibility());
        RecyclerView specs = d.findViewById(R.id.specification_recycler_view);
        // Only the first specification row gets a value, so the join button is refused with a
        // toast until the second row is chosen too.
        click(chip(specs, 0, 1));
        click(d.findViewById(R.id.action_join_shop_cart));
        assertEquals("请选择完整规格", ShadowToast.getTextOfLatestToast());
        click(chip(specs, 1, 0));
        // With both rows chosen, the summary lists the chosen values, each followed by two spaces.
        assertEquals("已选择: 1L  简装  ", text(d, R.id.specificationMessage));
        click(d.findViewById(R.id.action_add));
        click(d.findViewById(R.id.action_join_shop_cart));
        // The badge reads 1 while the server's goodsCount, checked below, reports 2 after the plus
        // tap.
        waitFor(() -> "1".equals(text(d, R.id.shop_cart_num)));
        assertEquals("添加购物车成功", ShadowToast.getTextOfLatestToast());
        assertEquals(2, call("GET", "cart/index", token, null).optJSONObject("data").optJSONObject("cartTotal").optInt("goodsCount"));
    }

    @Test
    public void buyNowOpensOrderConfirmationWithTheLevelTotal() {
        GoodsDetailActivity d = detail(1);
        // The sequence is buy, plus, buy; nextStarted below reads the intent after the second buy
        // tap, and the confirmation built from it must show the level total.
        click(d.findViewById(R.id.action_buy));
        click(d.findViewById(R.id.action_add));
        click(d.findViewById(R.id.action_buy));
        Intent next = nextStarted(d);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
        assertEquals("实付¥256.00", text(confirm, R.id.total_price2));
    }

    @Test
    public void favouriteTogglesOnServer() {
        GoodsDetailActivity d = detail(0);
        // The same layout toggles: the first tap adds a favourite and the second removes it, each
        // confirmed by toast and then by the length of the server's collect list.
        click(d.findViewById(R.id.collectLayout));
        waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, call("GET", "collect/list", token, null).optJSONArray("data").length());
        click(d.findViewById(R.id.collectLayout));
        waitFor(() -> "取消收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, call("GET", "collect/list", token, null).optJSONArray("data").length());
    }

    @Test
    public void sharePosterShowsGoodsWithQrCodeAndClosesAfterSharing() {
        GoodsDetailActivity d = detail(0);
        click(d.findViewById(R.id.share));
        // The poster fragment is attached to the frame later, so its presence is polled before its
        // views are read.
        waitFor(() -> d.getSupportFragmentManager().findFragmentById(R.id.goodsDetailShareLayout) != null);
        Fragment poster = d.getSupportFragmentManager().findFragmentById(R.id.goodsDetailShareLayout);
        assertEquals("赤水坊酱香白酒53度", text(poster.getView(), R.id.share_name));
        assertEquals("商城价¥299.00", text(poster.getView(), R.id.share_market_price));
        ImageView qr = poster.getView().findViewById(R.id.ivQrCode);
        // The QR image arrives after the poster shows; the share tap must then hide the fragment.
        waitFor(() -> qr.getDrawable() != null);
        click(poster.getView().findViewById(R.id.share_weixin));
        assertTrue(poster.isHidden());
    }

    @Test
    public void nearbyStoresOpenTheMapAndMoreStoresAndServiceOpensTheChat() {
        // Location is granted before the screen opens so the nearby store list can load;
        // refusedLocationShowsThePromptAndNoStores covers the denied case.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        GoodsDetailActivity d = detail(0);
        ListView shops = d.findViewById(R.id.lv_mendian);
        waitFor(() -> shops.getAdapter() != null);
        // The detail lists three stores, while the more-stores screen reports four in its count.
        assertEquals(3, shops.getAdapter().getCount());
        // Tapping the second row starts MapActivity for that store, which is built from the intent
        // to read its name and address.
        shops.performItemClick(row(shops, 1), 1, 1);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, nextStarted(d)).setup().get();
        assertEquals("滨江体验店", text(map, R.id.text_name));
        assertEquals("杭州市滨江区江南大道2号", text(map, R.id.text_address));
        // Each tap starts another activity on d, so each nextStarted reads the intent of the tap
        // just before it.
        click(d.findViewById(R.id.rl_mendian));
        Activity more = Robolectric.buildActivity(GoodsShopMoreActivity.class, nextStarted(d)).setup().get();
        waitFor(() -> text(more, R.id.tv_shop_num).equals("(共4家门店)"));
        click(d.findViewById(R.id.serviceLayout));
        Activity web = Robolectric.buildActivity(WebViewActivity.class, nextStarted(d)).setup().get();
        assertEquals("联系客服", text(web, R.id.title));
    }

    @Test
    public void refusedLocationShowsThePromptAndNoStores() {
        GoodsDetailActivity d = detail(0);
        // No permission is granted here, so the screen asks on open; the requested permissions are
        // read back from the shadow and answered as denied.
        String[] asked = shadowOf(d).getLastRequestedPermission().requestedPermissions;
        d.onRequestPermissionsResult(200, asked, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请开启定位权限", ShadowToast.getTextOfLatestToast());
        // With location denied, the store list never gets an adapter.
        assertNull(((ListView) d.findViewById(R.id.lv_mendian)).getAdapter());
    }

    @Test
    public void couponsOfTheGoodsAreListedAndReceived() {
        GoodsDetailActivity d = detail(0);
        ListView coupons = coupons(d);
        // The goods has four coupons; the first row's type text is checked, and its get button
        // must hide once the server accepts the claim.
        assertEquals(4, coupons.getAdapter().getCount());
        assertEquals("满减券", text(row(coupons, 0), R.id.tv_coupon_type));
        View get = row(coupons, 0).findViewById(R.id.right_now_get);
        click(get);
        waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, get.getVisibility());
        // The received coupon then appears first in the user's coupon list on the server.
        JSONArray mine = call("GET", "coupon/list", token, null).optJSONArray("data");
        assertEquals("满100减10", mine.optJSONObject(0).optString("name"));
    }

    @Test
    public void couponRefusedByTheServerIsNotShownAsReceived() {
        GoodsDetailActivity d = detail(0);
        ListView coupons = coupons(d);
        // Receiving coupon 1 on the server first makes the tap a second claim, which the screen
        // reports as failed; the button must stay visible.
        call("POST", "coupon/receive", token, "{\"couponId\":1}");
        View get = coupons.getAdapter().getView(0, null, coupons).findViewById(R.id.right_now_get);
        click(get);
        waitFor(() -> "领取失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, get.getVisibility());
    }

    @Test
    public void clearedQuantityIsTakenAsTheLastOneByPlusAndMinus() {
        GoodsDetailActivity d = detail(0);
        click(d.findViewById(R.id.select_specification));
        EditText number = d.findViewById(R.id.shop_cart_num_et);
        // An emptied quantity field is read as 1, so plus gives 2 and minus stays at 1.
        number.setText("");
        click(d.findViewById(R.id.action_add));
        assertEquals("2", number.getText().toString());
        number.setText("");
        click(d.findViewById(R.id.action_minus));
        assertEquals("1", number.getText().toString());
    }

    /** Home → the hot goods cell at position → its detail, loaded. */
    private GoodsDetailActivity detail(int position) {
        // GoodsTest.home logs in and opens the home page; the token that login cached is then read
        // for server checks.
        MainActivity main = GoodsTest.home();
        token = com.android.lib.utils.AppUtils.getCacheToken();
        RecyclerView hot = main.findViewById(R.id.hotRecyclerView);
        click(item(hot, position));
        // The started intent is replayed into a fresh GoodsDetailActivity, because Robolectric
        // only records started activities and does not launch them.
        GoodsDetailActivity d = Robolectric.buildActivity(GoodsDetailActivity.class, nextStarted(main)).setup().get();
        // A non-empty goods name marks the detail data as loaded.
        waitFor(() -> !text(d, R.id.name).isEmpty());
        return d;
    }

    /** The goods' coupon list, opened from its detail and loaded. */
    private static ListView coupons(GoodsDetailActivity d) {
        click(d.findViewById(R.id.rl_get_coupon));
        // The coupon screen is built from d's next started intent and returned once its list has
        // an adapter.
        Activity obtain = Robolectric.buildActivity(ObtainActivity.class, nextStarted(d)).setup().get();
        ListView coupons = obtain.findViewById(R.id.lv_avlible_coupon);
        waitFor(() -> coupons.getAdapter() != null);
        return coupons;
    }

    /** A row of a ListView as laid out on screen. */
    private static View row(ListView list, int position) {
        // Idling lets pending layout run so the ListView has children. getChildAt indexes only
        // on-screen children, hence the offset by the first visible position, and it yields null
        // for a row that is not on screen.
        idle();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    /** Value chip of a specification row. */
    private static View chip(RecyclerView specs, int row, int value) {
        // Each specification row holds its own values list under recycler_view, so the row's view
        // is searched for it before the value cell is taken.
        return item((RecyclerView) item(specs, row).findViewById(R.id.recycler_view), value);
    }
}
