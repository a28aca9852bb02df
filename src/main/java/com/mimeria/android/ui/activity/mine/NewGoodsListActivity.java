/*
 * Shows a two-column goods grid in new or hot mode, chosen by the "type" extra, with category
 * chips and three sort buttons. initData sets isNew and isHot and loads categories and goods;
 * pull-to-refresh repeats that load. The sort buttons and chips request a sorted goods list using
 * the current isNew, isHot and categoryId. onLoadNewsGoodsListSuccess replaces both lists;
 * onSortNewsGoodsListSuccess replaces only the goods.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.mimeria.android.R;
import com.mimeria.android.adapter.NewsGoodsAdapter;
import com.mimeria.android.adapter.NewsGoodsListAdapter;
import com.mimeria.android.contract.NewsGoodsListContract;
import com.mimeria.android.present.NewsGoodsListPresenter;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.vo.CategoryVo;
import com.mimeria.android.vo.GoodsVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class NewGoodsListActivity extends XActivity<NewsGoodsListContract.INewsGoodsListPresenter>
    implements NewsGoodsListContract.INewsGoodsListView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.banner)
    ImageView ivBanner;
    @BindView(R.id.synthesize_btn)
    RadioButton synthesizeBtn;
    @BindView(R.id.price_btn)
    RadioButton priceBtn;
    @BindView(R.id.category_btn)
    RadioButton categoryBtn;
    @BindView(R.id.radio_group)
    RadioGroup mRadioGroup;
    @BindView(R.id.newsGoodsListRecyclerView)
    RecyclerView newsGoodsListRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;

    private NewsGoodsListAdapter newsGoodsListAdapter;
    private NewsGoodsAdapter categoryAdapter;

    /**
     * Flipped by the checked-change handler, which swaps the price arrow between ic_style3 and
     * ic_style2. A RadioGroup reports a change only when a different button becomes checked, so
     * re-tapping a checked price button does not flip it.
     */
    private boolean priceShotBy = false;
    /**
     * Direction for the next price tap. At 1 the tap sends desc and moves to 2; at 2 it sends asc
     * and moves back to 1. So the first tap sorts descending and the second ascending.
     */
    private int orderByPrice = 1;

    private List<GoodsVo> newsGoodsList = new ArrayList<>();
    private List<CategoryVo> categoryVoList = new ArrayList<>();

    /**
     * Stays 0 until a chip is tapped. Every sort request carries it, so a chosen category stays
     * applied across sort buttons.
     */
    private int categoryId = 0;

    /**
     * Set from the "type" extra. If the extra is missing or has another value, both stay 0 and the
     * title is not set.
     */
    private int isNew = 0;
    private int isHot = 0;

    @Override
    protected NewsGoodsListContract.INewsGoodsListPresenter newP() {
        return new NewsGoodsListPresenter();
    }

    @Override
    protected void bindEvent() {
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(v -> {
                ActivityController.removeActivity(activity);
            });
        }
        // Only restyles the buttons: the checked one gets color_ff5449 and the others
        // color_333333, plus the price arrow swap. Requests go out from onClick.
        mRadioGroup.setOnCheckedChangeListener((mainRadioGroup, i) -> {
            switch (i) {
                case R.id.synthesize_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_ff5449));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    categoryBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    break;
                case R.id.price_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_ff5449));
                    categoryBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    if (!priceShotBy) {
                        priceShotBy = true;
                        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style3, 0);
                    } else {
                        priceShotBy = false;
                        priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style2, 0);
                    }
                    break;
                case R.id.category_btn:
                    synthesizeBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    priceBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_333333));
                    categoryBtn.setTextColor(AppUtils.getSystemColor(getContext(), R.color.color_ff5449));
                    break;
                default:
                    break;
            }
        });
        // Load-more is off. A pull reruns the initial load with the same isNew and isHot, which
        // replaces both categories and goods.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> onRefreshData());
    }

    private void onRefreshData() {
        getP().onLoadNewsGoodsList(isNew, isHot);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_news_product;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // For example, "isHot" sets isNew 0 and isHot 1 along with its own banner and title, and
        // the request below uses those flags.
        String type = getIntent().getStringExtra("type");
        if ("isNew".equals(type)) {
            ImageLoader.loadImage(getContext(), R.mipmap.ic_banner_new_sub, ivBanner);
            isNew = 1;
            isHot = 0;
            title.setText("新品首发");
        } else if ("isHot".equals(type)) {
            ImageLoader.loadImage(getContext(), R.mipmap.ic_banner_hot_sub, ivBanner);
            isNew = 0;
            isHot = 1;
            title.setText("人气推荐");
        }
        getP().onLoadNewsGoodsList(isNew, isHot);
        newsGoodsListAdapter = new NewsGoodsListAdapter(getContext(), newsGoodsList);
        newsGoodsListRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        newsGoodsListRecyclerView.setAdapter(newsGoodsListAdapter);
        newsGoodsListAdapter.setOnItemClickListener((default_view, position, item) -> {
            // The item is read from newsGoodsList by position. Its numeric id becomes a string
            // through "" + for the "id" extra.
            GoodsVo vo = newsGoodsList.get(position);
            Router.newIntent(NewGoodsListActivity.this)
                .to(GoodsDetailActivity.class)
                .putString("id", "" + vo.getId())
                .launch();
        });
        categoryAdapter = new NewsGoodsAdapter(getContext(), categoryVoList, R.layout.mimeria_item_news_product);
        categoryRecyclerView.setAdapter(categoryAdapter);
        categoryRecyclerView.setLayoutManager(ChipsLayoutManager.newBuilder(getContext()).build());
        // Picking a chip hides the chip list, marks the chip and re-sorts with an empty sort field
        // and "asc". orderByPrice and the price arrow are left unchanged.
        categoryAdapter.setOnItemClickListener((default_view, position, item) -> {
            categoryRecyclerView.setVisibility(View.GONE);
            categoryAdapter.setCheckItem(position);
            categoryId = categoryVoList.get(position).getId();
            getP().onSortNewsGoodsList(isNew, isHot, categoryId, "", "asc");
        });
    }

    @OnClick({R.id.synthesize_btn, R.id.price_btn, R.id.category_btn})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.synthesize_btn:
                // Resets the arrow to ic_style1 and requests the default order with an empty field
                // and direction. orderByPrice is kept, so the price button's alternation continues
                // from where it was.
                priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style1, 0);
                getP().onSortNewsGoodsList(isNew, isHot, categoryId, "", "");
                break;
            case R.id.price_btn:
                if (orderByPrice == 1) {
                    orderByPrice = 2;
                    priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style2, 0);
                    getP().onSortNewsGoodsList(isNew, isHot, categoryId, "price", "desc");
                } else if (orderByPrice == 2) {
                    orderByPrice = 1;
                    priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style3, 0);
                    getP().onSortNewsGoodsList(isNew, isHot, categoryId, "price", "asc");
                }
                break;
            case R.id.category_btn:
                // Only toggles the chip list and resets the arrow. No request is sent until a chip
                // is chosen.
                priceBtn.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_style1, 0);
                if (categoryRecyclerView.getVisibility() == View.VISIBLE) {
                    categoryRecyclerView.setVisibility(View.GONE);
                } else {
                    categoryRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoadNewsGoodsListSuccess(List<CategoryVo> mCategoryList, List<GoodsVo> mGoodsList) {
        // Ends any refresh in progress, then refills both lists in place so the adapters from
        // initData show the new rows.
        mSmartRefreshLayout.finishRefresh();
        categoryVoList.clear();
        categoryVoList.addAll(mCategoryList);
        categoryAdapter.notifyDataSetChanged();
        newsGoodsList.clear();
        newsGoodsList.addAll(mGoodsList);
        newsGoodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadNewsGoodsBannerSuccess(String url) {

    }

    @Override
    public void onSortNewsGoodsListSuccess(List<GoodsVo> mGoodsList) {
        // Replaces only the goods; categories stay as last loaded.
        newsGoodsList.clear();
        newsGoodsList.addAll(mGoodsList);
        newsGoodsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onFail(String msg) {
        // The toast is skipped when StringUtil.Empty.check reports msg as empty, and any refresh
        // in progress is ended here.
        mSmartRefreshLayout.finishRefresh();
        if (!StringUtil.Empty.check(msg)) T.showShort(getContext(), msg);
    }
}
