/*
 * Walks the category tab from its top-level radio buttons down to a subcategory's goods list. The
 * test finds the CategoryFragment among MainActivity's fragments and waits for three top
 * categories, one row for the first of them and the goods-count text. It then compares that count
 * with what goods/count reports. Switching to the second top category replaces the rows, and
 * tapping its first subcategory starts GoodsListActivity, whose extras and loaded goods are
 * checked.
 */
package com.mimeria.android.ui;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.android.lib.widget.BottomBar;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.ui.fragment.CategoryFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static com.mimeria.android.ShopTest.call;
import static com.mimeria.android.ShopTest.idle;
import static com.mimeria.android.ShopTest.nextStarted;
import static com.mimeria.android.ShopTest.waitFor;
import static com.mimeria.android.ui.HomeTest.item;
import static com.mimeria.android.ui.HomeTest.start;
import static com.mimeria.android.ui.HomeTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The Category tab. */
@RunWith(RobolectricTestRunner.class)
public class CategoryTest {

    /** Top categories, a category's subcategories, a subcategory opens its goods. */
    @Test
    public void categoryTreeOpensASubcategorysGoods() throws Exception {
        MainActivity main = start();
        ((BottomBar) main.findViewById(R.id.bottom)).getChildAt(1).performClick();
        idle();
        View tab = null;
        // The view comes from whichever fragment is a CategoryFragment. If none is found, tab
        // stays null and the lookups below throw.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof CategoryFragment) tab = f.getView();
        RadioGroup tops = tab.findViewById(R.id.rgCategory);
        RecyclerView rows = tab.findViewById(R.id.rvCategory);
        TextView count = tab.findViewById(R.id.tvGoodsCount);
        // These three load separately, so one wait covers all of them: three top buttons, one row
        // for the first category and a non-empty count.
        waitFor(() -> tops.getChildCount() == 3 && rows.getAdapter().getItemCount() == 1 && count.length() > 0);
        idle();
        // The expected number is fetched from the server when the test runs, rather than fixed in
        // the test.
        String n = call("GET", "goods/count", null, null).getJSONObject("data").getString("goodsCount");
        assertEquals("商品搜索，共" + n + "款好物", count.getText().toString());
        assertTrue(((RadioButton) tops.getChildAt(0)).isChecked());
        assertTrue(texts(rows).containsAll(List.of("白酒", "酱香型", "浓香型")));

        // The old subcategory disappearing shows the rows were replaced, not appended to.
        tops.getChildAt(1).performClick();
        waitFor(() -> texts(rows).contains("红葡萄酒"));
        assertFalse(texts(rows).contains("酱香型"));
        // Subcategories sit in a nested RecyclerView inside the first row.
        RecyclerView subs = rows.getChildAt(0).findViewById(R.id.dataRecyclerView);
        item(subs, 0).performClick();

        Intent next = nextStarted(main);
        // categoryId travels as a string extra, not an int.
        assertEquals("21", next.getStringExtra("categoryId"));
        assertEquals("红葡萄酒", next.getStringExtra("name"));
        GoodsListActivity list = Robolectric.buildActivity(GoodsListActivity.class, next).setup().get();
        RecyclerView goods = list.findViewById(R.id.recycler_view);
        // The goods load asynchronously. The wait is on the adapter count, and idle then lets the
        // rows bind before their texts are read.
        waitFor(() -> goods.getAdapter().getItemCount() == 2);
        idle();
        List<String> names = texts(goods);
        assertTrue(names.containsAll(List.of("蓝谷干红葡萄酒750ml", "蓝谷珍藏干红 拼团装")));
    }
}
