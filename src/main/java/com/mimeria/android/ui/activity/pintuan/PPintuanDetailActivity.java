/*
 * Shows a group-buy goods detail screen and starts its purchase flows. onCreate binds the views
 * and click handlers, reads the last known location when location permission is granted, and loads
 * the group-buy detail with its own Retrofit client; the response fills the banner, prices,
 * open-group list and HTML description. A location reading also triggers a shop request whose
 * result fills the nearby-shop list, and the presenter supplies related goods, goods Q&A and share
 * QR codes through the view callbacks. pinTuanGoodsBean is null until the detail response arrives,
 * and the share, join, launch and single-purchase handlers all read it. The purchase paths build a
 * single-item CartVo list and open OrderConfirmActivity.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.AdapterView;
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
import com.mimeria.android.adapter.NeabyDoorAdapter;
import com.mimeria.android.adapter.NeabyDoorAdapter2;
import com.mimeria.android.adapter.PintuanFirstAdapter;
import com.mimeria.android.bean.GoodsShopBean;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.GoodsDetailPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.map.MapActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.fragment.GoodsShareFragment6;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DecimalUtil;
import com.mimeria.android.utils.DensityUtils;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.SpUtils;
import com.mimeria.android.utils.SpUtils66;
import com.mimeria.android.utils.SpUtils_PT_NO;
import com.mimeria.android.utils.SpUtils_WW;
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

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Implements the goods-detail view contract, so presenter results arrive through the callback
 * methods below; several of those callbacks have empty bodies here.
 */
