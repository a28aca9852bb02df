/*
 * Tests the cart tab against a server cart that filled() seeds with two lines. It covers checking
 * one line or all of them, the edit mode's quantity buttons and delete, and checkout handing the
 * checked lines to the order confirm screen. Every test starts from cart(), which opens the Mine
 * tab first and then the cart tab, and waits until all three units show as checked. After each UI
 * action, lines() reads cart/index to confirm the change reached the server. The static helpers
 * are package-visible and reused by other UI tests.
 */
package com.mimeria.android.ui;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartVo;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import static com.mimeria.android.ShopTest.tab;
import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The cart tab. */
@RunWith(RobolectricTestRunner.class)
public class CartTest {

    @Test
    public void cartListsLinesAndChecksOneLineOrAll() throws Exception {
        String token = filled();
        MainActivity main = cart();
        // Both lines start out checked: 128 × 1 + 168 × 2 = 464.
        assertEquals("¥464.00", text(main, R.id.totalPrice));
        row(main, R.id.recycler_view, 0).findViewById(R.id.select_image_layout).performClick();
        waitFor(() -> "全选(2)".equals(text(main, R.id.select_all)));
        assertEquals(0, lines(token).getJSONObject(0).getInt("checked"));
        assertEquals("¥336.00", text(main, R.id.totalPrice));
        // With one line unchecked, select-all checks every line again, so the count goes back to
        // 3.
        main.findViewById(R.id.select_all).performClick();
        waitFor(() -> "全选(3)".equals(text(main, R.id.select_all)));
        assertEquals(1, lines(token).getJSONObject(0).getInt("checked"));
    }

    @Test
    public void editModeChangesQuantityAndDeletesSelectedLines() throws Exception {
        String token = filled();
        MainActivity main = cart();
        // update_shop_cart switches to edit mode, whose rows are in recycler_view_edit.
        main.findViewById(R.id.update_shop_cart).performClick();
        row(main, R.id.recycler_view_edit, 0).findViewById(R.id.action_add).performClick();
        // The server's number is read only after the latest dialog has closed.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals(2, lines(token).getJSONObject(0).getInt("number"));
        row(main, R.id.recycler_view_edit, 1).findViewById(R.id.select_image_layout).performClick();
        // In edit mode the bottom button deletes the selected row 1, so one line remains on the
        // server.
        main.findViewById(R.id.place_oan_order).performClick();
        waitFor(() -> lines(token).length() == 1);
        main.findViewById(R.id.update_shop_cart).performClick();
        // Leaving edit mode shows the normal list again: one line of 2 units gives a count of 2
        // and a single adapter item.
        waitFor(() -> "全选(2)".equals(text(main, R.id.select_all)));
        assertEquals(1, ((RecyclerView) main.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
    }

    @Test
    public void checkOutWithNothingCheckedPromptsElseOpensOrderConfirmWithCheckedLines() throws Exception {
        filled();
        MainActivity main = cart();
        // All lines are checked at this point, so select-all unchecks every one of them.
        main.findViewById(R.id.select_all).performClick();
        waitFor(() -> "全选(0)".equals(text(main, R.id.select_all)));
        main.findViewById(R.id.place_oan_order).performClick();
        idle();
        // With nothing checked, checkout shows a popup window instead of starting an activity. Its
        // message is read from the application's latest popup.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        assertEquals("请先选择商品", ((TextView) pop.findViewById(android.R.id.message)).getText().toString());
        // Checking only product 302, at 2 × 168, makes the count 2 and the total 336, which the
        // intent carries as totalPrice.
        row(main, R.id.recycler_view, 1).findViewById(R.id.select_image_layout).performClick();
        waitFor(() -> "全选(2)".equals(text(main, R.id.select_all)));
        main.findViewById(R.id.place_oan_order).performClick();
        Intent next = nextStarted(main);
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("cart", next.getStringExtra("type"));
        // The data extra holds only the checked lines, here the single 302 line.
        ArrayList<CartVo> data = next.getParcelableArrayListExtra("data");
        assertEquals(1, data.size());
        assertEquals(302, data.get(0).getProductId());
        assertEquals(336, next.getDoubleExtra("totalPrice", 0), 0);
    }

    @Test
    public void editModeMinusOrPlusOnAClearedQuantityIsIgnored() throws Exception {
        String token = filled();
        MainActivity main = cart();
        main.findViewById(R.id.update_shop_cart).performClick();
        View row = row(main, R.id.recycler_view_edit, 0);
        ((EditText) row.findViewById(R.id.shop_cart_num)).setText("");
        row.findViewById(R.id.action_minus).performClick();
        row.findViewById(R.id.action_add).performClick();
        // idle runs any request the clicks would have posted before the server is read.
        idle();
        assertEquals(1, lines(token).getJSONObject(0).getInt("number"));
    }

    /** A fresh user with product 201 ×1 (¥128) and 302 ×2 (¥168) in the cart; returns its token. */
    static String filled() {
        String token = loggedIn();
        call("POST", "cart/add", token, "{\"goodsId\":2,\"productId\":201,\"number\":1}");
        call("POST", "cart/add", token, "{\"goodsId\":3,\"productId\":302,\"number\":2}");
        return token;
    }

    /** Launcher → Mine tab (caches the user's level) → Cart tab with its lines shown. */
    static MainActivity cart() {
        MainActivity main = mine();
        tab(main, 2);
        // The label counts units, not lines: 1 + 2 = 3. So this waits until both lines are loaded
        // and checked.
        waitFor(() -> "全选(3)".equals(text(main, R.id.select_all)));
        return main;
    }

    /** Launcher → MainActivity → Mine tab, once the user's info arrived. */
    static MainActivity mine() {
        MainActivity main = launch();
        tab(main, 3);
        // Waiting for the user info means the Mine tab has finished loading before the caller
        // switches tabs.
        waitFor(() -> UserManager.getInstance().getUserInfo() != null);
        return main;
    }

    static String text(Activity a, int id) {
        // Searches the window's decor view, so any view in the activity's window is found.
        return text(a.getWindow().getDecorView(), id);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int list, int i) {
        return row(a.findViewById(list), i);
    }

    static View row(View list, int i) {
        RecyclerView rv = (RecyclerView) list;
        // A RecyclerView creates child rows only once it is laid out. It is measured unspecified
        // and laid out at 1080 × 4000, and the tall height lets several rows be created.
        // getChildAt gives null for an index beyond the rows created.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 4000);
        return rv.getChildAt(i);
    }

    static JSONArray lines(String token) throws Exception {
        // The server's cart lines, in the order cart/index returns them.
        return call("GET", "cart/index", token, null).getJSONObject("data").getJSONArray("cartList");
    }
}
