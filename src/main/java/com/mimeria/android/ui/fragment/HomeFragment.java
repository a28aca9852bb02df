/*
 * The home screen: it loads one index payload through the presenter and spreads it over a banner
 * carousel, a channel row, brand, new-goods, hot-goods and category lists, a group-buy pager and a
 * single seckill card. initData runs init, which builds the dialogs and adapters over the
 * fragment's own lists and then calls onRefreshData. That call checks the network and asks the
 * presenter for the index, which comes back through onLoadIndexSuccess. The lists are refilled in
 * place before each adapter is notified. Reloads also come from pull-to-refresh, onResume,
 * un-hiding and the end of the seckill countdown, which shares endTime with initSeckill.
 */
package com.mimeria.android.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XFragment;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.AutoHeightRecyclerView;
import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.adapter.BrandAdapter;
import com.mimeria.android.adapter.ChannelAdapter;
import com.mimeria.android.adapter.HomeCategoryAdapter;
import com.mimeria.android.adapter.HotAdapter;
import com.mimeria.android.adapter.NewsAdapter;
import com.mimeria.android.adapter.PinTuanAdapter;
import com.mimeria.android.contract.HomeContract;
import com.mimeria.android.present.HomePresenter;
import com.mimeria.android.ui.activity.category.SearchActivity;
import com.mimeria.android.ui.activity.home.BrandActivity;
import com.mimeria.android.ui.activity.home.BrandDetailActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.home.GoodsListActivity;
import com.mimeria.android.ui.activity.mine.NewGoodsListActivity;
import com.mimeria.android.ui.activity.pintuan.FriendsPintuanActivity;
import com.mimeria.android.ui.activity.pintuan.PPintuanList;
import com.mimeria.android.ui.activity.pintuan.SeckillDetailActivity;
import com.mimeria.android.ui.view.TimeTextView;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.AppManager;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.GlideImageLoader;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.SchemeJumpUtil;
import com.mimeria.android.vo.BannerVo;
import com.mimeria.android.vo.BrandVo;
import com.mimeria.android.vo.ChannelVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.GroupBean;
import com.mimeria.android.vo.HomeCategoryVo;
import com.mimeria.android.vo.IndexVo;
import com.mimeria.android.vo.JudgeUserLevelVo;
import com.mimeria.android.vo.SeckillVo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 首页
 */