public class PPintuanDetailActivity extends XActivity<GoodsDetailContract.IGoodsDetailPresenter>
        implements GoodsDetailContract.IGoodsDetailView {
    /**
     * Related goods shared with productListAdapter; onLoadGoodsRelatedSuccess clears and refills
     * this same list object, so an adapter already holding it sees the new items.
     */
    private List<GoodsVo> goodsList = new ArrayList<>();

    /**
     * Returns 0 because onCreate sets the layout itself with setContentView.
     */
    @Override
    protected int getLayoutId() {
        return 0;
    }

    /**
     * Bound by id in onCreate. findViews looks up several of the same ids again into other fields
     * (tvMoreTeam, lvSmallPintuanList, lvMendianPintuanList), so each pair refers to the same
     * view.
     */
    private TextView tv_more_team;
    private RelativeLayout rl_pintuan_launch_all;
    private ListView lv_mendian_pintuan_list;
    private ListView lv_small_pintuan_list;
    private TextView tv_group_people_number;
    private TextView title;
    private RelativeLayout rl_pintuan_single_purchase_all;
    private ImageView iv_pp_share;
    private Toolbar toolbar;
    private ImageView iv_home_pintuan;
    private ImageView iv_kefu;
    private TextView tv_sigle_purcher_price;
    private TextView tv_group_purcher_price;
    private TextView tv_share_zi;
    private ImageView specification_image;
    private TextView tv_more_shop;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // setContentView has to run before any findViewById call below, or the lookups return
        // null.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ppintuan_detail);
        tv_more_team = findViewById(R.id.tv_more_team);
        rl_pintuan_launch_all = findViewById(R.id.rl_pintuan_launch_all);
        lv_mendian_pintuan_list = findViewById(R.id.lv_mendian_pintuan_list);
        lv_small_pintuan_list = findViewById(R.id.lv_small_pintuan_list);
        tv_group_people_number = findViewById(R.id.tv_group_people_number);
        title = findViewById(R.id.title);
        rl_pintuan_single_purchase_all = findViewById(R.id.rl_pintuan_single_purchase_all);
        iv_pp_share = findViewById(R.id.iv_pp_share);
        toolbar = findViewById(R.id.toolbar);
        iv_home_pintuan = findViewById(R.id.iv_home_pintuan);
        iv_kefu = findViewById(R.id.iv_kefu);
        tv_sigle_purcher_price = findViewById(R.id.tv_sigle_purcher_price);
        tv_group_purcher_price = findViewById(R.id.tv_group_purcher_price);
        tv_share_zi = findViewById(R.id.tv_share_zi);
        specification_image = findViewById(R.id.specification_image);
        tv_more_shop = findViewById(R.id.tv_more_shop);
        // findViews fills the second set of fields, such as banner, webView and text; the network
        // callbacks and setShopList use them, so it must run before any request is started.
        findViews();
        setListenKefu();
        setListen();
        setListenForHome();
        setListenforMoreTeam();

        setListenforLunch();
        // Without permission the location read waits for onRequestPermissionsResult; the shop
        // request is made from getLocation, so the shop list loads only after permission is
        // granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, PERMISSIONS_REQUEST_LOCATION_CODE);

        } else {
            // The location manager is set only on this path or after a grant, and getLocation and
            // onDestroy depend on that.
            mlocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            String currentLocation = getLocation((TelephonyManager)
                    getSystemService(TELEPHONY_SERVICE));

        }
        // The "id" extra is the goods id used by createNet, sharing and ordering. A "flag" of "H"
        // makes back and toolbar navigation open MainActivity instead of only finishing.
        Intent intent = getIntent();
        flag = intent.getStringExtra("flag");
        id = intent.getStringExtra("id");
        Log.e(flag + "===========", "createNet:=========== " + id);

        // Runs after id is read because the detail request sends it.
        createNet();

        // Prepares the share fragment and the share click handlers; the fragment is shown later
        // from onGetQrCodeSuccess.
        shareWX();
    }


    /**
     * Holds the URL from the most recent QR-code result.
     */
    private String qrCodeUrl;

    /**
     * Called for both share requests (type 1 from the share icon and text) and open-group entries
     * with groupFlag 1 (type 4). It reads goods info and the group price from pinTuanGoodsBean, so
     * the detail response must already have arrived, then gives the fragment the container id,
     * info, URL and price before showing it.
     */
    @Override
    public void onGetQrCodeSuccess(String qrCodeUrl) {
        PinTuanGoodsBean.DataBeanX.InfoBean info = pinTuanGoodsBean.getData().getInfo();
        double share_pps_price = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice();

        this.qrCodeUrl = qrCodeUrl;
        goodsShareFragment.init(getSupportFragmentManager(), R.id.goodsDetailShareLayout, info, qrCodeUrl, share_pps_price);
        goodsShareFragment.show();
    
    }

    /**
     * Request code sent with the location permission request and matched in
     * onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_LOCATION_CODE = 201;

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only this request code is handled here. A grant counts only when there is exactly one
        // result and it is PERMISSION_GRANTED; anything else shows a toast asking the user to turn
        // on location.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION_CODE) {
            if (grantResults.length == 1 && grantResults[0] ==PackageManager.PERMISSION_GRANTED) {
                mlocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                String currentLocation = getLocation((TelephonyManager)
                        getSystemService(TELEPHONY_SERVICE));
            } else {
                Toast.makeText(this, "请开启定位权限", Toast.LENGTH_SHORT).show();
            }
        }
        // The superclass still receives every result, whatever the request code.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

    }

    /**
     * mlocationManager is assigned only once permission is granted. locationListener is created
     * only on the network-provider branch of getLocation, so onDestroy checks both before removing
     * updates.
     */
    private LocationManager mlocationManager;
    private LocationListener locationListener;

    /**
     * Both stay 0.0 when no last known fix exists, and those zeros then go to requstData and to
     * the more-shops screen.
     */
    private double latitude = 0.0; //纬度
    private double longitude = 0.0; //经度

    /**
     * Number of shops in the latest shop response; the shown code only logs it.
     */
    private int sizeShop;
    /**
     * When GPS is on it takes the last known GPS fix. Otherwise it registers a network listener
     * and reads the last known network fix. The listener's callbacks have empty bodies, so the
     * coordinates come only from getLastKnownLocation. It then starts the shop request and returns
     * the pair as text; for example, 31.2 and 121.5 give "latitude:31.2,longitude:121.5".
     */
    @SuppressLint("MissingPermission")
    public String getLocation(TelephonyManager tm){
        Log.e("==============" , "getLocation: ___________===="+sizeShop);
        if (mlocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {

            Location location = mlocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            if (location!= null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
            }
        }else{
            locationListener = new LocationListener(){
                // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras){
                }
                // Provider被enable时触发此函数，比如GPS被打开
                @Override
                public void onProviderEnabled(String provider){
                }
                // Provider被disable时触发此函数，比如GPS被关闭
                @Override
                public void onProviderDisabled(String provider){
                }
                //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
                @Override
                public void onLocationChanged(Location location){
                }
            };
            // Asks for updates at most every 1000 ms with no minimum distance. The registration
            // stays active until onDestroy removes it.
            mlocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            Location location = mlocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location!= null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
            }
        }
        Log.e(latitude+"================", "getLocation:_______________ " );
        // Runs on both branches, so the shop request goes out even when both coordinates are still
        // 0.0.
        requstData(latitude,longitude);
        Log.e("+++++++++++++=", "getLocation:___________+=============== " );
        return "latitude:"+latitude+",longitude:"+longitude;
    }

    /**
     * Builds a Retrofit client with a Gson converter and enqueues the shop call asynchronously.
     * The call sends only the cached token; the coordinates passed in are not part of it. Retrofit
     * on Android delivers the callback on the main thread, so setShopList can touch views
     * directly.
     */
    private void requstData(double latitude,double longitude) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Log.e("+++++++88++++++=", "getLocation:___________+=============== " );
        Call<GoodsShopBean> call = apiService.goodsShop(AppUtils.getCacheToken());
        call.enqueue(new Callback<GoodsShopBean>() {
            @Override
            public void onResponse(Call<GoodsShopBean> call, Response<GoodsShopBean> response) {
                // body() is null for a non-2xx response; setShopList treats null the same as an
                // empty list.
                GoodsShopBean body = response.body();
                Log.e("+++++++66++++++=", "getLocation:___________+=============== " );
                setShopList(body);
            }

            @Override
            public void onFailure(Call<GoodsShopBean> call, Throwable t) {
                // A failure is only logged, and the shop list keeps its layout state.
                Log.e("+++++++++++++=", "getLocation:___________+=============== "+t.getMessage() );
            }
        });

    }
    /**
     * A non-empty shop list fills lv_mendian_pintuan_list; a null or empty list hides the list and
     * the "more" row. Each row gets a fixed 41 dp, so one shop sets the list height to 41 dp and
     * two shops to 82 dp, while three or more keep the layout height. For example, 5 shops keep
     * the layout height and make the "more" row clickable.
     */
    private void setShopList(GoodsShopBean shopBean) {
        if (shopBean != null && shopBean.getData()!= null && shopBean.getData().getData() != null &&shopBean.getData().getData().size()!= 0 ){
            sizeShop = shopBean.getData().getData().size();
            // Up to three shops hides tv_more_shop. Above three, the click handler is attached to
            // the text row, which is a separate view from tv_more_shop.
            if (shopBean.getData().getData().size()<=3){
                tv_more_shop.setVisibility(View.GONE);
            }else {
                getMoreShop(latitude,longitude);
            }
            if (shopBean.getData().getData().size()==1){

                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_mendian_pintuan_list.getLayoutParams();

                layoutParams.height = DensityUtils.dip2px(this,41);
                lv_mendian_pintuan_list.setLayoutParams(layoutParams);
            }else if (shopBean.getData().getData().size()==2){
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_mendian_pintuan_list.getLayoutParams();

                layoutParams.height = DensityUtils.dip2px(this,82);
                lv_mendian_pintuan_list.setLayoutParams(layoutParams);
            }
            NeabyDoorAdapter2 adapter = new NeabyDoorAdapter2(this,shopBean);
            lv_mendian_pintuan_list.setAdapter(adapter);



            // The click position indexes the same shop list the adapter was built from, so
            // position 0 opens the map for the first shop. Coordinates travel under the keys "lat"
            // and "lng".
            lv_mendian_pintuan_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    double lat = shopBean.getData().getData().get(position).getShopLat();
                    double lon = shopBean.getData().getData().get(position).getShopLon();
                    String address = shopBean.getData().getData().get(position).getAddress();
                    String name = shopBean.getData().getData().get(position).getName();
                    Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lon);
                    intent.putExtra("address",address);
                    intent.putExtra("name",name);
                    startActivity(intent);


                }
            });
        }else {
            // text is the row that getMoreShop makes clickable, so both the list and that row
            // disappear when there are no shops.
            lv_mendian_pintuan_list.setVisibility(View.GONE);
            text.setVisibility(View.GONE);
        }
    }

    /**
     * The coordinates are captured when the listener is attached, so a later location change does
     * not reach the more-shops screen. That screen receives them under "lat" and "lon", not "lng".
     */
    private void getMoreShop(double latitude, double longitude){
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GoodsShopMoreActivity.class);
                intent.putExtra("lat",latitude);
                intent.putExtra("lon",longitude);

                startActivity(intent);
            }
        });


    }
    /**
     * Replaces any click listener on the text row with one whose body is empty.
     */
    private void findMoreShop() {
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Opens the support chat page in WebViewActivity, passing the page title and URL as string
     * extras through Router.
     */
    private void setListenKefu() {
        iv_kefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Router.newIntent(PPintuanDetailActivity.this)
                        .to(WebViewActivity.class)
                        .putString("title", "联系客服")
                        .putString("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID")
                        .launch();
            }
        });
    }

    /**
     * Opens MainActivity with flag2 set to 1; this activity is not finished and stays in the back
     * stack.
     */
    private void setListenForHome() {
        iv_home_pintuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), MainActivity.class);

                intent.putExtra("flag2",1);
                startActivity(intent);

            }
        });
    }

    private void setListen() {
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check comes first, so a missing flag extra simply finishes the screen.
                if (flag!= null && flag.equals("H")){
                    Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                    intent.putExtra("flag2",1);
                    startActivity(intent);
                }else {
                    finish();
                }
            }
        });
    }


    @Override
    public void onBackPressed() {
        // The superclass finishes the activity by default. For flag "H" MainActivity is then
        // started as well, and the finish call on the other branch only repeats what super already
        // did.
        super.onBackPressed();
        Log.e("++++____________-", "onBackPressed:__________ "+flag);
        if (flag!= null && flag.equals("H")){
            Intent intent = new Intent(getApplicationContext(), MainActivity.class);
            intent.putExtra("flag2",1);
            startActivity(intent);
        }else {
            finish();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // A local id that hides the field; both hold the same "id" extra.
        String id = intent.getStringExtra("id");
        getP().onLoadGoodsRelated(id);
        Log.e(id + "+++++++++++++", "initData: ____________" + goodsList);
        // The adapter must exist before onLoadGoodsRelatedSuccess calls notifyDataSetChanged on
        // it. The list is usually still empty here, so the if block normally does not attach it,
        // and setRelatedData attaches a new one later.
        productListAdapter = new GoodsDetailProductAdapter(context, goodsList);
        if (goodsList.size() > 0) {
            recyclerView.setAdapter(productListAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setNestedScrollingEnabled(false);
            productListAdapter.setOnItemClickListener((view, position, vo) -> {
                Router.newIntent(this)
                        .to(GoodsDetailActivity.class)
                        .putString("id", goodsList.get(position).getId() + "")
                        .launch();
            });
        }
    }
    /**
     * Confirm dialog from DialogManager, created in shareWX.
     */
    private Pop.Builder dialog;

    /**
     * The share icon and the share text make the same request: a QR code for the goods id with the
     * cached promo code, an empty string and type 1. The result reaches onGetQrCodeSuccess, which
     * uses the fragment created here.
     */
    private void shareWX() {
        dialog = DialogManager.getInstance().createConfirmDialog(context);
        createShareDialog();
        goodsShareFragment=new GoodsShareFragment6();
        iv_pp_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e(id+"=================" + UserManager.getInstance().getCachePromoCode(), "onClick:--------------- w5onir");
                getP().onGetQrCode2(id, UserManager.getInstance().getCachePromoCode(), "",1);

            }
        });
        tv_share_zi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getP().onGetQrCode2(id, UserManager.getInstance().getCachePromoCode(), "",1);
            }
        });
    }

    @Override
    protected GoodsDetailContract.IGoodsDetailPresenter newP() {
        return new GoodsDetailPresenter();
    }

    private GoodsShareFragment6 goodsShareFragment;
    private Pop.Builder shareDialog;

    /**
     * Builds a centered full-screen popup from the share layout, with a 0.5 obscuration in
     * color_000000 behind it.
     */
    public void createShareDialog() {
        shareDialog = new Pop.Builder(context)
                .setPopViewById(R.layout.mimeria_fragment_goods_detail_share)
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(context, R.color.color_000000))
                .setGravity(Gravity.CENTER)
                .builder();
    }

    private RelativeLayout rlLimit;
    private TextView tvLimit;
    private TextView tvLimit2;
    private TextView tvEnd;
    private TextView tvEndTime;
    private TextView name;
    private TextView goodsBrief;
    private View line;
    private RelativeLayout rlMorePintuan;
    private TextView tvMoreTeam;
    private View line11;
    private ListView lvSmallPintuanList;
    private View line22;
    private RelativeLayout text;
    private ListView lvMendianPintuanList;
    /**
     * Set from the detail response in createNet and replaced on each reload from onRestart. Click
     * handlers read it without a null check, so they rely on the response having arrived.
     */
    private PinTuanGoodsBean pinTuanGoodsBean;

    /**
     * Loads the group-buy detail for id with the cached token. A null body, or one missing data or
     * group info, shows a "delisted" toast and finishes the screen. Otherwise it fills the banner,
     * the open-group list, the HTML description, the title and the prices. onRestart calls it
     * again to refresh.
     */
    private void createNet() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);

        Call<PinTuanGoodsBean> call = apiService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(), id);

        call.enqueue(new Callback<PinTuanGoodsBean>() {
            @Override
            public void onResponse(Call<PinTuanGoodsBean> call, Response<PinTuanGoodsBean> response) {
                pinTuanGoodsBean = response.body();
                if (pinTuanGoodsBean != null) {
                    Log.e(pinTuanGoodsBean.getData() + "____________" + pinTuanGoodsBean.getErrmsg(), "onResponse: +++++++++++++" + pinTuanGoodsBean);
                }
                // Once this check passes, getData() and getGoodsGroupInfo() are non-null for the
                // rest of the else branch, so the inner checks on them always pass.
                if (pinTuanGoodsBean == null||pinTuanGoodsBean.getData() == null ||pinTuanGoodsBean.getData().getGoodsGroupInfo() == null){
                    Toast.makeText(getApplicationContext(),"该商品已经下架",Toast.LENGTH_SHORT).show();
                    finish();
                }else {
                    Log.e("=====================","onResponse: ++++++++++++" + pinTuanGoodsBean.toString());
                    if (pinTuanGoodsBean.getData() != null) {
                        // setBanner repeats this null check itself, so it is also safe to call on
                        // its own.
                        if (pinTuanGoodsBean.getData().getGallery() != null) {
                            setBanner(pinTuanGoodsBean);
                        }
                        // setListData also handles an empty group list by hiding its section.
                        if (pinTuanGoodsBean.getData().getGoodsGroupInfo() != null && pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList() != null) {
                            setListData(pinTuanGoodsBean);
                        }
                        if (pinTuanGoodsBean.getData() != null) {
                            setWebView(pinTuanGoodsBean.getData().getInfo());
                        }
                        if (pinTuanGoodsBean.getData().getGoodsGroupInfo() != null) {
                            pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList();
                        }

                        // Title is set in bold at 20 sp.
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                        title.setText("优选商城");

                        DecimalFormat mFormat1 = new DecimalFormat("#,##0.00");
                        BigDecimal mInputSalary= new BigDecimal(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice());
                        // Prices are joined straight from the numeric values without formatting; a
                        // group price of 99.5 shows as "￥99.5" and 100.0 as "￥100.0".
                        tvLimit.setText("￥" + (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice()));
                        tvLimit2.setText("￥" + (pinTuanGoodsBean.getData().getInfo().getMarket_price()));
                        // ORs in the strike-through flag so the paint's other flags, such as
                        // anti-alias, are kept.
                        tvLimit2.getPaint().setFlags(tvLimit2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        // Shows the spell number as the count of items already grouped.
                        tvEndTime.setText("已拼" + pinTuanGoodsBean.getData().getGoodsGroupInfo().getSpellNum() + "件");
                        name.setTextColor(Color.BLACK);
                        name.setText(pinTuanGoodsBean.getData().getInfo().getName());
                        goodsBrief.setTextColor(Color.GRAY);
                        goodsBrief.setText(pinTuanGoodsBean.getData().getInfo().getGoods_brief());

                        // Spell count is shown as the number of people currently in groups that
                        // the user can join directly.
                        tv_group_people_number.setText(pinTuanGoodsBean.getData().getGoodsGroupInfo().getSpellCount() + "人正在拼团，可直接参与");
                        tv_sigle_purcher_price.setText(("￥")+(pinTuanGoodsBean.getData().getInfo().getRetail_price())  );
                        Log.e("_______________-", "onResponse: ________________"+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice()  );
                        DecimalFormat mFormat = new DecimalFormat("#,##0.00");
                        BigDecimal mInputSalary2= new BigDecimal(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice());

                        tv_group_purcher_price.setText(("￥")+(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice()  ));
                    }

                }
            }

            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                // Only logged; the screen keeps its unfilled views and no retry is made.
                Log.e("==========", "onResponse:0000000----------" + t.toString());
            }
        });

    }

    /**
     * Fills the name, brief, sales volume, stock count and specification image, and renders
     * goods_desc as HTML. goods_desc must be non-null, because replace on null throws
     * NullPointerException.
     */
    private void setWebView(PinTuanGoodsBean.DataBeanX.InfoBean info) {
        name.setText(info.getName());
        String s = info.getGoods_desc();
        int screenWidth = AppUtils.getScreenWidth(this);
        // Converts the screen width to dp to replace a fixed width of 300; a 1080 px screen at
        // density 3 gives width="360".
        s = s.replace("width=\"300\"", "width=\"" + AppUtils.px2dip(context, screenWidth) + "\"");
        // Normalizes "< img" to "<img" first, so the next replace also styles tags written with a
        // space.
        s = s.replace("< img", "<img");
        // Adds float:left to every img tag, including ones that had the space before normalizing.
        s = s.replace("<img", "<img style=\"float:left;\"");
        webView.loadDataWithBaseURL(null, s, "text/html", "UTF-8", null);
        goodsBrief.setText(info.getGoods_brief());
        sellVolume.setText(info.getSell_volume() + "");
        goodsNumber.setText(info.getGoods_number() + "");
        ImageLoader.loadImage(context, info.getList_pic_url(), specification_image);

    }

    /**
     * Collects each gallery entry's img_url, in order, into the banner's image list. The loader
     * creates a plain ImageView for each page and Glide loads the path into it.
     */
    private void setBanner(PinTuanGoodsBean pinTuanGoodsBean) {
        if (pinTuanGoodsBean.getData() == null) {
            return;
        }
        if (pinTuanGoodsBean.getData().getGallery() == null) {
            return;
        }
        List images = new ArrayList<>();
        for (int i = 0; i < pinTuanGoodsBean.getData().getGallery().size(); i++) {
            if (pinTuanGoodsBean.getData().getGallery() != null) {
                String img_url = pinTuanGoodsBean.getData().getGallery().get(i).getImg_url();
                Log.e("================", "setBanner: --------------" + img_url);
                images.add(img_url);
            }
        }
        //设置图片加载器
        banner.setImageLoader(new ImageLoaderInterface() {
            @Override
            public void displayImage(Context context, Object path, View imageView) {
                Glide.with(context).load(path).into((ImageView) imageView);
            }

            @Override
            public View createImageView(Context context) {
                return new ImageView(context);
            }
        });
        //设置图片集合
        banner.setImages(images);
        // start() comes after setImages so the banner begins with the full list; the click
        // listener registered next has an empty body.
        banner.start();
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        createNet();
    }

    private Banner banner;
    private ImageView share;

    /**
     * Binds the second group of views. It runs in onCreate before any request, because the network
     * callbacks write to banner, tvLimit, webView, text and the other fields found here.
     */
    private void findViews() {
        banner = findViewById(R.id.banner);
        rlLimit = findViewById(R.id.rl_limit);
        tvLimit = findViewById(R.id.tv_limit);
        tvLimit2 = findViewById(R.id.tv_limit2);
        tvEnd = findViewById(R.id.tv_end);
        tvEndTime = findViewById(R.id.tv_end_time);
        name = findViewById(R.id.name);
        goodsBrief = findViewById(R.id.goodsBrief);
        line = findViewById(R.id.line);
        rlMorePintuan = findViewById(R.id.rl_more_pintuan);
        tvMoreTeam = findViewById(R.id.tv_more_team);
        line11 = findViewById(R.id.line11);
        lvSmallPintuanList = findViewById(R.id.lv_small_pintuan_list);
        line22 = findViewById(R.id.line22);
        text = findViewById(R.id.text);
        lvMendianPintuanList = findViewById(R.id.lv_mendian_pintuan_list);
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
        selectSpecification = findViewById(R.id.select_specification);
        attributeLayout = findViewById(R.id.attribute_layout);
        webView = findViewById(R.id.webView);
        text3 = findViewById(R.id.text3);
        question = findViewById(R.id.question);
        text4 = findViewById(R.id.text4);
        recyclerView=findViewById(R.id.recycler_view);
        goodsDetailShareLayout=findViewById(R.id.goodsDetailShareLayout);



    }

    private FrameLayout goodsDetailShareLayout;
    private TextView appExclusivePrice;
    private TextView fp;
    private TextView primaryPriceTitle;
    private TextView primaryPrice;
    private TextView secondaryPriceTitle;
    private TextView secondaryPrice;
    private TextView sellVolumeTitle;
    private TextView sellVolume;
    private TextView goodsNumberTitle;
    private TextView goodsNumber;


    private RelativeLayout selectSpecification;
    private RelativeLayout attributeLayout;
    private WebView webView;
    private TextView text3;
    private TextView question;
    private TextView text4;
    private AutoHeightRecyclerView recyclerView;
    /**
     * Attribute list from the goods-detail result; when it is empty, attributeLayout is hidden.
     */
    private List<AttributeVo> attribute;
    private String goods_id1;
    /**
     * Purchase type: launch sets 3 for group buys, and launch2 and the single-purchase click set
     * 1.
     */
    private int goodsType;

    private GoodsVo info;
    private GoodsDetailProductAdapter productListAdapter;
    /**
     * Goods id from the intent extra. launch and launch2 parse it with Integer.valueOf, so it must
     * be numeric or a NumberFormatException is thrown.
     */
    private String id;


    /**
     * "H" makes back and toolbar navigation open MainActivity; any other value, or none, just
     * finishes.
     */
    private String flag;

    /**
     * Fills the shop list from the shop list inside the bean's group info, and opens MapActivity
     * with that shop's coordinates, address and name when a row is clicked.
     */
    private void setNeabyData(PinTuanGoodsBean bean) {

        NeabyDoorAdapter adapter = new NeabyDoorAdapter(this,bean);

        lv_mendian_pintuan_list.setAdapter(adapter);

        lv_mendian_pintuan_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                double lat = bean.getData().getGoodsGroupInfo().getShopList().get(position).getShopLat();
                double lon = bean.getData().getGoodsGroupInfo().getShopList().get(position).getShopLon();
                String address = bean.getData().getGoodsGroupInfo().getShopList().get(position).getAddress();
                String name = bean.getData().getGoodsGroupInfo().getShopList().get(position).getName();
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                intent.putExtra("lat", lat);

                intent.putExtra("lng", lon);
                intent.putExtra("address",address);
                intent.putExtra("name",name);
                startActivity(intent);


            }
        });
    }

    /**
     * Shows the open groups that can be joined. A missing or empty group list hides the list, the
     * "more" row and the divider line. A single group sets the list height to 50 dp; longer lists
     * keep the layout height.
     */
    private void setListData(PinTuanGoodsBean bean) {
        PintuanFirstAdapter adapter = new PintuanFirstAdapter(this,bean);
        if (bean.getData() == null || bean.getData().getGoodsGroupInfo() == null || bean.getData().getGoodsGroupInfo().getGroupList() == null||bean.getData().getGoodsGroupInfo().getGroupList().size() == 0 ) {
            lv_small_pintuan_list.setVisibility(View.GONE);
            rlMorePintuan.setVisibility(View.GONE);
            line.setVisibility(View.GONE);
            return;
        }
        if (bean.getData().getGoodsGroupInfo().getGroupList().size()==1){

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) lv_small_pintuan_list.getLayoutParams();

            layoutParams.height = DensityUtils.dip2px(this,50);
            lv_small_pintuan_list.setLayoutParams(layoutParams);
        }
        lv_small_pintuan_list.setAdapter(adapter);

        lv_small_pintuan_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // A group with groupFlag 1 asks for a type-4 QR code for that group's id, and the
                // result opens the share fragment. Other groups are joined: directly through
                // launch when the goods has no specifications, otherwise through the spec picker.
                if (bean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupFlag()==1){

                    String groupListId = String.valueOf(bean.getData().getGoodsGroupInfo().getGroupList().get(position).getId());

                    getP().onGetQrCode2(groupListId, UserManager.getInstance().getCachePromoCode(), "",4);

                }else {

                    if (bean.getData().getSpecificationList() == null||bean.getData().getSpecificationList().size() == 0){
                        launch(position);
                    }else {
                        Intent intent = new Intent(PPintuanDetailActivity.this, PintuanGuiGeActivity.class);
                        intent.putExtra("id", bean.getData().getInfo().getId()+"");
                        // The spec picker gets the group's groupId and, under "GRid", the list
                        // entry's id, along with goodsType 3 and flag 1.
                        intent.putExtra("groupId",bean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupId());

                        Log.e("==================", "onClick:=================== " + bean.getData().getGoodsGroupInfo().getGroupList().get(position).getGroupId());
                        intent.putExtra("goodsType",3);
                        intent.putExtra("flag", 1);
                        intent.putExtra("GRid",bean.getData().getGoodsGroupInfo().getGroupList().get(position).getId());
                        startActivity(intent);
                    }

                }



            }
        });
    }

    /**
     * This callback and the next few (cart, collect, user info, buy, shop cart) have empty bodies,
     * so those presenter results change nothing on this screen.
     */
    @Override
    public void onLoadGoodsDetailFail() {

    }

    @Override
    public void onAddCartSuccess(@NonNull CartObject cartObject) {

    }

    @Override
    public void onAddOrDeleteCollectSuccess(String msg) {

    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    public void onBuyAddSuccess() {

    }

    @Override
    public void onLoadShopCartSuccess(CartObject cartObject) {

    }

    /**
     * Runs when the related-goods request started in initData succeeds. It refills goodsList in
     * place, rebinds the grid, then requests the goods detail with id and 0L, so that request goes
     * out only after related goods load. productListAdapter must already exist from initData.
     */
    @Override
    public void onLoadGoodsRelatedSuccess(List<GoodsVo> goodsList2) {

        this.goodsList.clear();
        this.goodsList.addAll(goodsList2);
        Log.e(goodsList2.size() + "=================", "onLoadGoodsRelatedSuccess: _____________-" + goodsList.size());
        productListAdapter.notifyDataSetChanged();
        setRelatedData();
        getP().onLoadGoodsDetail(id, 0L);

    }

    /**
     * Only a non-empty list is bound, as a two-column grid. Nested scrolling is turned off so the
     * grid scrolls with its parent. Clicking an item opens GoodsDetailActivity with that item's
     * id.
     */
    private void setRelatedData() {
        if (goodsList.size() > 0) {
            productListAdapter = new GoodsDetailProductAdapter(context, goodsList);
            recyclerView.setAdapter(productListAdapter);
            recyclerView.setLayoutManager(new GridLayoutManager(context, 2));
            recyclerView.setNestedScrollingEnabled(false);
            productListAdapter.setOnItemClickListener((view, position, vo) -> {
                Router.newIntent(this)
                        .to(GoodsDetailActivity.class)
                        .putString("id", goodsList.get(position).getId() + "")
                        .launch();
            });
        }

    }

    /**
     * Joins each question and its answer with CRLF and a blank line after each pair; two issues
     * give "Q1\r\nA1\r\n\r\nQ2\r\nA2\r\n\r\n". goods_id1 ends up holding the last issue's goods
     * id.
     */
    @Override
    public void onLoadGoodsDetailSuccess(GoodsDetailVo goodsDetailVo) {
        StringBuffer q = new StringBuffer();
        List<GoodsIssueVo> issue = goodsDetailVo.getIssue();
        if (issue != null && issue.size() > 0) {
            for (int i = 0; i < issue.size(); i++) {
                GoodsIssueVo issueVo = issue.get(i);
                goods_id1 = issueVo.getGoodsId();
                q.append(issueVo.getQuestion() + "\r\n" + issueVo.getAnswer() + "\r\n" + "\r\n");
            }
            this.question.setText(q.toString());
        }
        info = goodsDetailVo.getInfo();
        attribute = goodsDetailVo.getAttribute();
        // attribute must be non-null here; an empty list hides the attribute section.
        if (attribute.size() == 0) {
            attributeLayout.setVisibility(View.GONE);
        }
    }
    private void setLook(PinTuanGoodsBean pinTuanGoodsBean){
    }

    /**
     * Builds a one-item group-buy order and opens OrderConfirmActivity. A position of -1 starts a
     * new group using the group info's groupId, while a list index joins that group using its
     * entry id. It needs at least one group product, because the first one supplies the product
     * id; with none it only shows a toast saying the product is not bound.
     */
    private void launch(int position) {

        if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size()==0){
            Toast.makeText(getApplicationContext(),"该产品未绑定",Toast.LENGTH_LONG).show();
        } else {
            List<CartVo> data = new ArrayList<CartVo>();
            CartVo cartItem = new CartVo();
            cartItem.setGoodsSpecifitionNameValue("");
            cartItem.setRetailPrice(pinTuanGoodsBean.getData().getInfo().getRetail_price() + "");
            cartItem.setPrimaryPrice(pinTuanGoodsBean.getData().getInfo().getPrimaryPrice() + "");
            // The secondary price slot carries the group price on this path; launch2 uses the
            // goods' own secondary price instead.
            cartItem.setSecondaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice()+ "");
            cartItem.setGoodsName(pinTuanGoodsBean.getData().getInfo().getName());
            cartItem.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
            cartItem.setGoodsId(Integer.valueOf(this.id));
            // Group size comes from the group info's person count.
            cartItem.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
            List<PinTuanGoodsBean.DataBeanX.GoodsGroupInfoBean.GroupProductListBean> groupProductList = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList();
            cartItem.setProductId(groupProductList.get(0).getId());
            cartItem.setNumber(1);

            // goodsType is fixed to 3 just above, so both goodsType == 3 checks below always take
            // their first branch: sendID is stored, placeType is "2" and the "pt" marker is set.
            goodsType = 3;
            cartItem.setGoodsType(goodsType);

            int tcid ;
           //判断是新增还是单独
            if (position== -1)
                tcid = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupId();//新增
            else
                tcid = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getId();//单独

                Log.e(tcid+"++++++++++=====", "launch: ____________"+goodsType );
                cartItem.setGroupId(tcid);//拼团编号

            if (goodsType == 3) {

                SpUtils66.putString(getApplicationContext(), "sendID", id);
                cartItem.setPlaceType("2");
                Log.e("==================", "onClick:===================== " + goodsType);
            } else {
                cartItem.setPlaceType("1");
            }
            data.add(cartItem);
            // The "pt" key is deleted first and then written again with "pt", so it ends holding
            // "pt".
            SpUtils_PT_NO.deleteString(getApplicationContext(), "pt", "");
            if (goodsType == 3) {
                SpUtils_PT_NO.putString(getApplicationContext(), "pt", "pt");

                Log.e("____________________", "launch:+++++++++======== " + goodsType);
            }
            // pintuan stays 0 for a new group and is the joined group's entry id otherwise; it is
            // sent to the order screen as "grid".
            int pintuan = 0;
            if (position== -1){
                pintuan=0;
            }else {
                pintuan = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getId();

            }
            // Removes any stored share_price before the order screen opens.
            SpUtils_WW.deleteString(getApplicationContext(), "share_price", "");//删除share的价格
            Router.newIntent(this)
                    .to(OrderConfirmActivity.class)
                    .putDouble("totalPrice", Double.valueOf(pinTuanGoodsBean.getData().getInfo().getRetail_price()))
                    .putString("type", "other")
                    .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data)
                    .putInt("grid", pintuan)
                    .putInt("goodsType", goodsType)
                    .launch();
        }
    }
    /**
     * Builds a one-item single-purchase order with goodsType 1, taking the product id from the
     * goods' own product list rather than the group product list. If that list is missing or
     * empty, it shows a toast and returns before anything is stored or launched.
     */
    private void launch2() {

        List<CartVo> data = new ArrayList<CartVo>();
        CartVo cartItem = new CartVo();
        cartItem.setGoodsSpecifitionNameValue("");
        cartItem.setRetailPrice(pinTuanGoodsBean.getData().getInfo().getRetail_price() + "");
        cartItem.setPrimaryPrice(pinTuanGoodsBean.getData().getInfo().getPrimaryPrice() + "");
        cartItem.setSecondaryPrice(pinTuanGoodsBean.getData().getInfo().getSecondaryPrice()+ "");
        cartItem.setGoodsName(pinTuanGoodsBean.getData().getInfo().getName());
        cartItem.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
        cartItem.setGoodsId(Integer.valueOf(this.id));
        cartItem.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
        List<PinTuanGoodsBean.DataBeanX.ProductListBean> groupProductList = pinTuanGoodsBean.getData().getProductList();
        if (groupProductList == null || groupProductList.size() == 0) {
            Toast.makeText(getApplicationContext(), "该商品未绑定", Toast.LENGTH_SHORT).show();
            return;
        }
        cartItem.setProductId(Integer.valueOf(groupProductList.get(0).getId()));
        cartItem.setNumber(1);

        // goodsType is set to 1 here, so the goodsType == 3 branches below never run: placeType is
        // "1" and the "pintuan" key stays deleted.
        goodsType = 1;
        cartItem.setGoodsType(goodsType);

        if (goodsType == 3) {

            SpUtils66.putString(getApplicationContext(), "sendID", id);
            cartItem.setPlaceType("2");
            Log.e("==================", "onClick:===================== " + goodsType);
        } else {
            cartItem.setPlaceType("1");
        }
        data.add(cartItem);
        SpUtils.deleteString(getApplicationContext(), "pintuan", "");
        if (goodsType == 3) {
            SpUtils.putString(getApplicationContext(), "pintuan", "pt");
        }

        double price=0.0;
        UserInfo buyerInfo = UserManager.getInstance().getUserInfo();
        // A user with no info is priced at the base member level; a non-null user must have a
        // non-null level name, because a switch on a null String throws NullPointerException.
        String levelName = buyerInfo == null ? "普通会员" : buyerInfo.getLevelName();
        // the price depends on the user's membership level
        switch (levelName){
            case "普通会员":
                price = Double.valueOf(cartItem.getRetailPrice());
                break;
            case "分经销商":
                price = Double.valueOf(cartItem.getPrimaryPrice());

                break;
            case "总经销商":
                price = Double.valueOf(cartItem.getSecondaryPrice());

                break;
        }

        SpUtils.deleteString(getApplicationContext(), "pintuan", "");
        // Multiplies the price by a quantity of 1, so a sub-distributor with a primary price of 80
        // gets a totalPrice of 80.0.
        double number = DecimalUtil.mul(price,cartItem.getNumber());

        Router.newIntent(this)
                .to(OrderConfirmActivity.class)
                .putDouble("totalPrice", number)
                .putString("type", "other")
                .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) data)
                .putInt("goodsType", goodsType)
                .putString("goodsId",id)
                .launch();

    }

    /**
     * Both buttons read pinTuanGoodsBean, so they need the detail response first. Without
     * specifications, launch-group calls launch(-1) and single purchase calls launch2. With
     * specifications, both open the spec picker, passing goodsType 3 or 1.
     */
    private void setListenforLunch() {
        rl_pintuan_launch_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinTuanGoodsBean.getData().getSpecificationList() == null||pinTuanGoodsBean.getData().getSpecificationList().size() == 0){
                    launch(-1);
                }else {
                    Intent intent = new Intent(getApplicationContext(), PintuanGuiGeActivity.class);
                    intent.putExtra("id",id);
                    intent.putExtra("goodsType",3);
                    startActivity(intent);
                }
            }
        });
        rl_pintuan_single_purchase_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pinTuanGoodsBean.getData().getSpecificationList() == null||pinTuanGoodsBean.getData().getSpecificationList().size() == 0){
                    goodsType = 1;
                    launch2();
                }else {

                          Intent intent = new Intent(getApplicationContext(), PintuanGuiGeActivity.class);
                    intent.putExtra("id", id);


                    intent.putExtra("goodsType", 1);
                    startActivity(intent);
                }
            }
        });
    }


    private void setListenforMoreTeam() {
        tv_more_team.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the full list of open groups for this goods id.
                Intent intent = new Intent(getApplicationContext(),PinTuanMoreActivity.class);
                intent.putExtra("id",id);


                startActivity(intent);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The listener exists only if getLocation took the network-provider branch; removing it
        // here stops location updates once the screen is gone.
        if (mlocationManager != null && locationListener != null) {
            mlocationManager.removeUpdates(locationListener);
        }
    }
}
