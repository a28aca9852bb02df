/*
 * Shows a flash-sale goods detail screen. onCreate binds the views, wires the click listeners,
 * then fetches the group-goods detail through its own Retrofit call; the response callback fills
 * the banner, the prices, the countdown, the HTML description and the parameter list. Separately,
 * initData asks the presenter for related goods, and that success callback chains into the
 * goods-detail load, which fills the FAQ text and the attribute row. pinTuanGoodsBean is the state
 * these paths share: the launch listener is installed only once it is set, and the QR-code share
 * callback returns early while it is missing. A Handler re-posts itself every five seconds to
 * refresh the countdown from endTime until onDestroy clears its queue.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.router.Router;
import com.android.lib.widget.AutoHeightRecyclerView;
import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.adapter.GoodsDetailProductAdapter;
import com.mimeria.android.adapter.GoodsParamAdapter;
import com.mimeria.android.adapter.NeabyDoorAdapter;
import com.mimeria.android.adapter.PintuanFirstAdapter;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.GoodsDetailPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.fragment.GoodsShareFragment_S;
import com.mimeria.android.ui.view.TimeTextView2;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.SpUtils;
import com.mimeria.android.utils.SpUtils_PT_NO;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.AttributeVo;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.CartVo;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsIssueVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.UserInfo;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the presenter's view contract, but only the goods-detail, related-goods and QR-code
 * callbacks do any work; the cart, collect, buy and user-info callbacks are left empty.
 */
public class SeckillDetailActivity extends XActivity<GoodsDetailContract.IGoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView {

