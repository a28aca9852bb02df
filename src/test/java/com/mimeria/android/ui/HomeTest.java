/*
 * Robolectric tests that drive the Home tab of MainActivity and the screens it opens, checking
 * what appears on screen against the JSON the server returns from index/index. Each test begins
 * with start(), which caches a token, launches MainActivity, waits until the hot-goods list has
 * items and drains pending work. Taps produce intents that nextStarted hands back, and the test
 * builds the target activity from that intent to carry the flow on. The helpers texts, item and
 * name read shown text or find laid-out cells, and pull fakes a downward drag. One test swaps the
 * static Api services map and the RxJava error handler, then puts both back in a finally block.
 */
package com.mimeria.android.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.mimeria.android.R;
import com.mimeria.android.http.Api;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.home.BrandActivity;
import com.mimeria.android.ui.activity.home.BrandDetailActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.ui.activity.mine.NewGoodsListActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import io.reactivex.plugins.RxJavaPlugins;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.mimeria.android.ShopTest.launch;
import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.loggedIn;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The Home tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /** The home page lists what index/index holds; pulling down reloads it. */
    @Test
    public void homeShowsServerSectionsAndPullRefreshes() throws Exception {
        // start() returns only after the hot list has items, so the text collected below comes
        // from a loaded page.
        MainActivity main = start();
        // Expected values are fetched straight from the same endpoint the page uses, so no server
        // data is hard-coded here.
        JSONObject idx = call("GET", "index/index", null, null).getJSONObject("data");
        // One snapshot of every shown TextView in the window; all the section checks below look
        // only in this list.
        List<String> seen = texts(main.getWindow().getDecorView());
        for (String list : new String[]{"channel", "brandList", "newGoodsList", "hotGoodsList", "groupList", "categoryList"}) {
            JSONArray a = idx.getJSONArray(list);
            // Entries in groupList carry their title under goodsName, while the other lists use
            // name.
            String key = list.equals("groupList") ? "goodsName" : "name";
            for (int i = 0; i < a.length(); i++) assertTrue(list, seen.contains(a.getJSONObject(i).getString(key)));
        }
        JSONObject hot = idx.getJSONArray("hotGoodsList").getJSONObject(0);
        // The hot cell label is built from two counts; for example, 12 sold and 30 left gives "已售
        // 12件 / 仅仅剩余30件", with the spacing exactly as concatenated here.
        assertTrue(seen.contains("已售 " + hot.getInt("sell_volume") + "件 / 仅仅剩余" + hot.getInt("goods_number") + "件"));
        JSONObject kill = idx.getJSONArray("secKillList").getJSONObject(0);
        assertTrue(seen.contains(kill.getString("name")));
        // The "more" cell label wraps the first category's name between two fixed strings.
        assertTrue(seen.contains("更多" + idx.getJSONArray("categoryList").getJSONObject(0).getString("name") + "好物"));
        // The banner widget's first child is taken to be its ViewPager, and its page count must
        // match the number of banner entries.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        assertEquals(idx.getJSONArray("banner").length(), banner.getAdapter().getCount());

        SmartRefreshLayout refresh = main.findViewById(R.id.mSmartRefreshLayout);
        pull(refresh);
        // The drag must put the layout into refreshing at once; waitFor then blocks until the
        // reload ends.
        assertTrue(refresh.isRefreshing());
        waitFor(() -> !refresh.isRefreshing());
    }

    /** A refresh that cannot reach the server shows a toast and keeps the home page, without a crash. */
    @Test
    public void failedIndexLoadKeepsTheHomePage() {
        MainActivity main = start();
        // Api keeps a static map from base URL to ApiService. Replacing the API_BASE_URL entry
        // sends the next refresh to a host that cannot be reached.
        Map<String, ApiService> services = ReflectionHelpers.getStaticField(Api.class, "services");
        // The original service is kept so the finally block can put it back; the map is static, so
        // later tests in the same run would otherwise keep the broken one.
        ApiService server = services.get(Api.API_BASE_URL);
        services.put(Api.API_BASE_URL, Api.getApiService("https://unreachable.example/wine-framework/api/"));
        List<Throwable> crashes = new ArrayList<>();
        // RxJava errors that reach the global handler are collected instead of going to the
        // default handler, so any error the refresh path does not handle ends up in crashes.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            pull(main.findViewById(R.id.mSmartRefreshLayout));
            // Waits for the toast the failed load shows; the expected text is compared exactly as
            // written.
            waitFor(() -> "9999999999999999".equals(ShadowToast.getTextOfLatestToast()));
            // Runs any callbacks still queued after the toast while the collecting handler is
            // still installed.
            idle();
        } finally {
            // Reset and restore happen even if the wait above fails, so global state is not left
            // changed.
            RxJavaPlugins.reset();
            services.put(Api.API_BASE_URL, server);
        }
        // An empty list means no error escaped to RxJava's global handler.
        assertEquals(List.of(), crashes);
        // The hot goods loaded by start() are still in the adapter after the failed refresh.
        assertTrue(((RecyclerView) main.findViewById(R.id.hotRecyclerView)).getAdapter().getItemCount() > 0);
    }

    /** Without a network the home page says so. */
    @Test
    public void homeWithoutNetworkShowsToast() {
        loggedIn();
        // Clearing the active network info makes the connectivity manager report no connection.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        // The flow goes through LoginActivity, which, with the cached token, is expected to start
        // MainActivity; that intent is used to build the main screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Robolectric.buildActivity(MainActivity.class, nextStarted(login)).setup();
        // Lets the start-up work run so its toast is posted before it is read.
        idle();
        assertEquals("网络开小差啦", ShadowToast.getTextOfLatestToast());
    }

    /** A banner opens its link, a channel and a section's "more" open that category's goods. */
    @Test
    public void bannerChannelAndMoreOpenTheirTargets() throws Exception {
        MainActivity main = start();
        JSONObject idx = call("GET", "index/index", null, null).getJSONObject("data");
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.banner)).getChildAt(0);
        // Taps the first banner page.
        banner.getChildAt(0).performClick();
        Intent web = nextStarted(main);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link of the first banner entry must arrive as the "url" extra.
        assertEquals(idx.getJSONArray("banner").getJSONObject(0).getString("link"), web.getStringExtra("url"));

        JSONObject section = idx.getJSONArray("categoryList").getJSONObject(0);
        RecyclerView sections = main.findViewById(R.id.categoryRecyclerView);
        // Each section row holds its own nested goods RecyclerView; this uses the first section's.
        RecyclerView cells = sections.getChildAt(0).findViewById(R.id.goodsRecyclerView);
        // The last cell of the nested list holds moreLayout. item() needs that cell to be laid
        // out, or the view-holder lookup gives null and this line throws.
        item(cells, cells.getAdapter().getItemCount() - 1).findViewById(R.id.moreLayout).performClick();
        Intent more = nextStarted(main);
        assertEquals(section.getString("id"), more.getStringExtra("categoryId"));
        assertEquals(section.getString("name"), more.getStringExtra("name"));

        // The channel at position 1 is expected to be the wine channel checked below.
        item(main.findViewById(R.id.channelRecyclerView), 1).performClick();
        Intent channel = nextStarted(main);
        assertEquals(GoodsListActivity.class.getName(), channel.getComponent().getClassName());
        assertEquals("葡萄酒", channel.getStringExtra("name"));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, channel).setup().get();
        RecyclerView goods = list.findViewById(R.id.recycler_view);
        waitFor(() -> goods.getAdapter().getItemCount() > 0);
        idle();
        // One wine present and a liquor absent shows the list is narrowed to the channel's
        // category.
        List<String> names = texts(goods);
        assertTrue(names.contains("蓝谷干红葡萄酒750ml"));
        assertFalse(names.contains("赤水坊酱香白酒53度"));
    }

    /** The brand banner lists the brands; a brand shows its own goods, which open their detail. */
    @Test
    public void brandDirectoryOpensABrandsGoods() {
        MainActivity main = start();
        main.findViewById(R.id.ivBannerBrand).performClick();
        // The brand banner starts BrandActivity, which is built from the captured intent.
        BrandActivity brands = Robolectric.buildActivity(BrandActivity.class, nextStarted(main)).setup().get();
        RecyclerView rows = brands.findViewById(R.id.recycler_view);
        // Server data is expected to hold exactly three brands.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        idle();
        // The row label joins the brand name and its lowest price with two spaces on each side of
        // the bar.
        assertTrue(texts(rows).contains("蓝谷酒庄  |  49.00元起"));
        item(rows, 1).performClick();

        Intent next = nextStarted(brands);
        // The second row belongs to the brand with id "2".
        assertEquals("2", next.getStringExtra("brandId"));
        BrandDetailActivity detail = Robolectric.buildActivity(BrandDetailActivity.class, next).setup().get();
        RecyclerView goods = detail.findViewById(R.id.recycler_view);
        // Waits for both the goods and the header name before reading either, since both are
        // checked below.
        waitFor(() -> goods.getAdapter().getItemCount() > 0 && "蓝谷酒庄".equals(text(detail, R.id.name)));
        idle();
        List<String> names = texts(goods);
        assertTrue(names.contains("蓝谷干红葡萄酒750ml"));
        assertFalse(names.contains("赤水坊酱香白酒53度"));
        item(goods, 0).performClick();
        Intent open = nextStarted(detail);
        assertEquals(GoodsDetailActivity.class.getName(), open.getComponent().getClassName());
        // The first goods cell of this brand opens detail for goods id "3".
        assertEquals("3", open.getStringExtra("id"));
    }

    /** Hot goods list, sorted by price (desc then asc) and narrowed by a category chip. */
    @Test
    public void hotGoodsSortByPriceAndFilterByCategory() {
        MainActivity main = start();
        main.findViewById(R.id.ivBannerHot).performClick();
        // The hot banner opens NewGoodsListActivity, titled 人气推荐.
        NewGoodsListActivity hot = Robolectric.buildActivity(NewGoodsListActivity.class, nextStarted(main)).setup().get();
        assertEquals("人气推荐", text(hot, R.id.title));
        RecyclerView goods = hot.findViewById(R.id.newsGoodsListRecyclerView);
        // Four hot goods are expected, and in the initial order the one at position 1 is
        // 赤水坊浓香白酒52度.
        waitFor(() -> goods.getAdapter().getItemCount() == 4);
        idle();
        assertEquals("赤水坊浓香白酒52度", name(goods, 1));
        // A positive width shows the price button has been laid out before it is tapped.
        assertTrue(hot.findViewById(R.id.price_btn).getWidth() > 0);

        hot.findViewById(R.id.price_btn).performClick();
        // name() idles before each lookup, so polling sees the cells rebound after the first tap;
        // the second tap must then bring a different item to position 0.
        waitFor(() -> "蓝谷干红葡萄酒750ml".equals(name(goods, 1)));
        hot.findViewById(R.id.price_btn).performClick();
        waitFor(() -> "海湾精酿IPA 6瓶装".equals(name(goods, 0)));

        RecyclerView chips = hot.findViewById(R.id.categoryRecyclerView);
        // Tapping the category button shows the chip list; idle lets that happen before isShown is
        // checked.
        hot.findViewById(R.id.category_btn).performClick();
        idle();
        assertTrue(chips.isShown());
        // The chip's position is taken from where its label sits in the collected texts, which
        // holds only while each chip shows exactly one TextView, in order.
        item(chips, texts(chips).indexOf("红葡萄酒")).performClick();
        // Choosing a chip hides the chip list again.
        assertFalse(chips.isShown());
        // The red-wine filter leaves one item.
        waitFor(() -> goods.getAdapter().getItemCount() == 1);
        assertEquals("蓝谷干红葡萄酒750ml", name(goods, 0));
    }

    /** The member-level prompt shows once a day with the user's level. */
    @Test
    public void memberLevelPromptShowsOncePerDay() {
        MainActivity main = start();
        // popup() stays null until a popup has been shown, so the wait checks for null first.
        waitFor(() -> popup() != null && popup().isShowing());
        PopupWindow pop = popup();
        assertTrue(texts(pop.getContentView()).contains("您当前的会员等级为：普通会员"));
        // Confirming dismisses the popup.
        pop.getContentView().findViewById(R.id.confirm_tv).performClick();
        assertFalse(pop.isShowing());

        // A second MainActivity built with the same intent must not show a new prompt.
        Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        idle();
        // Reference equality proves no newer PopupWindow was created, and the old one stays
        // dismissed.
        assertTrue(popup() == pop && !pop.isShowing());
    }

    /** Launcher with a cached token → MainActivity on the Home tab, loaded. */
    static MainActivity start() {
        loggedIn();
        MainActivity main = launch();
        RecyclerView hot = main.findViewById(R.id.hotRecyclerView);
        // Waiting on the hot list is the signal that the Home page has loaded.
        waitFor(() -> hot.getAdapter().getItemCount() > 0);
        // Flushes work queued behind the load before the caller inspects the page.
        idle();
        return main;
    }

    static View item(RecyclerView rv, int position) {
        // The position must already be laid out; otherwise findViewHolderForAdapterPosition gives
        // null and .itemView throws.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Name shown by the goods cell at a position (laid out first). */
    static String name(RecyclerView rv, int position) {
        // Idle first so pending adapter changes are laid out. Returns null, instead of throwing,
        // when no holder exists yet, so waitFor lambdas can poll it.
        idle();
        RecyclerView.ViewHolder h = rv.findViewHolderForAdapterPosition(position);
        return h == null ? null : ((TextView) h.itemView.findViewById(R.id.name)).getText().toString();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static List<String> texts(View v) {
        List<String> out = new ArrayList<>();
        // isShown also checks the ancestors, so TextViews inside hidden groups are walked but left
        // out.
        if (v instanceof TextView && v.isShown()) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            // Depth-first in child order, so the list order follows the view tree.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }

    private static PopupWindow popup() {
        // The most recent PopupWindow the application shadow has recorded, or null if none.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    private static void pull(View v) {
        // Every event shares the gesture's down time t, and each one is stamped 20 ms after the
        // one before.
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f;
        // The y values go 10, 40, 200 and 600, then lift at 600: a downward drag of 590 px at the
        // view's horizontal centre.
        float[] ys = {10, 40, 200, 600, 600};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < ys.length; i++) {
            // metaState is 0; each event is recycled after dispatch to return it to the pool.
            MotionEvent e = MotionEvent.obtain(t, t + i * 20, actions[i], x, ys[i], 0);
            v.dispatchTouchEvent(e);
            e.recycle();
        }
    }
}
