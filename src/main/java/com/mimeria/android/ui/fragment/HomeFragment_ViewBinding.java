/*
 * Binds the views of a HomeFragment's layout to the fragment's fields and sends clicks on four
 * views to the fragment's onClick, then undoes all of it in unbind. The constructor looks up each
 * view by resource id inside source. If a view is missing or has the wrong type, the lookup
 * throws, and the description string names the field in the error. The clickable views are also
 * kept in this object's own fields so unbind can remove their listeners. unbind works once per
 * instance, because it clears target and a second call throws.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lib.widget.AutoHeightRecyclerView;
import com.mimeria.android.R;
import com.mimeria.android.ui.view.TimeTextView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment that receives the bindings. It is null after unbind, which is how a repeated
     * unbind is detected.
     */
    private HomeFragment target;

    /**
     * These four references exist only so unbind can detach the click listeners. The search layout
     * has no field on the fragment, so this is the only place it is held.
     */
    private View viewBannerBrand;
    private View viewBannerNews;
    private View viewBannerHot;
    private View viewSearchLayout;

    @UiThread
    public HomeFragment_ViewBinding(final HomeFragment target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException if the id is absent from source or the view
        // cannot be cast to the given class. A layout change that drops or retypes any of these
        // ids fails here, as soon as the view is created.
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
        target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
        target.channelRecyclerView = Utils.findRequiredViewAsType(source, R.id.channelRecyclerView, "field 'channelRecyclerView'", RecyclerView.class);
        // The brand and news lists must be AutoHeightRecyclerView in the layout, while the other
        // lists are plain RecyclerView. Declaring the wrong type breaks the cast.
        target.brandRecyclerView = Utils.findRequiredViewAsType(source, R.id.brandRecyclerView, "field 'brandRecyclerView'", AutoHeightRecyclerView.class);
        target.newsRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsRecyclerView, "field 'newsRecyclerView'", AutoHeightRecyclerView.class);
        target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
        target.vp_pintuan = Utils.findRequiredViewAsType(source, R.id.vp_pintuan, "field 'vp_pintuan'", ViewPager.class);
        target.tv_pintuan = Utils.findRequiredViewAsType(source, R.id.tv_pintuan, "field 'tv_pintuan'", TextView.class);
        target.tv_frends_pintuan = Utils.findRequiredViewAsType(source, R.id.tv_frends_pintuan, "field 'tv_frends_pintuan'", TextView.class);
        target.ll_point_index = Utils.findRequiredViewAsType(source, R.id.ll_point_index, "field 'll_point_index'", LinearLayout.class);
        target.tv_more_miaosha = Utils.findRequiredViewAsType(source, R.id.tv_more_miaosha, "field 'tv_more_miaosha'", TextView.class);
        target.tmTime = Utils.findRequiredViewAsType(source, R.id.tm_time, "field 'tmTime'", TimeTextView.class);
        target.tvSeckillName = Utils.findRequiredViewAsType(source, R.id.tv_seckill_name, "field 'tvSeckillName'", TextView.class);
        target.tvSeckillBrand = Utils.findRequiredViewAsType(source, R.id.tv_seckill_brand, "field 'tvSeckillBrand'", TextView.class);
        target.tvSeckillFirstPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_first_price, "field 'tvSeckillFirstPrice'", TextView.class);
        target.tvSeckillSecondPrice = Utils.findRequiredViewAsType(source, R.id.tv_seckill_second_price, "field 'tvSeckillSecondPrice'", TextView.class);
        target.tvBaiFenBi = Utils.findRequiredViewAsType(source, R.id.tv_bai_fen_bi, "field 'tvBaiFenBi'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.ivSeckillRobt = Utils.findRequiredViewAsType(source, R.id.iv_seckill_robt, "field 'ivSeckillRobt'", ImageView.class);
        target.rl_pintuan_zhuan_chang = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_zhuan_chang, "field 'rl_pintuan_zhuan_chang'", RelativeLayout.class);
        target.rl_skill_zhuan_chang = Utils.findRequiredViewAsType(source, R.id.rl_skill_zhuan_chang, "field 'rl_skill_zhuan_chang'", RelativeLayout.class);
        target.iv_seckill = Utils.findRequiredViewAsType(source, R.id.iv_seckill, "field 'iv_seckill'", ImageView.class);
        target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
        target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
        View view;
        // Clickable views are found as plain View first and then cast. The same reference is then
        // assigned to the fragment field, kept for unbinding, and given a listener.
        view = Utils.findRequiredView(source, R.id.ivBannerBrand, "field 'ivBannerBrand' and method 'onClick'");
        target.ivBannerBrand = Utils.castView(view, R.id.ivBannerBrand, "field 'ivBannerBrand'", ImageView.class);
        viewBannerBrand = view;
        // DebouncingOnClickListener ignores further clicks until the main thread re-enables
        // clicking, so a fast double tap reaches onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All four listeners call the same target.onClick with the tapped view, so the
                // fragment has to tell them apart by the view's id.
                target.onClick(v);
            }
        });
        View ivId2 = Utils.findRequiredView(source, R.id.ivBannerNews, "field 'ivBannerNews' and method 'onClick'");
        target.ivBannerNews = Utils.castView(ivId2, R.id.ivBannerNews, "field 'ivBannerNews'", ImageView.class);
        viewBannerNews = ivId2;
        ivId2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View viewId3 = Utils.findRequiredView(source, R.id.ivBannerHot, "field 'ivBannerHot' and method 'onClick'");
        target.ivBannerHot = Utils.castView(viewId3, R.id.ivBannerHot, "field 'ivBannerHot'", ImageView.class);
        viewBannerHot = viewId3;
        viewId3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // searchLayout is looked up only for its click. No fragment field receives it, so nothing
        // is nulled for it on the fragment in unbind.
        View viewId4 = Utils.findRequiredView(source, R.id.searchLayout, "method 'onClick'");
        viewSearchLayout = viewId4;
        viewId4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeFragment target = this.target;
        // Throwing, rather than returning quietly, makes a second unbind an error. The view fields
        // below are no longer valid after the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the old view tree be freed while the fragment object lives on.
        // After this point, code in the fragment must not touch these fields until it is bound
        // again.
        target.mSmartRefreshLayout = null;
        target.mBanner = null;
        target.channelRecyclerView = null;
        target.brandRecyclerView = null;
        target.newsRecyclerView = null;
        target.hotRecyclerView = null;
        target.vp_pintuan = null;
        target.tv_pintuan = null;
        target.tv_frends_pintuan = null;
        target.ll_point_index = null;
        target.tv_more_miaosha = null;
        target.tmTime = null;
        target.tvSeckillName = null;
        target.tvSeckillBrand = null;
        target.tvSeckillFirstPrice = null;
        target.tvSeckillSecondPrice = null;
        target.tvBaiFenBi = null;
        target.progressBar = null;
        target.ivSeckillRobt = null;
        target.rl_pintuan_zhuan_chang = null;
        target.rl_skill_zhuan_chang = null;
        target.iv_seckill = null;
        target.categoryRecyclerView = null;
        target.tvGoodsCount = null;
        target.ivBannerBrand = null;
        target.ivBannerNews = null;
        target.ivBannerHot = null;

        // Removing the listeners drops the anonymous classes, and those classes still reference
        // the fragment through the captured target.
        viewBannerBrand.setOnClickListener(null);
        viewBannerBrand = null;
        viewBannerNews.setOnClickListener(null);
        viewBannerNews = null;
        viewBannerHot.setOnClickListener(null);
        viewBannerHot = null;
        viewSearchLayout.setOnClickListener(null);
        viewSearchLayout = null;
    }

}
