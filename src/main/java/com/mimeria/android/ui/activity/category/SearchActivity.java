/*
 * Runs a search screen that switches between an index view and a results view. The index view
 * shows the hint, history and hot keywords from the presenter; the results view shows category
 * chips and a two-column goods grid. keyword, categoryId, sort and order are shared state. search
 * resets everything except the keyword and starts a new keyword query, while category taps and the
 * sort buttons keep the keyword and go through onSortSearch. Presenter callbacks refill the
 * backing lists in place and notify the adapters.
 */
package com.mimeria.android.ui.activity.category;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.mimeria.android.R;
import com.mimeria.android.adapter.HotSearchAdapter;
import com.mimeria.android.adapter.NewsGoodsListAdapter;
import com.mimeria.android.adapter.NewsProductAdapter;
import com.mimeria.android.adapter.common.StringAdapter;
import com.mimeria.android.bean.SearchResult;
import com.mimeria.android.contract.SearchContract;
import com.mimeria.android.present.SearchPresenter;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.HotKeywordsVo;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品搜索：默认/热门/历史关键字，搜索结果可排序、按分类筛选
 */
public class SearchActivity extends XActivity<SearchContract.ISearchPresenter> implements SearchContract.ISearchView {

    @BindView(R.id.search_et)
    EditText searchEt;
    @BindView(R.id.history_layout)
    View historyLayout;
    @BindView(R.id.historyRecyclerView)
    RecyclerView historyRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.result_layout)
    View resultLayout;
    @BindView(R.id.price_btn)
    RadioButton priceBtn;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    /**
     * Each adapter holds these same list objects, so callbacks must clear and refill them and
     * never assign new lists.
     */
    private List<String> historyList = new ArrayList<>();
    private List<HotKeywordsVo> hotList = new ArrayList<>();
    private List<CategoryVo> categoryList = new ArrayList<>();
    private List<GoodsVo> goodsList = new ArrayList<>();
    private StringAdapter historyAdapter;
    private HotSearchAdapter hotAdapter;
    private NewsProductAdapter categoryAdapter;
    private NewsGoodsListAdapter goodsAdapter;

    /**
     * categoryId 0 means no category filter. Empty sort and order are what the synthesize button
     * sends.
     */
    private String keyword = "";
    private int categoryId = 0;
    private String sort = "";
    private String order = "";

    @Override
    protected SearchContract.ISearchPresenter newP() {
        return new SearchPresenter();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_search;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        historyAdapter = new StringAdapter(getContext(), historyList, R.layout.mimeria_item_search);
        // -1 matches no row, so no history chip starts checked.
        historyAdapter.setCheckItem(-1);
        historyRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        historyRecyclerView.setAdapter(historyAdapter);
        // History taps search at once without checking a chip, unlike hot taps.
        historyAdapter.setOnItemClickListener((v, position, item) -> search(historyList.get(position)));

        hotAdapter = new HotSearchAdapter(getContext(), hotList);
        hotRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        hotRecyclerView.setAdapter(hotAdapter);
        hotAdapter.setOnItemClickListener((v, position, item) -> {
            hotAdapter.setCheckItem(position);
            search(hotList.get(position).getKeyword());
        });

        categoryAdapter = new NewsProductAdapter(getContext(), categoryList, R.layout.mimeria_item_news_product);
        categoryRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryAdapter.setOnItemClickListener((v, position, item) -> {
            categoryAdapter.setCheckItem(position);
            // Keyword and sort stay as they are. A chip whose id is 0 makes onSortSearch send the
            // keyword-only query.
            categoryId = categoryList.get(position).getId();
            onSortSearch();
        });

        goodsAdapter = new NewsGoodsListAdapter(getContext(), goodsList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(goodsAdapter);
        // Passes the goods id as a string under the key "id".
        goodsAdapter.setOnItemClickListener((v, position, item) -> Router.newIntent(SearchActivity.this)
                .to(GoodsDetailActivity.class)
                .putString("id", "" + goodsList.get(position).getId())
                .launch());

        // Returns true only for the search action; other IME actions get default handling.
        searchEt.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search(searchEt.getText().toString().trim());
                return true;
            }
            return false;
        });
        // Loads hint, history and hot keywords once at start; cancel reloads them.
        getP().onLoadSearchIndex();
    }

    /**
     * 关键字为空时搜索默认关键字
     */
    private void search(String kw) {
        // Falls back to the hint. If that is also empty, the method returns, so an empty query is
        // never sent.
        if (kw.isEmpty()) kw = searchEt.getHint() == null ? "" : searchEt.getHint().toString();
        if (kw.isEmpty()) return;
        keyword = kw;
        // Writes the chosen term back into the box, such as a history or hint term, and puts the
        // cursor at its end.
        searchEt.setText(kw);
        searchEt.setSelection(kw.length());
        // A new keyword clears the category filter and sort, and the price icon goes back to its
        // neutral image.
        categoryId = 0;
        sort = "";
        order = "";
        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style1, 0);
        // true is passed only here; re-queries from onSortSearch pass false.
        getP().onSearchByKeyword(keyword, sort, order, true);
    }

    private void onSortSearch() {
        // With no category the keyword-only query runs, so its result arrives in
        // onSearchByKeywordSuccess and the chips are refilled.
        if (categoryId == 0) {
            getP().onSearchByKeyword(keyword, sort, order, false);
        } else {
            getP().onSearchByCategoryIdAndKeyword(categoryId, keyword, sort, order);
        }
    }

    @OnClick({R.id.search_btn, R.id.cancel, R.id.clear_history, R.id.synthesize_btn, R.id.price_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.search_btn:
                search(searchEt.getText().toString().trim());
                break;
            case R.id.cancel:
                // The first cancel leaves the results and reloads the index view; only a cancel
                // from the index view closes the screen.
                if (resultLayout.getVisibility() == View.VISIBLE) {
                    resultLayout.setVisibility(View.GONE);
                    historyLayout.setVisibility(View.VISIBLE);
                    getP().onLoadSearchIndex();
                } else {
                    ActivityController.removeActivity(activity);
                }
                break;
            case R.id.clear_history:
                getP().onClearHistory();
                break;
            case R.id.synthesize_btn:
                // Clears sort but keeps categoryId, so the current category filter still applies.
                sort = "";
                order = "";
                priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style1, 0);
                onSortSearch();
                break;
            case R.id.price_btn:
                sort = "price";
                // Toggles the order: "" or "asc" becomes "desc", and "desc" becomes "asc". The
                // first tap therefore sorts descending and shows ic_style2.
                order = "desc".equals(order) ? "asc" : "desc";
                priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, "desc".equals(order) ? R.mipmap.ic_style2 : R.mipmap.ic_style3, 0);
                onSortSearch();
                break;
        }
    }

    @Override
    public void onLoadSearchIndexSuccess(SearchResult searchResult) {
        // Only the hint takes the default keyword, which lets search fall back to it when the box
        // is empty.
        if (searchResult.getDefaultKeyword() != null) searchEt.setHint(searchResult.getDefaultKeyword().getKeyword());
        // Null lists in the response leave the lists empty instead of failing.
        historyList.clear();
        if (searchResult.getHistoryKeywordList() != null) historyList.addAll(searchResult.getHistoryKeywordList());
        historyAdapter.notifyDataSetChanged();
        hotList.clear();
        if (searchResult.getHotKeywordList() != null) hotList.addAll(searchResult.getHotKeywordList());
        hotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClearHistorySuccess() {
        historyList.clear();
        historyAdapter.notifyDataSetChanged();
    }

    @Override
    public void onSearchByKeywordSuccess(List<GoodsVo> goods, List<CategoryVo> filterCategory) {
        historyLayout.setVisibility(View.GONE);
        resultLayout.setVisibility(View.VISIBLE);
        categoryList.clear();
        if (filterCategory != null) categoryList.addAll(filterCategory);
        // Checks index 0 to match categoryId having been reset to 0 in search. With no filter
        // categories, index 0 matches no row.
        categoryAdapter.setCheckItem(0);
        // Goes through the same goods refill, so both result callbacks update the grid the same
        // way.
        onSearchByCategoryIdSuccess(goods);
    }

    @Override
    public void onSearchByCategoryIdSuccess(List<GoodsVo> goods) {
        // Clears first, so a null or empty result shows an empty grid.
        goodsList.clear();
        if (goods != null) goodsList.addAll(goods);
        goodsAdapter.notifyDataSetChanged();
    }
}