public class HomeFragment extends XFragment<HomeContract.IHomePresenter> implements HomeContract.IHomeView {
    /**
     * ButterKnife injects the view fields below from the layout returned by getLayoutId, so they
     * can only be used after the view has been bound.
     */
    @BindView(R.id.channelRecyclerView)
    RecyclerView channelRecyclerView;
    @BindView(R.id.brandRecyclerView)
    AutoHeightRecyclerView brandRecyclerView;
    @BindView(R.id.newsRecyclerView)
    AutoHeightRecyclerView newsRecyclerView;
    @BindView(R.id.hotRecyclerView)
    RecyclerView hotRecyclerView;
    @BindView(R.id.categoryRecyclerView)
    RecyclerView categoryRecyclerView;
    @BindView(R.id.tvGoodsCount)
    TextView tvGoodsCount;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.ivBannerBrand)
    ImageView ivBannerBrand;
    @BindView(R.id.ivBannerHot)
    ImageView ivBannerHot;
    @BindView(R.id.ivBannerNews)
    ImageView ivBannerNews;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Each adapter is created once in its init method, and onLoadIndexSuccess calls
     * notifyDataSetChanged on it, so the init methods must run before the first load result is
     * applied.
     */
    private NewsAdapter newsAdapter;
    private BrandAdapter brandAdapter;
    private ChannelAdapter channelAdapter;
    private HotAdapter hotAdapter;
    private HomeCategoryAdapter homeCategoryAdapter;
    /**
     * Each list is handed to its adapter in an init method and refilled in onLoadIndexSuccess with
     * clear and addAll. Click handlers look items up by position in these same lists, so positions
     * match what the adapter shows.
     */
    private List<ChannelVo> channelVoList = new ArrayList<>();
    private List<BrandVo> brandVoList = new ArrayList<>();
    private List<GoodsVo> newGoodsList = new ArrayList<>();
    private List<GoodsVo> hotGoodsList = new ArrayList<>();
    private List<HomeCategoryVo> categoryVoList = new ArrayList<>();
    private List<GroupBean> groupBeanList = new ArrayList<>();
    private List<SeckillVo> secKillList = new ArrayList<>();

    /**
     * The builders are created once in initDialog and passed to the matching DialogManager show
     * call when the user-level check asks for a prompt.
     */
    private Pop.Builder normalVipDialog;
    private Pop.Builder dealerDialog;
    private Pop.Builder distributorDialog;

    @BindView(R.id.tv_more_miaosha)
    TextView tv_more_miaosha;
    @BindView(R.id.tv_frends_pintuan)
    TextView tv_frends_pintuan;
    @BindView(R.id.vp_pintuan)
    ViewPager vp_pintuan;
    @BindView(R.id.ll_point_index)
    LinearLayout ll_point_index;

    @BindView(R.id.tv_pintuan)
    TextView tv_pintuan;

    @BindView(R.id.tm_time)
    TimeTextView tmTime;

    @BindView(R.id.iv_seckill)
    ImageView iv_seckill;
    @BindView(R.id.tv_seckill_name)
    TextView tvSeckillName;
    @BindView(R.id.tv_bai_fen_bi)
    TextView tvBaiFenBi;

    @BindView(R.id.tv_seckill_brand)
    TextView tvSeckillBrand;
    @BindView(R.id.tv_seckill_first_price)
    TextView tvSeckillFirstPrice;
    @BindView(R.id.tv_seckill_second_price)
    TextView tvSeckillSecondPrice;
    @BindView(R.id.iv_seckill_robt)
    ImageView ivSeckillRobt;
    @BindView(R.id.rl_pintuan_zhuan_chang)
    RelativeLayout rl_pintuan_zhuan_chang;
    @BindView(R.id.rl_skill_zhuan_chang)
    RelativeLayout rl_skill_zhuan_chang;

    /**
     * endTime is the absolute end time of the first seckill item. The handler subtracts the
     * current clock from it on every tick, so the displayed countdown does not drift.
     */
    private long endTime;
    private long seckillTimeLeft;
    /**
     * temp holds the group page count set by countGroupPages. It sets how many indicator dots are
     * created and how far onPageSelected loops.
     */
    private int temp;
    private boolean flag = false;

    @Override
    protected int getLayoutId() {
        Log.e("llllllllllllllllll", "getLayoutId:############## ");
        return R.layout.mimeria_fragment_home;
    }


    @Override
    protected void bindEvent() {
        // Load-more is disabled, so the only gesture is pull-to-refresh, and that reloads the
        // whole index rather than appending a page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setOnRefreshListener(refreshLayout -> {
            onRefreshData();
        });
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        init();
    }

    @Override
    protected HomePresenter newP() {
        return new HomePresenter();
    }

    /**
     * The three shortcut images and the search bar only navigate. The hot and new shortcuts open
     * the same list screen and differ only in the "type" extra, "isHot" or "isNew".
     */
    @OnClick({R.id.ivBannerBrand, R.id.ivBannerHot, R.id.ivBannerNews, R.id.searchLayout})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivBannerBrand:
                Router.newIntent(getActivity()).to(BrandActivity.class).launch();
                break;
            case R.id.ivBannerHot:
                Router.newIntent(getActivity()).to(NewGoodsListActivity.class).putString("type", "isHot").launch();
                break;
            case R.id.ivBannerNews:
                Router.newIntent(getActivity()).to(NewGoodsListActivity.class).putString("type", "isNew").launch();
                break;
            case R.id.searchLayout:
                Router.newIntent(getActivity()).to(SearchActivity.class).launch();
                break;
        }
    }

    /**
     * Applies one index payload. The group and seckill sections are hidden when their lists are
     * null or empty, and the other sections are refilled and their adapters notified.
     */
    @Override
    public void onLoadIndexSuccess(IndexVo indexVo) {
        // The spinner is stopped whether this load came from a pull or from a programmatic
        // refresh.
        mSmartRefreshLayout.finishRefresh();
        this.indexVo1 = indexVo;
        // initBanner returns at once on a null or empty banner list, so in that case the carousel
        // keeps the images from the previous load.
        initBanner(indexVo.getBanner());

        Log.e("+++++++==========", "onLoadIndexSuccess: ==========66====="
                + (indexVo.getGroupList() == null ? 0 : indexVo.getGroupList().size()));
        // The group list is cleared before the check, so an empty response leaves it empty while
        // its section is hidden.
        groupBeanList.clear();
        if (indexVo.getGroupList() == null || indexVo.getGroupList().size() == 0) {
            rl_pintuan_zhuan_chang.setVisibility(View.GONE);
        } else {
            rl_pintuan_zhuan_chang.setVisibility(View.VISIBLE);
            groupBeanList.addAll(indexVo.getGroupList());
            initPintuan();
        }
        // secKillList is cleared only when new items arrive, and initSeckill reads only its first
        // element.
        if (indexVo.getSeckillList()==null||indexVo.getSeckillList().size()==0){
            rl_skill_zhuan_chang.setVisibility(View.GONE);
        }else {
            rl_skill_zhuan_chang.setVisibility(View.VISIBLE);
            secKillList.clear();
            secKillList.addAll(indexVo.getSeckillList());
            initSeckill(secKillList);
        }

        Log.e("=============", "onLoadIndexSuccess:=========== " + secKillList.size());


        // The span count equals the channel count (at least 1), so all channels share one row. For
        // example, 5 channels give 5 columns.
        channelVoList.clear();
        // Unlike the group and seckill lists, the channel, brand, new, hot and category lists are
        // copied without a null check, so the payload must contain each of them, even if empty.
        channelVoList.addAll(indexVo.getChannel());
        channelRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(1, channelVoList.size())));
        channelAdapter.notifyDataSetChanged();
        brandVoList.clear();
        brandVoList.addAll(indexVo.getBrandList());
        brandAdapter.notifyDataSetChanged();
        newGoodsList.clear();
        newGoodsList.addAll(indexVo.getNewGoodsList());
        newsAdapter.notifyDataSetChanged();
        hotGoodsList.clear();
        hotGoodsList.addAll(indexVo.getHotGoodsList());
        hotAdapter.notifyDataSetChanged();
        categoryVoList.clear();
        categoryVoList.addAll(indexVo.getCategoryList());
        homeCategoryAdapter.notifyDataSetChanged();


        // The three shortcut images use bundled drawables, not payload data, and are reloaded on
        // every successful load.
        ImageLoader.loadImage(getContext(), R.mipmap.ic_banner_brand, ivBannerBrand);
        ImageLoader.loadImage(getContext(), R.mipmap.ic_banner_news, ivBannerNews);
        ImageLoader.loadImage(getContext(), R.mipmap.ic_banner_hot, ivBannerHot);
    }

    /**
     * Shows at most one level dialog. It stops if the prompt was already shown on the current
     * system date, if vo is null, or if vo says not to prompt.
     */
    @Override
    public void onJudgeUserLevelSuccess(JudgeUserLevelVo vo) {
        if (AppManager.getInstance().getSystemDate().equals(AppManager.getInstance().getShowDate())) {
            return;
        }
        if (null == vo) {
            return;
        }
        if (!vo.isPrompt()) {
            return;
        }
        // The level label is matched against three fixed labels, and each selects one prebuilt
        // dialog. Any other label shows nothing.
        String userLevel = vo.getUserLevel();
        switch (userLevel) {
            case "普通会员":
                DialogManager.getInstance().showNormalVipDialog(normalVipDialog, getActivity());
                break;
            case "分经销商":
                DialogManager.getInstance().showDealerDialog(dealerDialog, getActivity());
                break;
            case "总经销商":
                DialogManager.getInstance().showDistributorDialog(distributorDialog, getActivity());
                break;
            default:
                break;
        }

    }

    /**
     * The level check is requested only when the stored show date differs from today. That matches
     * the first guard in onJudgeUserLevelSuccess, which avoids a repeat prompt on the same day.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!AppManager.getInstance().getSystemDate().equals(AppManager.getInstance().getShowDate())) {
            getP().onJudgeUserLevel();
        }
        // Autoplay is started here and stopped in onStop, so the carousel only turns while the
        // fragment is running, and the index is reloaded on every resume.
        mBanner.startAutoPlay();
        onRefreshData();

    }


    @Override
    public void onStop() {
        super.onStop();
        mBanner.stopAutoPlay();
    }

    /**
     * 判断网络是否可用
     */
    public static boolean isNetworkConnected(Context context) {
        if (context != null) {
            ConnectivityManager mConnectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo mNetworkInfo = mConnectivityManager.getActiveNetworkInfo();
            if (mNetworkInfo != null) {
                return mNetworkInfo.isAvailable();
            }
        }
        return false;
    }

    /**
     * With a network, the presenter loads the index and answers through onLoadIndexSuccess.
     * Without one, a toast is shown and the refresh is finished here, because no callback would
     * otherwise stop the pull spinner.
     */
    public void onRefreshData() {
        if (isNetworkConnected(getContext())) {
            getP().onLoadIndex();
        } else {
            Toast.makeText(getActivity(), "网络开小差啦", Toast.LENGTH_LONG).show();
            mSmartRefreshLayout.finishRefresh();
        }
    }

    private void initDialog() {
        normalVipDialog = DialogManager.getInstance().createNormalVipDialog(getContext());
        dealerDialog = DialogManager.getInstance().createDealerDialog(getContext());
        distributorDialog = DialogManager.getInstance().createDistributorDialog(getContext());
    }

    /**
     * The channel adapter is created without a layout manager, because onLoadIndexSuccess sets a
     * grid sized to the channel count on each load.
     */
    private void initChannel() {
        channelAdapter = new ChannelAdapter(getContext(), channelVoList);
        channelRecyclerView.setAdapter(channelAdapter);
        channelRecyclerView.setNestedScrollingEnabled(false);
        channelAdapter.setOnItemClickListener((v, posiyion, item) -> {
            ChannelVo channelVo = channelVoList.get(posiyion);
            String url = channelVo.getUrl();
            // The category id is the text after "id=" in the channel URL. For example,
            // "list?id=12" splits into "list?" and "12", so categoryId is "12". A URL without
            // "id=" gives one part, and the click is ignored.
            String[] split = url.split("id=");
            if (split.length < 2) {
                return;
            }
            String type = split[1];
            Router.newIntent(getActivity()).to(GoodsListActivity.class)
                    .putString("categoryId", type)
                    .putString("name", channelVo.getName())
                    .launch();
        });

    }

    /**
     * Brands are shown in a two-column grid, and a click opens the brand detail with the clicked
     * item's id.
     */
    private void initBrand() {
        brandAdapter = new BrandAdapter(getContext(), brandVoList);
        brandRecyclerView.setAdapter(brandAdapter);
        brandRecyclerView.setNestedScrollingEnabled(false);
        brandRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));

        brandAdapter.setOnItemClickListener((view1, position, id) -> {
            BrandVo vo = brandVoList.get(position);
            Router.newIntent(getActivity()).to(BrandDetailActivity.class)
                    .putString("brandId", vo.getId())
                    .launch();
        });

    }

    /**
     * New goods use a two-column grid. The numeric id is turned into a string with + "" because
     * the detail screen receives it as a string extra.
     */
    private void initNews() {
        newsAdapter = new NewsAdapter(getContext(), newGoodsList);
        newsRecyclerView.setAdapter(newsAdapter);
        newsRecyclerView.setNestedScrollingEnabled(false);
        newsRecyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        newsAdapter.setOnItemClickListener((v, position, id) -> {
            GoodsVo vo = newGoodsList.get(position);
            if (vo != null) {
                Router.newIntent(getActivity()).to(GoodsDetailActivity.class)
                        .putString("id", vo.getId() + "")
                        .launch();
            }
        });
    }

    /**
     * Hot goods use a vertical list and open the same goods detail screen as new goods, with the
     * id passed as a string.
     */
    private void initHot() {
        hotAdapter = new HotAdapter(getContext(), hotGoodsList);
        hotRecyclerView.setAdapter(hotAdapter);
        hotRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        hotRecyclerView.setNestedScrollingEnabled(false);
        hotAdapter.setOnItemClickListener((view, position, id) -> {
            GoodsVo vo = hotGoodsList.get(position);
            if (vo != null) {
                Router.newIntent(getActivity()).to(GoodsDetailActivity.class)
                        .putString("id", vo.getId() + "")
                        .launch();
            }
        });
    }

    /**
     * Category rows get a vertical list and no click listener here.
     */
    private void initCategory() {
        homeCategoryAdapter = new HomeCategoryAdapter(getContext(), categoryVoList);
        categoryRecyclerView.setAdapter(homeCategoryAdapter);
        categoryRecyclerView.setNestedScrollingEnabled(false);
        categoryRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * Image URLs are collected in banner order, so a carousel position indexes the same BannerVo.
     * The listener is set again on each load and captures that load's list.
     */
    private void initBanner(final List<BannerVo> banners) {
        if (banners == null || banners.size() == 0) return;

        List<String> imageUrls = new ArrayList<>();
        for (BannerVo banner : banners) {
            imageUrls.add(banner.getImageUrl());
        }

        mBanner.setImages(imageUrls).setImageLoader(new GlideImageLoader()).start();
        mBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerVo banner = banners.get(position);
                if (banner != null && banner.getLink() != null) {
                    // The link is trimmed first, so a link of only whitespace counts as empty and
                    // is not passed to SchemeJumpUtil.
                    String link = banner.getLink().trim();
                    if (StringUtil.Empty.check(link)) {
                        return;
                    }
                    SchemeJumpUtil.jump(getActivity(), link, "");
                }
            }
        });

    }

    /**
     * The dialogs and all adapters are set up before the first onRefreshData, so the load result
     * always finds its adapters in place.
     */
    private void init() {
        initDialog();
        initChannel();
        initBrand();
        initNews();
        initHot();
        initCategory();
        onRefreshData();
    }

    /**
     * Binds only the first seckill item to the card, restarts the countdown loop and sets up the
     * buy and "more" links.
     */
    private void initSeckill(List<SeckillVo> secKillList) {

        long systemTime = System.currentTimeMillis();
        Log.e("___________=====", "initSeckill: +++++++++++-___________" );
        // endTime is kept for the handler, which recomputes the remaining time on each tick
        // instead of counting down from this snapshot.
        endTime = secKillList.get(0).getEndTime();
        // seckillTimeLeft is fixed at the moment of binding. The buy button checks it instead of the current
        // time.
        seckillTimeLeft = secKillList.get(0).getEndTime() - systemTime;
        Date date = new Date();

        tmTime.setTimes(seckillTimeLeft);
        // This starts the 5-second countdown loop in handler. Each call to initSeckill replaces
        // any pending message, and no loop starts for an item that has already ended.
        handler.removeMessages(0);
        if (seckillTimeLeft > 0) {
            handler.sendEmptyMessageDelayed(0, 5000);
        }

        // The activity is captured once. Both the image load and the buy button's intent use this
        // context.
        Context cxt = getActivity();
        Glide.with(cxt).load(secKillList.get(0).getListPicUrl()).into(iv_seckill);
        tvSeckillName.setText(secKillList.get(0).getName());
        tvSeckillBrand.setText(secKillList.get(0).getGoodsBrief());
        tvSeckillFirstPrice.setText("¥" + secKillList.get(0).getSecKillPrice());
        tvSeckillSecondPrice.setText("¥" + secKillList.get(0).getMarketPrice());

        // The strike-through flag is OR-ed into the existing paint flags, so the market price
        // keeps its other text flags.
        tvSeckillSecondPrice.getPaint().setFlags(tvSeckillSecondPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        int killNum = secKillList.get(0).getKillNum();
        int killedNum = secKillList.get(0).getKilledNum();
        int bifen = 0;

        // The sold percentage uses integer division and is 0 when killNum is 0, which also avoids
        // dividing by zero. For example, 7 sold of 9 gives 700 / 9 = 77, and 12 sold of 10 is
        // capped at 100.
        if (killNum != 0) {
            if (killedNum > killNum) {
                bifen = 100;
            } else {
                bifen = killedNum * 100 / killNum;
            }

        }

        // The same percentage drives both the label and progressBar.
        tvBaiFenBi.setText("已经出售" + bifen + "%");

        progressBar.setProgress(bifen);

        // The click listener is replaced on each bind. It passes the first item's goodsId as a
        // string extra to the seckill detail screen.
        ivSeckillRobt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A negative seckillTimeLeft means the item had already ended when it was bound.
                if (seckillTimeLeft < 0) {
                    Toast.makeText(getActivity(), "该活动已经结束", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(cxt, SeckillDetailActivity.class);
                    intent.putExtra("id", secKillList.get(0).getGoodsId() + "");
                    cxt.startActivity(intent);
                }
            }
        });
        setMoreSekill();
    }

    /**
     * The "more" link only opens the friends group-buy screen. It carries no extras.
     */
    private void setMoreSekill() {
        tv_more_miaosha.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FriendsPintuanActivity.class);
                startActivity(intent);
            }
        });
    }

    // page count of the group pager, three groups per page
    private void countGroupPages() {

        // The result is size divided by 3, rounded up. For example, 7 groups give i = 2 with
        // remainder 1, so temp = 3, while 6 groups give exactly 2. temp is reset to 0 first, so an
        // empty list gives 0 pages.
        int size = groupBeanList.size();
        temp=0;
        int i = size / 3;
        double j = (size % 3);
        if(j>0){
            temp=i+1;
        }else {
            temp=i;
        }

        Log.e(j + "==============" + temp, "getData:=========== " + i);
    }

    /**
     * Rebuilds the pager adapter and the dot row on each load. It is only called with a non-empty
     * group list, so temp is at least 1 and dot 0 exists when it is highlighted.
     */
    private void initPintuan() {
        countGroupPages();
        Context cxt = getActivity();
        PinTuanAdapter pinTuanAdapter = new PinTuanAdapter(cxt, groupBeanList);
        vp_pintuan.setAdapter(pinTuanAdapter);
        // Old dots are removed before new ones are added, so the dot count always equals the
        // current temp instead of growing with each reload.
        ll_point_index.removeAllViews();
        for (int i = 0; i < temp; i++) {
            View layout = View.inflate(cxt, R.layout.gray_point, null);
            ImageView ivPoint = layout.findViewById(R.id.gray_point);
            ll_point_index.addView(layout);
        }
        ((ImageView) ll_point_index.getChildAt(0).findViewById(R.id.gray_point)).setImageResource(R.drawable.hongse);

        // setOnPageChangeListener replaces any earlier listener, so repeated loads do not stack
        // listeners.
        vp_pintuan.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {


            }

            @Override
            public void onPageSelected(int position) {
                // Every dot is reset on each page change: the dot whose index equals the selected
                // position gets the highlight drawable, and all others get the gray one.
                for (int i = 0; i < temp; i++) {
                    Log.e(i + "++++++++++++++=====", "onPageSelected:______________++++++++++ " + position);
                    ImageView imageView = (ImageView) ll_point_index.getChildAt(i).findViewById(R.id.gray_point);
                    if (i == position) {
                        imageView.setImageResource(R.drawable.hongse);
                    } else {
                        imageView.setImageResource(R.drawable.gray_point);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // The group-buy link only opens the group-buy list screen, with no extras.
        setFriendsPinTuan();
    }

    /**
     * Holds the last payload passed to onLoadIndexSuccess.
     */
    private IndexVo indexVo1;

    // updates the seckill countdown every 5 s and reloads the page once it has ended
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTimeMillis = System.currentTimeMillis();
            // The remaining time is always measured from endTime against the current clock, so a
            // late tick still shows the correct value.
            long l = endTime - currentTimeMillis;
            // Once the end time has passed, no further tick is posted. The page is reloaded
            // instead, and initSeckill starts a new loop if seckill data that has not ended comes back.
            if (l <= 0) {
                onRefreshData();
                return;

            } else {
                // tmTime is checked because a tick can arrive after the bound views are gone.
                if (tmTime != null) {
                    tmTime.setTimes(l);
                }
                // Only one tick is pending at a time, because initSeckill clears message 0 before
                // it posts.
                handler.sendEmptyMessageDelayed(0, 5000);
            }
        }
    };

    private void setFriendsPinTuan() {
        tv_frends_pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), PPintuanList.class);
                startActivity(intent);
            }
        });
    }

    /**
     * All pending ticks are removed before the view is torn down, so the loop stops updating views
     * or reloading once the view is destroyed.
     */
    @Override
    public void onDestroyView() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }

    /**
     * When the fragment is shown again after a hide, the index is reloaded. Hiding it triggers
     * nothing.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            this.onRefreshData();
        }
    }
}
