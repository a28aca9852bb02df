/*
 * Tests the address book end to end: the create screen's field checks and region picker, editing
 * and deleting from the manager list, and choosing an address on the order confirm screen at
 * checkout. Each change made in the UI is checked against the server through address/list, which
 * addresses(token) reads. The manager is kept in an ActivityController so the test can pause and
 * resume it after a child screen finishes; the test relies on that resume to refresh the list.
 * Child screens are built from the intents their parents started, because Robolectric records
 * those intents but does not launch them.
 */
package com.mimeria.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.android.lib.widget.BottomBar;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.mine.AddressCreateActivity;
import com.mimeria.android.ui.activity.mine.AddressManagerActivity;
import com.mimeria.android.ui.activity.mine.AddressSelectActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ShopTest.click;
import static com.mimeria.android.ui.AccountTest.toast;
import static com.mimeria.android.ui.AccountTest.type;
import static com.mimeria.android.ui.MineTest.menu;
import static com.mimeria.android.ui.MineTest.mineTab;
import static com.mimeria.android.ui.MineTest.pop;
import static com.mimeria.android.ui.MineTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** List, add (province/city/county picker), edit, delete addresses; choose one at checkout. */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

    @Test
    public void addEditAndDeleteAnAddressFromTheManager() throws Exception {
        String token = loggedIn();
        // The controller is kept, not only the activity, because later steps pause and resume the
        // manager to make its list reload.
        ActivityController<AddressManagerActivity> ctl = Robolectric.buildActivity(AddressManagerActivity.class, menu(1)).setup();
        AddressManagerActivity manager = ctl.get();
        AddressCreateActivity create = Robolectric.buildActivity(AddressCreateActivity.class, open(manager, R.id.create_tv)).setup().get();
        // On an empty form the name check fires first.
        click(create, R.id.save_tv);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        type(create, R.id.name_et, "张三");
        type(create, R.id.phone_et, "13912345678");
        // With name and phone set, the next missing field is the region.
        click(create, R.id.save_tv);
        assertEquals("请输入省市区", ShadowToast.getTextOfLatestToast());
        click(create, R.id.province_city_county_tv);
        AlertDialog picker = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        // Confirming the picker without scrolling accepts its initial selection. The text view
        // then holds the three region names joined with no separator.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("北京市北京市东城区", text(create, R.id.province_city_county_tv));
        type(create, R.id.detailInfo_et, "长安街1号");
        // Marks the new address as default; the server shows this below as is_default 1.
        click(create, R.id.set_default_address);
        click(create, R.id.save_tv);
        toast("地址添加成功");
        assertTrue(create.isFinishing());
        // The fresh user has no other address, so index 0 is the one just saved.
        JSONObject added = addresses(token).getJSONObject(0);
        assertEquals("东城区", added.getString("countyName"));
        assertEquals(1, added.getInt("is_default"));

        // Pausing and resuming the manager refreshes its list, so the saved address appears as a
        // row.
        ctl.pause().resume();
        RecyclerView rows = manager.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 1);
        assertEquals("张三", ((TextView) rows.getChildAt(0).findViewById(R.id.userName)).getText().toString());
        rows.getChildAt(0).performClick();
        // Tapping a row starts the create screen again, filled in from that address.
        AddressCreateActivity edit = Robolectric.buildActivity(AddressCreateActivity.class, nextStarted(manager)).setup().get();
        assertEquals("13912345678", text(edit, R.id.phone_et));
        type(edit, R.id.name_et, "李四");
        click(edit, R.id.save_tv);
        toast("地址修改成功");
        JSONObject edited = addresses(token).getJSONObject(0);
        assertEquals("李四", edited.getString("userName"));
        // Only the name was changed. The province is still the saved one, so the edit updated the
        // fields instead of replacing them.
        assertEquals("北京市", edited.getString("provinceName"));

        ctl.pause().resume();
        // Waits until the refreshed row shows the edited name, so the delete below acts on the
        // updated list.
        waitFor(() -> "李四".equals(((TextView) rows.getChildAt(0).findViewById(R.id.userName)).getText().toString()));
        rows.getChildAt(0).findViewById(R.id.delete_address).performClick();
        View confirm = pop();
        // Deleting asks for confirmation in a popup; its message is checked before confirm is
        // tapped.
        assertEquals("确认要删除地址？", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.findViewById(R.id.confirm_tv).performClick();
        toast("地址删除成功");
        // The server list empties first, and the manager's rows follow once its reload finishes.
        assertEquals(0, addresses(token).length());
        waitFor(() -> rows.getChildCount() == 0);
    }

    @Test
    public void checkoutTakesTheAddressChosenInTheSelectScreen() throws Exception {
        String token = loggedIn();
        // The address is saved through the API with is_default 0, so it is the select screen that
        // puts it on the order, not a default.
        call("POST", "address/save", token, new JSONObject().put("userName", "王五").put("telNumber", "13700000000")
                .put("provinceName", "上海市").put("cityName", "上海市").put("countyName", "徐汇区").put("detailInfo", "漕溪路2号")
                .put("is_default", 0).toString());
        // One cart line is enough to make checkout possible.
        call("POST", "cart/add", token, "{\"goodsId\":2,\"productId\":201,\"number\":1}");
        MainActivity main = mineTab();
        ((BottomBar) main.findViewById(R.id.bottom)).getChildAt(2).performClick();
        // Child 2 of the bottom bar is the cart tab. The select-all count of 1 shows its single
        // line is loaded and checked.
        waitFor(() -> "全选(1)".equals(text(main, R.id.select_all)));
        OrderConfirmActivity confirm = Robolectric.buildActivity(OrderConfirmActivity.class, open(main, R.id.place_oan_order)).setup().get();
        // The intent is kept so the selection result can be delivered back against it.
        Intent pick = open(confirm, R.id.select_address);
        AddressSelectActivity select = Robolectric.buildActivity(AddressSelectActivity.class, pick).setup().get();
        RecyclerView rows = select.findViewById(R.id.recycler_view);
        waitFor(() -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Tapping a row finishes the select screen with a result instead of opening anything.
        assertTrue(select.isFinishing());
        // Robolectric does not pass results between hand-built activities, so the select screen's
        // result code and intent are handed to the confirm screen explicitly.
        shadowOf(confirm).receiveResult(pick, shadowOf(select).getResultCode(), shadowOf(select).getResultIntent());
        assertEquals("王五", text(confirm, R.id.userName));
        // The address line is province, city, county and detail joined with no separators.
        assertEquals("上海市上海市徐汇区漕溪路2号", text(confirm, R.id.address));
    }

    /**
     * Clicks the view and returns the intent that click started.
     */
    private static Intent open(Activity a, int id) {
        click(a, id);
        return nextStarted(a);
    }

    private static JSONArray addresses(String token) {
        // optJSONArray gives null when data is missing or is not an array.
        return call("GET", "address/list", token, null).optJSONArray("data");
    }
}
