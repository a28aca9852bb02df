/*
 * Tests the goods list and search screens reached from the home page, and holds helpers that the
 * other UI tests import. home logs in, launches the app and waits for the home channels. item
 * forces a RecyclerView through measure and layout so rows can be read by position. text reads a
 * TextView under a view or an activity's window. The tests tap sorting and filter controls and
 * poll the adapters with waitFor until the server's results arrive.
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
import com.mimeria.android.ui.activity.category.SearchActivity;
import com.mimeria.android.ui.activity.home.GoodsListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static com.mimeria.android.ShopTest.click;

/** The goods list, and search from the home page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsTest {

    @Test
    public void homeChannelOpensGoodsListThatSortsAndFilters() {
        MainActivity main = home();
        RecyclerView channels = main.findViewById(R.id.channelRecyclerView);
        click(item(channels, 0));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, nextStarted(main)).setup().get();
        RecyclerView grid = list.findViewById(R.id.recycler_view);
        RecyclerView cats = list.findViewById(R.id.screenRecyclerView);
        // Three goods and two filter categories must both arrive before sorting is tried.
        waitFor(() -> grid.getAdapter().getItemCount() == 3 && cats.getAdapter().getItemCount() == 2);
        click(list.findViewById(R.id.price_btn));
        // After the price sort, the first and third cells hold these two goods; the sales volume
        // sort then puts a third goods first.
        waitFor(() -> name(grid, 0).equals("赤水坊酱香白酒53度") && name(grid, 2).equals("赤水坊小酒 秒杀款"));
        click(list.findViewById(R.id.sales_volume_btn));
        assertEquals("赤水坊浓香白酒52度", name(grid, 0));
        click(list.findViewById(R.id.screen_btn));
        // The second category with between_tv also tapped narrows the grid to one goods, and the
        // title takes the category name.
        click(item(cats, 1));
        click(list.findViewById(R.id.between_tv));
        click(list.findViewById(R.id.ok));
        waitFor(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("赤水坊浓香白酒52度", name(grid, 0));
        assertEquals("浓香型", text(list, R.id.title));
        click(list.findViewById(R.id.screen_btn));
        // Reset then OK brings back all three goods and the channel's own title.
        click(list.findViewById(R.id.reset));
        click(list.findViewById(R.id.ok));
        waitFor(() -> grid.getAdapter().getItemCount() == 3);
        assertEquals("白酒", text(list, R.id.title));
    }

    @Test
    public void searchByDefaultAndHotKeywordsResortsFiltersAndClearsHistory() {
        MainActivity main = home();
        click(main.findViewById(R.id.searchLayout));
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, nextStarted(main)).setup().get();
        EditText et = search.findViewById(R.id.search_et);
        RecyclerView hot = search.findViewById(R.id.hotRecyclerView), history = search.findViewById(R.id.historyRecyclerView);
        RecyclerView goods = search.findViewById(R.id.recycler_view), cats = search.findViewById(R.id.categoryRecyclerView);
        waitFor(() -> hot.getAdapter().getItemCount() == 3);
        // The field is left empty and only shows this hint, yet the search tap still lists three
        // goods and three categories.
        assertEquals("白酒", et.getHint().toString());
        click(search.findViewById(R.id.search_btn));
        waitFor(() -> goods.getAdapter().getItemCount() == 3 && cats.getAdapter().getItemCount() == 3);
        // Picking the third category cuts the results to one goods.
        click(item(cats, 2));
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("赤水坊浓香白酒52度", text(item(goods, 0), R.id.name));
        click(search.findViewById(R.id.cancel));
        // After cancel, the second hot keyword both fills the field and runs a search with two
        // results.
        click(item(hot, 1));
        waitFor(() -> goods.getAdapter().getItemCount() == 2 && "红酒".equals(et.getText().toString()));
        // Each price tap reverses the order, so the first cell switches between the two wines.
        click(search.findViewById(R.id.price_btn));
        waitFor(() -> text(item(goods, 0), R.id.name).equals("蓝谷干红葡萄酒750ml"));
        click(search.findViewById(R.id.price_btn));
        waitFor(() -> text(item(goods, 0), R.id.name).equals("蓝谷珍藏干红 拼团装"));
        click(search.findViewById(R.id.cancel));
        // Both searched keywords are kept in history with the latest first, until clear_history
        // empties it.
        waitFor(() -> history.getAdapter().getItemCount() == 2);
        assertEquals("红酒", text(item(history, 0), R.id.item_text));
        click(search.findViewById(R.id.clear_history));
        waitFor(() -> history.getAdapter().getItemCount() == 0);
    }

    @Test
    public void filterResetBeforeTheCategoryArrivedKeepsTheScreen() {
        loggedIn();
        // Opened directly with categoryId 999 and the name X. The test waits for any toast before
        // resetting, then checks that reset keeps the title from the intent.
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GoodsListActivity.class)
                        .putExtra("categoryId", "999").putExtra("name", "X")).setup().get();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        click(list.findViewById(R.id.screen_btn));
        click(list.findViewById(R.id.reset));
        click(list.findViewById(R.id.ok));
        assertEquals("X", text(list, R.id.title));
    }

    /** Launcher with a cached token → MainActivity on the home tab with the index loaded. */
    static MainActivity home() {
        // loggedIn must run before launch for launch to yield MainActivity.
        loggedIn();
        MainActivity main = launch();
        RecyclerView channels = main.findViewById(R.id.channelRecyclerView);
        // The home index counts as loaded once the channel adapter has at least one item.
        waitFor(() -> channels.getAdapter() != null && channels.getAdapter().getItemCount() > 0);
        return main;
    }

    /** The laid-out row at position of a list. */
    static View item(RecyclerView rv, int position) {
        // The list is measured 1080 wide with unbounded height, then laid out at least 4000 tall
        // so rows further down are bound. findViewByPosition returns null for a row the layout
        // manager did not lay out.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        rv.layout(0, 0, 1080, Math.max(rv.getMeasuredHeight(), 4000));
        return rv.getLayoutManager().findViewByPosition(position);
    }

    static String name(RecyclerView rv, int position) {
        // Reads the product_name text of a grid cell.
        return text(item(rv, position), R.id.product_name);
    }

    static String text(View root, int id) {
        // Fails with an exception if the id is not found under root or is not a TextView.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String text(Activity a, int id) {
        // Searching from the decor view covers the whole window, including fragments of the
        // activity.
        return text(a.getWindow().getDecorView(), id);
    }
}