    private ImageView iv_home_seckill;
    private Toolbar toolbar;
    private TextView tv_more_team;
    private RelativeLayout rl_pintuan_launch_all;
    private ListView lv_mendian_pintuan_list;
    private TextView tv_group_people_number;
    private ImageView iv_kefu_seckill;
    private RelativeLayout selectSpecification;
    private RelativeLayout rl_pintuan_single_purchase_all;
    private RelativeLayout rl_pintuan_single_purchase_all1;
    private TextView first_price;
    private TextView secend_price;
    private ListView lv_small_pintuan_list;
    private ImageView iv_pp_share;
    private TextView title;
    private ImageView iv_back_seckill;
    private ListView lv_seckill_goods_param;
    private TextView sellVolume;
    private TextView goodsNumber;
    private TextView question;
    private AutoHeightRecyclerView recyclerView;
    private TextView text4;
    /**
     * Null until the Retrofit response arrives. The launch click listener, launch() and
     * onGetQrCodeSuccess all read it.
     */
    private PinTuanGoodsBean pinTuanGoodsBean;
    private TextView fp;
    private List<AttributeVo> attribute;
    /**
     * Goods id from the "id" intent extra. It is sent with the detail request, the QR-code request
     * and the specification screen, and launch() parses it with Integer.valueOf, so it must be a
     * plain integer string by then.
     */
    private String id;
    private Banner banner;
    private RelativeLayout rlLimit;
    private TextView tvLimit;
    private TextView tvLimit2;
    private TextView tvEnd;
    private TextView name;
    private View line;
    private RelativeLayout rlMorePintuan;
    private TextView tvMoreTeam;
    private View line11;
    private ListView lvSmallPintuanList;
    private View line22;
    private TextView text;
    private TextView appExclusivePrice;
    private TextView fp1;
    private TextView primaryPriceTitle;
    private TextView primaryPrice;
    private TextView secondaryPriceTitle;
    private TextView secondaryPrice;
    private TextView sellVolumeTitle;
    private TextView goodsNumberTitle;
    private ImageView share;
    private RelativeLayout attributeLayout;
    private TextView goodsBrief;
    private WebView webView;
    private TextView title1;
    private TextView text3;
    private FrameLayout goodsDetailShareLayout;
    private Pop.Builder shareDialog;
    private GoodsVo info;  //商品详情
    private GoodsShareFragment_S goodsShareFragment;
    private Pop.Builder dialog;
    private String goods_id1; //商品ID
    private String qrCodeUrl;
    private GoodsDetailProductAdapter productListAdapter;
    /**
     * This same list instance is handed to productListAdapter, so onLoadGoodsRelatedSuccess clears
     * and refills it in place instead of replacing it.
     */
    private List<GoodsVo> goodsList = new ArrayList<>();
    private ListView lvMendianPintuanList;
    private TimeTextView2 tvEndTime;
    /**
     * Sale end as epoch milliseconds, compared against System.currentTimeMillis. fillData stores
     * it once, and each handler tick recomputes the remaining time from it.
     */
    private long endTime;
    private ImageView specification_image;
    /**
     * Overwritten with 2 inside launch() before it is read, so its value before that call plays no
     * part.
     */
    private int goodsType;
    private int killedNum;
    private int killNum;
    /**
     * True when no stock is left, for example killNum 100 and killedNum 100 give 0. It is
     * forwarded to the order confirmation screen as "jugmentnum".
     */
    private boolean jugmentnum;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The lookups run before setBack and setAllListen because those dereference toolbar and
        // the icon views. findViews also runs before createNet so that the async callback finds
        // name, fp, webView and the other fields already bound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pintuan_detail);
        tv_more_team = findViewById(R.id.tv_more_team);
        rl_pintuan_launch_all = findViewById(R.id.rl_pintuan_launch_all);
        lv_mendian_pintuan_list = findViewById(R.id.lv_mendian_pintuan_list);
        lv_small_pintuan_list = findViewById(R.id.lv_small_pintuan_list);
        tv_group_people_number = findViewById(R.id.tv_group_people_number);
        title = findViewById(R.id.title);
        rl_pintuan_single_purchase_all = findViewById(R.id.rl_pintuan_single_purchase_all);
        iv_pp_share = findViewById(R.id.iv_pp_share);
        // Bound to the same layout id as rl_pintuan_single_purchase_all. shareWX attaches its
        // listener through this field.
        rl_pintuan_single_purchase_all1 = findViewById(R.id.rl_pintuan_single_purchase_all);
        first_price = findViewById(R.id.first_price);
        secend_price = findViewById(R.id.secend_price);
        iv_home_seckill = findViewById(R.id.iv_home_seckill);
        iv_kefu_seckill = findViewById(R.id.iv_kefu_seckill);
        toolbar = findViewById(R.id.toolbar);
        iv_back_seckill = findViewById(R.id.iv_back_seckill);
        lv_seckill_goods_param = findViewById(R.id.lv_seckill_goods_param);
        specification_image = findViewById(R.id.specification_image);
        //设置返回响应
        setBack();
        //设置全部监听
        setAllListen();
        findViews();
        setListenforMoreTeam();
        // Read before createNet, which sends it with the request.
        id = getIntent().getStringExtra("id");
        Log.e("===========", "createNet:=========== 9999" + id);
        createNet();
        // Runs last so that goodsShareFragment exists before any QR-code result can reach
        // onGetQrCodeSuccess.
        shareWX();
    }

    /**
     * A click anywhere on the toolbar, not just a navigation icon, finishes the activity.
     */
    private void setBack() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SeckillDetailActivity.this.finish();
            }
        });
    }

    private void setAllListen() {
        iv_kefu_seckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens a customer-service chat page inside WebViewActivity, with "title" and
                // "url" passed as string extras.
                String url="http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID";
                Router.newIntent(SeckillDetailActivity.this).to(WebViewActivity.class)
                        .putString("title", "联系客服")
                        .putString("url", url)
                        .launch();
            }
        });

        iv_home_seckill.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the int extra flag2 = 1. This activity is not finished,
                // so it stays on the back stack.
                Intent intent =new Intent(getApplicationContext(), MainActivity.class);
                intent.putExtra("flag2",1);
                startActivity(intent);
            }
        });
    }


    /**
     * Builds the adapter over goodsList before any results arrive. If the list is still empty at
     * this point, the recycler setup is skipped here and done by setRelatedData once
     * onLoadGoodsRelatedSuccess has filled the list.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        //获取商品ID
        String stringExtra = getIntent().getStringExtra("id");
        //获取同款商品
        getP().onLoadGoodsRelated(stringExtra);
        Log.e(stringExtra + "+++++++++++++", "initData: ____________" + goodsList);
        //同款商品列表展示
        productListAdapter = new GoodsDetailProductAdapter(context, goodsList);
        if (goodsList.size() > 0) {
            recyclerView.setAdapter(productListAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setNestedScrollingEnabled(false);
            productListAdapter.setOnItemClickListener((convertView, position, item) -> {
                // Opens the regular goods detail screen for the tapped item, passing its id
                // converted to a string.
                Router.newIntent(this).to(GoodsDetailActivity.class).putString("id", "" + goodsList.get(position).getId()).launch();
            });
        }

    }

    private void shareWX() {
        dialog = DialogManager.getInstance().createConfirmDialog(context);
        createShareDialog();
        goodsShareFragment = new GoodsShareFragment_S();
        //分享到微信
        rl_pintuan_single_purchase_all1.setOnClickListener(view -> {
            //获取二维码,并分享
            Log.e(id + "=================" + UserManager.getInstance().getCachePromoCode(), "onClick:--------------- w5onir");
            getP().onGetQrCode2(id, UserManager.getInstance().getCachePromoCode(), "", 2);
        });
    }


    @Override
    protected GoodsDetailContract.IGoodsDetailPresenter newP() {
        return new GoodsDetailPresenter();
    }

    /**
     * Builds a full-screen popup from the share layout, centred, with a 50% black dim behind it.
     * Only the builder is kept in shareDialog.
     */
    public void createShareDialog() {
        shareDialog = new Pop.Builder(context).setPopViewById(R.layout.mimeria_fragment_goods_detail_share)
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(context, R.color.color_000000))
                .setGravity(Gravity.CENTER)
                .builder();
    }

    /**
     * Builds a fresh Retrofit instance with a Gson converter each time it runs. The request sends
     * the cached token and the goods id, and enqueue runs it asynchronously. On Android, Retrofit
     * delivers the callbacks on the main thread, which is why they can touch views directly.
     */
    private void createNet() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<PinTuanGoodsBean> call = apiService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(), id);
        call.enqueue(new retrofit2.Callback<PinTuanGoodsBean>() {
            @Override
            public void onResponse(Call<PinTuanGoodsBean> call,
                                   Response<PinTuanGoodsBean> response) {
                // A null body, such as from an unsuccessful HTTP response, ends the callback
                // silently and leaves the layout unfilled.
                pinTuanGoodsBean = response.body();
                if (pinTuanGoodsBean == null) {
                    return;
                }
                Log.e("=====================", "onResponse: ++++++++++++" + pinTuanGoodsBean.getData());
                if (pinTuanGoodsBean.getData() == null) {
                    // A body without data is treated as an ended sale ("activity has ended"
                    // toast), and the screen closes.
                    Toast.makeText(getApplicationContext(), "活动已结束", Toast.LENGTH_SHORT).show();
                    finish();
                    return;
                }
                // Everything below depends on seckillInfo. Without it the screen stays open with
                // its layout defaults.
                if (pinTuanGoodsBean.getData().getSeckillInfo() != null) {
                    // The launch button is wired only here, after pinTuanGoodsBean is set, so its
                    // listener never reads a null bean.
                    setListenforLunch();
                    //设置轮播图
                    if (pinTuanGoodsBean.getData().getGallery() != null) {
                        setBanner(pinTuanGoodsBean);
                    }
                    if (pinTuanGoodsBean != null) {
                        fillData(pinTuanGoodsBean);
                    }
                    // Shows the promotion requirement from conditionNum, the same threshold the
                    // launch button enforces against the user's promoCount.
                    fp.setText("推广" + pinTuanGoodsBean.getData().getSeckillInfo().getConditionNum() + "人即可参加");
                    title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
                    title.setText("示例商城");
                    killedNum = pinTuanGoodsBean.getData().getSeckillInfo().getKilledNum();
                    killNum = pinTuanGoodsBean.getData().getSeckillInfo().getKillNum();
                    // Remaining stock: for example, killNum 50 and killedNum 48 leave 2, so
                    // jugmentnum is false; at 0 or below it becomes true.
                    int i1 = killNum - killedNum;
                    jugmentnum = false;
                    if (i1 <= 0) {
                        jugmentnum=true;
                    }else {
                        jugmentnum=false;
                    }
                    // Runs after fillData, so setWebView overwrites the name and brief that
                    // fillData took from seckillInfo with the values from info; the black text
                    // colour set there remains. getInfo() is expected to be non-null here.
                    setWebView(pinTuanGoodsBean.getData().getInfo());
                    // This is the last step, so a missing attribute list only skips the parameter
                    // list.
                    if (pinTuanGoodsBean.getData().getAttribute() == null) {
                        return;
                    }
                    if (pinTuanGoodsBean.getData().getAttribute().size() > 0) {
                        //参数
                        setParamData(pinTuanGoodsBean);
                    }
                }
            }

            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                Log.e("==========", "onResponse:0000000----------" + t.toString());
            }
        });

}

    /**
     * Loads the HTML description into the web view and shows info's brief, sales volume, stock and
     * list picture. goods_desc must be non-null because replace is called on it directly.
     */
    private void setWebView(PinTuanGoodsBean.DataBeanX.InfoBean data) {
        name.setText(data.getName());
        String goods_desc = data.getGoods_desc();
        int screenWidth2 = AppUtils.getScreenWidth(this);
        // Swaps every fixed width="300" for the screen width in pixels converted by
        // AppUtils.px2dip, so images sized for 300 fit the device width.
        String s = goods_desc.replace("width=\"300\"", "width=\"" + AppUtils.px2dip(context, screenWidth2) + "\"");
        // Joins "< img" into "<img" first, so the next replace also reaches tags that were written
        // with a space.
        String s1 = s.replace("< img", "<img");
        // Adds float:left to every img tag. The page loads with a null base URL, so any relative
        // links in it are not resolved against a host.
        String finishStr = s1.replace("<img", "<img style=\"float:left;\"");
        webView.loadDataWithBaseURL(null, finishStr, "text/html", "UTF-8", null);
        // A null or empty brief hides the view with GONE, not just blanks it.
        if (data.getGoods_brief() != null && !data.getGoods_brief().equals("")) {
            goodsBrief.setText(data.getGoods_brief());
        } else {
            goodsBrief.setVisibility(View.GONE);

        }

        // Concatenating with "" turns the numbers into text; passing an int straight to setText
        // would look it up as a resource id instead.
        sellVolume.setText("" + data.getSell_volume());
        goodsNumber.setText("" + data.getGoods_number());

        ImageLoader.loadImage(context, data.getList_pic_url(), specification_image);

    }

    private void setParamData(PinTuanGoodsBean pinTuanGoodsBean) {
        // The adapter receives the whole bean and picks out the parameter rows itself.
        GoodsParamAdapter paramAdapter = new GoodsParamAdapter(this, pinTuanGoodsBean);
        lv_seckill_goods_param.setAdapter(paramAdapter);
    }


    /**
     * Fills the countdown, name, brief and price pair from seckillInfo. It also starts the
     * five-second handler loop, so each call adds a new tick chain; it is called once per
     * successful response.
     */
    private void fillData(PinTuanGoodsBean pinTuanGoodsBean) {
        long currentTimeMillis = System.currentTimeMillis();
        endTime = pinTuanGoodsBean.getData().getSeckillInfo().getEndTime();
        // Remaining time in milliseconds: an end time 10 minutes ahead gives 600000. A sale that
        // has already ended yields a negative value, which is passed unchanged to tvEndTime.
        long e = pinTuanGoodsBean.getData().getSeckillInfo().getEndTime() - currentTimeMillis;
        tvEndTime.setTimes(e);
        handler.sendEmptyMessageDelayed(0, 5000);
        name.setTextColor(Color.BLACK);
        name.setText(pinTuanGoodsBean.getData().getSeckillInfo().getName());
        goodsBrief.setText(pinTuanGoodsBean.getData().getSeckillInfo().getGoodsBrief());
        first_price.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        first_price.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        // The large bold price is the flash-sale price, and the market price below it is struck
        // through for comparison.
        first_price.setText("¥" + pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice());
        secend_price.setText("¥" + pinTuanGoodsBean.getData().getSeckillInfo().getMarketPrice());
        // ORing in STRIKE_THRU_TEXT_FLAG keeps the paint's existing flags, such as anti-aliasing.
        secend_price.getPaint().setFlags(secend_price.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

    }

    /**
     * Collects each gallery entry's img_url, in order, as the banner's image sources. The null
     * guards repeat the caller's checks, so the method is also safe to call on its own.
     */
    private void setBanner(PinTuanGoodsBean pinTuanGoodsBean) {
        if (pinTuanGoodsBean.getData() == null) {
            return;
        }
        if (pinTuanGoodsBean.getData().getGallery() == null) {
            return;
        }
        ArrayList list = new ArrayList();
        for (int i = 0; i < pinTuanGoodsBean.getData().getGallery().size(); i++) {
            list.add(pinTuanGoodsBean.getData().getGallery().get(i).getImg_url());
        }
        // The banner asks createImageView for a plain ImageView per page and then calls
        // displayImage, which loads the path into that view with Glide.
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                //Glide 加载图片
                Glide.with(context).load(path).into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                ImageView imageView = new ImageView(context);
                return imageView;
            }
        });
        //设置图片集合
        banner.setImages(list);
        //banner设置方法全部调用完毕时最后调用
        banner.start();

        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
    }

    /**
     * Binds the remaining views. tv_more_team, lv_small_pintuan_list and lv_mendian_pintuan_list
     * are also looked up in onCreate, so those field pairs point at the same views.
     */
    private void findViews() {
        /**
         *  轮播图
         */
        banner = findViewById(R.id.banner);
        /**
         *  限时折扣购
         */
        rlLimit = findViewById(R.id.rl_limit);
        tvLimit = findViewById(R.id.tv_limit);
        tvLimit2 = findViewById(R.id.tv_limit2);
        tvEnd = findViewById(R.id.tv_end);
        tvEndTime = findViewById(R.id.tv_end_time);
        /**
         *  商品名称
         */
        name = findViewById(R.id.name);
        goodsBrief = findViewById(R.id.goodsBrief);
        line = findViewById(R.id.line);
        /**
         *  更多拼团
         */
        rlMorePintuan = findViewById(R.id.rl_more_pintuan);
        tvMoreTeam = findViewById(R.id.tv_more_team);
        line11 = findViewById(R.id.line11);
        lvSmallPintuanList = findViewById(R.id.lv_small_pintuan_list);
        line22 = findViewById(R.id.line22);
        /**
         *  附近的门店
         *
         */
        text = findViewById(R.id.text);
        lvMendianPintuanList = findViewById(R.id.lv_mendian_pintuan_list);
        /**
         *  app专享价
         */
        appExclusivePrice = findViewById(R.id.appExclusivePrice);
        fp = findViewById(R.id.fp);
        primaryPriceTitle = findViewById(R.id.primaryPriceTitle);
        primaryPrice = findViewById(R.id.primaryPrice);
        secondaryPriceTitle = findViewById(R.id.secondaryPriceTitle);
        secondaryPrice = findViewById(R.id.secondaryPrice);
        sellVolumeTitle = findViewById(R.id.sellVolumeTitle);
        sellVolume = findViewById(R.id.sellVolume);
        goodsNumberTitle = findViewById(R.id.goodsNumberTitle);
        goodsNumber = findViewById(R.id.goodsNumber);
        share = findViewById(R.id.share);
        /**
         *  选择规格
         */
        selectSpecification = findViewById(R.id.select_specification);
        attributeLayout = findViewById(R.id.attribute_layout);
        /**
         *  显示WebView
         */
        webView = findViewById(R.id.webView);
        /**
         *  常见问题
         */
        text3 = findViewById(R.id.text3);
        question = findViewById(R.id.question);
        text4 = findViewById(R.id.text4);
        recyclerView = findViewById(R.id.recycler_view);
        goodsDetailShareLayout = findViewById(R.id.goodsDetailShareLayout);
    }

    private void setNeabyData(PinTuanGoodsBean pinTuanGoodsBean) {
        // Binds the nearby-store list to an adapter built from the whole bean.
        NeabyDoorAdapter neabyAdapter = new NeabyDoorAdapter(this, pinTuanGoodsBean);
        lv_mendian_pintuan_list.setAdapter(neabyAdapter);
    }

    private void setListData(PinTuanGoodsBean pinTuanGoodsBean) {
        // Binds the small group list to an adapter built from the whole bean.
        PintuanFirstAdapter yiyouAdapter = new PintuanFirstAdapter(this, pinTuanGoodsBean);
        lv_small_pintuan_list.setAdapter(yiyouAdapter);
    }

    /**
     * Both branches apply the same gate: the user's promoCount must reach conditionNum. For
     * example, conditionNum 5 with promoCount 3 gives dif 2, and the toast asks for 2 more
     * promotions. getUserInfo() is expected to be non-null here.
     */
    private void setListenforLunch() {
        rl_pintuan_launch_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears the "pt" preference before either path, so no earlier group marker
                // carries into this purchase.
                SpUtils_PT_NO.deleteString(getApplicationContext(), "pt", "");
                // With no specifications the order goes straight to confirmation through launch().
                // Otherwise the user picks a specification in PintuanGuiGeActivity, which receives
                // the id and goodsType 2.
                if (pinTuanGoodsBean.getData().getSpecificationList() == null || pinTuanGoodsBean.getData().getSpecificationList().size() == 0) {
                    //无规格，直接下单
                    int conditionNum = pinTuanGoodsBean.getData().getSeckillInfo().getConditionNum();
                    int promoCount = pinTuanGoodsBean.getData().getUserInfo().getPromoCount();
                    Log.e(conditionNum + "==============", "onClick:___________________- " + promoCount);
                    int dif = conditionNum - promoCount;
                    if (promoCount < conditionNum) {
                        Toast.makeText(getApplicationContext(), "不满足参与活动条件，还需推广" + dif + "人即可参加活动", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    launch();
                } else {
                    int conditionNum = pinTuanGoodsBean.getData().getSeckillInfo().getConditionNum();
                    int promoCount = pinTuanGoodsBean.getData().getUserInfo().getPromoCount();
                    int dif = conditionNum - promoCount;
                    if (promoCount < conditionNum) {
                        Toast.makeText(getApplicationContext(), "不满足参与活动条件，还需推广" + dif + "人即可参加活动", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //跳转到选择规格界面
                    Intent intent = new Intent(getApplicationContext(), PintuanGuiGeActivity.class);
                    Log.e("==============", "onClick: -----------" + id);
                    intent.putExtra("id", id);
                    intent.putExtra("goodsType",2);
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Builds a one-item cart (quantity 1, no specification text) and opens order confirmation. The
     * product id comes from the first productList entry, so that list must be non-empty. The
     * flash-sale price is stored as the secondary price next to the retail and primary prices.
     */
    private void launch() {
        ArrayList<CartVo> pgoods = new ArrayList<>();
        CartVo cartVo = new CartVo();
        cartVo.setGoodsSpecifitionNameValue("");
        cartVo.setRetailPrice(pinTuanGoodsBean.getData().getInfo().getRetail_price()+"");
        cartVo.setPrimaryPrice(pinTuanGoodsBean.getData().getInfo().getPrimaryPrice()+"");
        cartVo.setSecondaryPrice(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice()+"");
        cartVo.setGoodsName(pinTuanGoodsBean.getData().getInfo().getName());
        cartVo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
        cartVo.setGoodsId(Integer.valueOf(id));
        cartVo.setProductId(pinTuanGoodsBean.getData().getProductList().get(0).getId());
        cartVo.setNumber(1);
        // Fixed at 2, so the goodsType != 3 branch always sets placeType "1". The "pintuan"
        // preference is deleted and then not rewritten, because the == 3 branch never runs here.
        goodsType=2;
        cartVo.setGoodsType(goodsType);
        Log.e("==================", "onClick:===================== "+goodsType);
        if(goodsType != 3){
            cartVo.setPlaceType("1");
        }
        pgoods.add(cartVo);
        SpUtils_PT_NO.deleteString(getApplicationContext(), "pt", "");
        SpUtils.deleteString(getApplicationContext(), "pintuan", "");
        if(goodsType==3){
            SpUtils.putString(getApplicationContext(), "pintuan", "pt");
        }
        Log.e("_______________", "launch: ________________"+Double.valueOf(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice()));
        // With a quantity of 1, totalPrice equals the flash-sale unit price. Double.valueOf
        // requires that price to be a numeric string, otherwise it throws. skillId passes the
        // sale's id so the order can be tied to this flash sale.
        Router.newIntent(this)
                .to(OrderConfirmActivity.class)
                .putDouble("totalPrice",Double.valueOf(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice()))
                .putString("type","other")
                .putParcelableArrayList("data", pgoods)
                .putInt("goodsType",goodsType)
                .putInt("skillId",pinTuanGoodsBean.getData().getSeckillInfo().getId())
                .putBoolean("jugmentnum",jugmentnum)
                .launch();
    }

    @Override
    public void onLoadGoodsDetailSuccess(GoodsDetailVo vo) {
        // Each issue adds its question, its answer and a blank line, separated by CRLF, so two
        // issues give two spaced blocks. goods_id1 ends up holding the last issue's goods id.
        StringBuffer answerSB = new StringBuffer(); //答案集合
        List<GoodsIssueVo> issueList = vo.getIssue(); //拿到问题集合
        if (issueList != null) {
            if (issueList.size() > 0) {
                for (int i = 0; i < issueList.size(); i++) {
                    GoodsIssueVo goodsIssueVo = issueList.get(i);
                    goods_id1 = goodsIssueVo.getGoodsId(); //给另一个ID传值
                    answerSB.append(goodsIssueVo.getQuestion() + "\r\n" + goodsIssueVo.getAnswer() + "\r\n" + "\r\n");
                }
                //显示问题和答案
                question.setText(answerSB.toString());
            }
        }
        // Kept in info, which this class does not read again; the share path uses the bean's own
        // info instead.
        info = vo.getInfo(); //拿到商品的详情
        //获取商品基本规格列表
        attribute = vo.getAttribute();
        // The attribute row is hidden only when the detail returns an empty or missing attribute list.
        if(attribute == null || attribute.size() == 0){
            attributeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public void onLoadGoodsDetailFail() {

    }

    @Override
    public void onGetQrCodeSuccess(String qrCodeUrl) {
        // The QR code can come back before the Retrofit detail response. In that case nothing is
        // shown, and the user has to tap share again.
        if (pinTuanGoodsBean == null || pinTuanGoodsBean.getData() == null || pinTuanGoodsBean.getData().getInfo() == null
                || pinTuanGoodsBean.getData().getSeckillInfo() == null) {
            return;
        }
        PinTuanGoodsBean.DataBeanX.InfoBean info = pinTuanGoodsBean.getData().getInfo();
        this.qrCodeUrl = qrCodeUrl;
        // The share card shows the flash-sale price parsed to a double, not the retail price.
        double retailPrice = Double.valueOf(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice());
        // Hosts the share fragment in goodsDetailShareLayout through the support fragment manager,
        // passing the info, the QR-code URL and that price.
        goodsShareFragment.init(getSupportFragmentManager(), R.id.goodsDetailShareLayout, info, qrCodeUrl, retailPrice);
        goodsShareFragment.show();
    }

    @Override
    public void onAddCartSuccess(CartObject cart) {

    }

    @Override
    public void onAddOrDeleteCollectSuccess(String goodsId) {

    }

    @Override
    public void onBuyAddSuccess() {

    }

    @Override
    public void onLoadShopCartSuccess(CartObject vo) {

    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    protected int getLayoutId() {
        // The layout is set directly with setContentView in onCreate, not through this value.
        return 0;
    }

    @Override
    public void onLoadGoodsRelatedSuccess(List<GoodsVo> goodsList) {
        // Refills the shared list in place and notifies the adapter built in initData.
        // setRelatedData then attaches a new adapter over the same list.
        this.goodsList.clear();
        this.goodsList.addAll(goodsList);
        Log.e(goodsList.size() + "=================", "onLoadGoodsRelatedSuccess: _____________-" + this.goodsList.size());
        productListAdapter.notifyDataSetChanged(); //通知更新
        setRelatedData();
        // The goods-detail request (FAQ and attributes) is sent only from here, so it depends on
        // the related-goods request succeeding first.
        getP().onLoadGoodsDetail(id, 0L);
    }

    /**
     * Attaches a two-column grid over goodsList only when it has items. Nested scrolling is turned
     * off so the auto-height recycler lays out all of its rows inside the outer scroll.
     */
    private void setRelatedData() {
        if (goodsList.size() > 0) {
            productListAdapter = new GoodsDetailProductAdapter(context, goodsList);
            recyclerView.setAdapter(productListAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setNestedScrollingEnabled(false);
            productListAdapter.setOnItemClickListener((convertView, position, item) -> {
                Router.newIntent(this).to(GoodsDetailActivity.class).putString("id", "" + goodsList.get(position).getId()).launch();
            });
        }
    }

    private void setListenforMoreTeam() {
    }

    //每5秒刷新一次倒计时
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            long currentTimeMillis = System.currentTimeMillis();
            long e = endTime - currentTimeMillis;
            tvEndTime.setTimes(e);
            Log.e("+++++++++++++++++++", "handleMessage:+++++=======999999 ");
            handler.sendEmptyMessageDelayed(0, 5000);

        }
    };

    @Override
    protected void onDestroy() {
        // Removing every pending message breaks the self-re-posting chain; without this the
        // handler would keep updating tvEndTime after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

}
