/*
 * Shows one goods item's detail page: an image banner, prices that depend on the user's level, an
 * HTML description, Q&A text, a related-goods grid, a specification picker, nearby shops and a
 * parameter list. Most data comes through presenter callbacks in a fixed chain: initData loads the
 * cart and related goods, onLoadGoodsRelatedSuccess then asks for the detail, and
 * onLoadGoodsDetailSuccess asks for user info so that showPriceByLevel runs only after info is
 * set. Separately, onCreate makes direct Retrofit requests for the parameter list and, once
 * location permission is held, for the shop list. Picking specifications in the adapter sets the
 * current product fields, which checkSpecification validates before buy opens order confirmation
 * or addToShopCart calls the presenter. The bottom panel joinShopCartLayout acts as a two-step
 * gate: the first tap on buy, add or select opens it, and the next tap acts.
 */
package com.mimeria.android.ui.activity.home;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.Point;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.util.SparseArray;
import android.view.Display;
import android.view.Gravity;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.GoodsDetailProductAdapter;
import com.mimeria.android.adapter.GoodsParamAdapter;
import com.mimeria.android.adapter.NeabyDoorAdapter;
import com.mimeria.android.adapter.NeabyDoorAdapter2;
import com.mimeria.android.adapter.SpecificationAdapter;
import com.mimeria.android.bean.GoodsShopBean;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.GoodsDetailPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.map.MapActivity;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.pintuan.GoodsShopMoreActivity;
import com.mimeria.android.ui.activity.pintuan.ObtainActivity;
import com.mimeria.android.ui.fragment.GoodsShareFragment;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DecimalUtil;
import com.mimeria.android.utils.DensityUtils;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.GlideImageLoader;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.utils.ShareUtils;
import com.mimeria.android.utils.SpUtils;
import com.mimeria.android.utils.SpUtils_PT_NO;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.AttributeVo;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.CartVo;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsGalleryVo;
import com.mimeria.android.vo.GoodsIssueVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.ProductVo;
import com.mimeria.android.vo.SpecificationValueVo;
import com.mimeria.android.vo.SpecificationVo;
import com.mimeria.android.vo.UserInfo;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The presenter is created in newP and reached through getP(); each onXxxSuccess method below is
 * the view side of a presenter request made in this class.
 */
public class GoodsDetailActivity extends XActivity<GoodsDetailContract.IGoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView {
    @BindView(R.id.banner)
    Banner mBanner;
    @BindView(R.id.primaryPriceTitle)
    TextView primaryPriceTitle;
    @BindView(R.id.primaryPrice)
    TextView primaryPrice;
    @BindView(R.id.secondaryPriceTitle)
    TextView secondaryPriceTitle;
    @BindView(R.id.secondaryPrice)
    TextView secondaryPrice;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.goodsBrief)
    TextView goodsBrief;
    @BindView(R.id.goodsNumber)
    TextView goodsNumber;

    @BindView(R.id.sellVolume)
    TextView sellVolume;
    @BindView(R.id.appExclusivePrice)
    TextView appExclusivePrice;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.specification_recycler_view)
    RecyclerView specificationRecyclerView;
    @BindView(R.id.specification_image)
    ImageView specificationImage;
    @BindView(R.id.specification_price)
    TextView specificationPrice;
    /**
     * Hidden in onLoadGoodsDetailSuccess when the detail carries no attributes.
     */
    @BindView(R.id.attribute_layout)
    RelativeLayout attributeLayout;
    /**
     * Shows goodsCount, which is set from the server cart total and then raised locally after each
     * successful add.
     */
    @BindView(R.id.shop_cart_num)
    TextView shopCartNum;
    /**
     * Quantity box; currentNumber is read from it only when the plus or minus button is tapped.
     */
    @BindView(R.id.shop_cart_num_et)
    EditText shopCartNumEt;
    /**
     * Specification and quantity panel; while it is VISIBLE, the buy, add and collect actions and
     * the toolbar back button act on the panel first.
     */
    @BindView(R.id.join_shop_cart_layout)
    RelativeLayout joinShopCartLayout;
    @BindView(R.id.collectLayout)
    RelativeLayout collectLayout;
    @BindView(R.id.collect_line)
    View collectLine;
    @BindView(R.id.back_goods_detail_layout)
    RelativeLayout backGoodsDetailLayout;
    @BindView(R.id.back_goods_detail)
    ImageView backGoodsDetail;
    @BindView(R.id.back_goods_detail_line)
    View backGoodsDetailLine;
    @BindView(R.id.shop_cart_line)
    View shopCartLine;
    @BindView(R.id.specificationMessage)
    TextView specificationMessage;
    @BindView(R.id.collect)
    ImageView collect;
    @BindView(R.id.question)
    TextView question;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.iv_obtain_coupon)
    ImageView iv_obtain_coupon;
    @BindView(R.id.rl_get_coupon)
    RelativeLayout rl_get_coupon;
    @BindView(R.id.tv_price_coupon)
    TextView tv_price_coupon;
    @BindView(R.id.tv_name_more_men_dian)
    TextView tv_name_more_men_dian;
    @BindView(R.id.tv_price2)
    TextView tv_price2;
    /**
     * Nearby shop rows; its height is set in setShopList for one or two shops, and it is hidden
     * when the list is empty.
     */
    @BindView(R.id.lv_mendian)
    ListView lv_mendian;
    @BindView(R.id.rl_mendian)
    RelativeLayout rl_mendian;
    /**
     * Parameter rows, filled by setParamData from the group goods response.
     */
    @BindView(R.id.lv_param_goods)
    ListView lv_param_goods;

    @BindView(R.id.action_add)
    ImageView actionAdd;//添加数据
    @BindView(R.id.action_minus)
    ImageView actionMinus;//减少数据

    private Pop.Builder shareDialog;
    private Pop.Builder dialog;
    /**
     * Gallery image URLs appended in onLoadGoodsDetailSuccess and passed to the banner.
     */
    private List<String> banners = new ArrayList<>();
    private ProductVo currentProductVo;//已选中的规格
    private List<SpecificationVo> specificationList = new ArrayList<>();
    private List<ProductVo> productList = new ArrayList<>();
    private GoodsDetailProductAdapter productListAdapter;
    private SpecificationAdapter specificationAdapter;
    private String id;
    private String goods_id;
    private String goods_id1;
    /**
     * currentGoodsId and currentProductId stay -1 until a product is matched, and
     * checkSpecification refuses to proceed while either is -1; currentNumber is the quantity,
     * starting at 1; goodsCount mirrors the cart badge.
     */
    private int currentGoodsId = -1, currentProductId = -1, currentNumber = 1, goodsCount = 0;
    private GoodsVo info;
    private List<GoodsVo> goodsList = new ArrayList<>();
    private ImageView sharePrimaryPicUrl;
    private TextView shareGoodsDesc;
    private TextView sharePrice;
    private TextView shareMarketPrice;
    private TextView shareName;
    private String qrCodeUrl;
    private ImageView ivQrCode;
    private FrameLayout shareImageLayout;
    private RelativeLayout topLayout;
    private LinearLayout bottomLayout;
    private LinearLayout shareLayout;
    private RelativeLayout infoLayout;
    private GoodsShareFragment goodsShareFragment;
    /**
     * Replaced by the adapter's array on each selection; its size is compared with
     * specificationList's size to tell whether every specification has a chosen value.
     */
    private SparseArray specificationArray = new SparseArray<>();
    private String currentSpecificationPicUrl;
    /**
     * Chosen values joined with two spaces; shown after "已选择:" and copied into the cart entry's
     * specification name in buy.
     */
    private StringBuilder valueBuilder;
    private int shareGoodsDescHeight;
    private int userHasCollect;
    private PinTuanGoodsBean pinTuanGoodsBean;
    /**
     * Number of shops in the last non-empty shop list.
     */
    private int sizeShop;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Removes the stored "pt" value before anything else loads.
        SpUtils_PT_NO.deleteString(getApplicationContext(), "pt", "");
        // Starts the parameter request at once; it does not depend on location permission.
        createNet2();

        // Without fine location permission, the request's result arrives in
        // onRequestPermissionsResult, which runs the same location path on a grant.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            //请求权限
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION,}, PERMISSIONS_REQUEST_LOCATION_CODE);


        } else {
            mlocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            TelephonyManager conn = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
            // Reads a location and then starts the shop list request.
            getLocation(conn);
            //既有访问位置的权限
        }
    }

    /**
     * Builds a Retrofit client with a Gson converter and asks onLoadGroupGoodsDetail for the group
     * goods data, using the cached token and the goods id; the callback fills the parameter list.
     */
    private void createNet2() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<PinTuanGoodsBean> mBeanCall = apiService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(), id);
        mBeanCall.enqueue(new retrofit2.Callback<PinTuanGoodsBean>() {


            @Override
            public void onResponse(Call<PinTuanGoodsBean> call, Response<PinTuanGoodsBean> response) {


                // Stops quietly on a missing response, body or data, or when there are no attributes.
                if (response == null) {
                    return;
                }


                pinTuanGoodsBean = response.body();
                if (pinTuanGoodsBean == null) {
                    return;
                }
                if (pinTuanGoodsBean.getData() == null) {
                    return;
                }

                // An empty attribute list leaves the parameter list without an adapter.
                if (pinTuanGoodsBean.getData().getAttribute().size() == 0) {

                    return;
                }
                Log.e("==========", "onResponse:0000000----------" + pinTuanGoodsBean.getData().getAttribute().size());
                // Runs in the Retrofit callback, which Retrofit on Android delivers on the main
                // thread, so the ListView can be touched here.
                setParamData(pinTuanGoodsBean);

            }

            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                Log.e("==========", "onResponse:0000000----------" + t.toString());
            }
        });
    }

    /**
     * The adapter is built from the whole response bean, not only the attribute list.
     */
    private void setParamData(PinTuanGoodsBean pinTuanGoodsBean) {
        GoodsParamAdapter adapter = new GoodsParamAdapter(this, pinTuanGoodsBean);
        lv_param_goods.setAdapter(adapter);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Only code 200 is handled; a grant is accepted only as a single result, matching the
        // single permission that was requested.
        if (requestCode == PERMISSIONS_REQUEST_LOCATION_CODE) {
            if (grantResults.length == 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                mlocationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
                TelephonyManager conn = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                getLocation(conn);
            } else {
                // On denial no location is read and no shop request is made, so the shop section
                // keeps its layout defaults.
                Toast.makeText(this, "请开启定位权限", Toast.LENGTH_SHORT).show();
            }
        }
        // Passed on to the superclass after local handling, so XActivity or fragments can still
        // see the result.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Both builders are created in initData, so this relies on initData having run before the
     * activity stops.
     */
    @Override
    protected void onStop() {
        super.onStop();
        dialog.dismiss();
        shareDialog.dismiss();
    }

    /**
     * The toolbar back arrow first closes an open specification panel and restores the collect
     * button; only when the panel is already closed does it remove this activity through
     * ActivityController.
     */
    @Override
    protected void bindEvent() {
        title.setText("商品详情");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (joinShopCartLayout.getVisibility() == View.VISIBLE) {
                        joinShopCartLayout.setVisibility(View.GONE);
                        backGoodsDetailLayout.setVisibility(View.GONE);
                        collectLayout.setVisibility(View.VISIBLE);
                    } else {
                        ActivityController.removeActivity(activity);
                    }
                }
            });
        }
    }

    /**
     * Resets the bottom bar to its closed state each time the page returns to the foreground, for
     * example after coming back from order confirmation.
     */
    @Override
    public void onResume() {
        super.onResume();
        joinShopCartLayout.setVisibility(View.GONE);
        backGoodsDetailLayout.setVisibility(View.GONE);
        collectLayout.setVisibility(View.VISIBLE);
        collectLine.setVisibility(View.VISIBLE);
    }

    /**
     * Picks the headline price by matching the user's level name: the first level sees the retail
     * price, the second the primary price and the third the secondary price. The two smaller lines
     * then show the prices of the other levels, for example the first level sees primary and
     * secondary prices under their level titles. It reads info, so it must run after
     * onLoadGoodsDetailSuccess has set it.
     */
    @SuppressLint("SetTextI18n")
    private void showPriceByLevel() {
        UserInfo userInfo = UserManager.getInstance().getUserInfo();
        if (userInfo != null) {
            String price = "";
            // A level name matching none of the three cases leaves price empty and the secondary
            // lines as they were.
            switch (userInfo.getLevelName()) {
                case "普通会员":
                    price = "¥" + PriceUtil.formatPrice(info.getRetailPrice());
                    break;
                case "分经销商":
                    price = "¥" + PriceUtil.formatPrice(info.getPrimaryPrice());
                    break;
                case "总经销商":
                    price = "¥" + PriceUtil.formatPrice(info.getSecondaryPrice());
                    break;
            }
            // With a non-empty profit the text becomes, for example, "¥100.00/ 赚 ¥5.00"; with an
            // empty profit only the price is shown.
            if (StringUtil.Empty.check(info.getProFit())) {
                appExclusivePrice.setText(price);
            } else {
                appExclusivePrice.setText(price + "/ 赚 ¥" + PriceUtil.formatPrice(info.getProFit()));
            }
            if ("普通会员".equals(userInfo.getLevelName())) {
                primaryPriceTitle.setText("分经销商：");
                primaryPrice.setText("¥" + PriceUtil.formatPrice(info.getPrimaryPrice()));
                secondaryPriceTitle.setText("总经销商：");
                secondaryPrice.setText("¥" + PriceUtil.formatPrice(info.getSecondaryPrice()));
            } else {
                primaryPriceTitle.setText("原价：");
                primaryPrice.setText("¥" + PriceUtil.formatPrice(info.getRetailPrice()));
                if ("分经销商".equals(userInfo.getLevelName())) {
                    secondaryPriceTitle.setText("总经销商价格：");
                    secondaryPrice.setText("¥" + PriceUtil.formatPrice(info.getSecondaryPrice()));
                } else if ("总经销商".equals(userInfo.getLevelName())) {
                    secondaryPriceTitle.setText("经销商价格：");
                    secondaryPrice.setText("¥" + PriceUtil.formatPrice(info.getPrimaryPrice()));
                }
            }
        }
        // Runs even when there is no cached user, so the panel price is always filled once info
        // exists.
        UserManager.getInstance().showPrice(specificationPrice, info.getRetailPrice(), info.getPrimaryPrice(), info.getSecondaryPrice(), true);
    }

    @Override
    protected GoodsDetailContract.IGoodsDetailPresenter newP() {
        return new GoodsDetailPresenter();
    }


    /**
     * Both stay 0 when no last known fix is available, and 0, 0 is then what reaches requstData
     * and getMoreShop.
     */
    private double latitude = 0, longitude = 0;
    private LocationManager mlocationManager;
    private LocationListener locationListener;
    /**
     * Request code matched in onRequestPermissionsResult.
     */
    private final int PERMISSIONS_REQUEST_LOCATION_CODE = 200;

    /**
     * 获取地理位置
     */
    @SuppressLint("MissingPermission")
    public String getLocation(TelephonyManager conn) {
        if (mlocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            Location location = mlocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER); //从gps获取经纬度
            if (location != null) {
                latitude = location.getLatitude();
                longitude = location.getLongitude();
            }
        } else {
            // Every callback of this listener is empty, so updates after registration do not
            // change latitude or longitude; onDestroy removes the listener.
            locationListener = new LocationListener() {
                // Provider的状态在可用、暂时不可用和无服务三个状态直接切换时触发此函数
                @Override
                public void onStatusChanged(String provider, int status, Bundle extras) {

                }

                // Provider被enable时触发此函数，比如GPS被打开
                @Override
                public void onProviderEnabled(String provider) {

                }

                // Provider被disable时触发此函数，比如GPS被关闭
                @Override
                public void onProviderDisabled(String provider) {

                }

                //当坐标改变时触发此函数，如果Provider传进相同的坐标，它就不会被触发
                @Override
                public void onLocationChanged(Location location) {

                }
            };
            mlocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 1000, 0, locationListener);
            Location location = mlocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
            if (location != null) {
                latitude = location.getLatitude(); //纬度
                longitude = location.getLongitude(); //经度
            }
        }
        Log.e(latitude + "================", "getLocation:_______________ ");
        // Runs once per getLocation call, whether or not a fix was found.
        requstData(latitude, longitude);
        return "latitude:" + latitude + ",longitude:" + longitude;
    }

    /**
     * Wired only when there are more than three shops; the coordinates captured here are passed as
     * "lat" and "lon" extras to the full shop list page.
     */
    private void getMoreShop(double latitude, double longitude) {
        rl_mendian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), GoodsShopMoreActivity.class);
                intent.putExtra("lat", latitude);
                intent.putExtra("lon", longitude);
                startActivity(intent);
            }
        });
    }

    /**
     * Builds the same kind of Retrofit client and requests the shop list with the cached token; a
     * null body or a failure leaves the shop section untouched.
     */
    private void requstData(double latitude, double longitude) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<GoodsShopBean> mBeanCall = apiService.goodsShop(AppUtils.getCacheToken());
        mBeanCall.enqueue(new retrofit2.Callback<GoodsShopBean>() {

            @Override
            public void onResponse(Call<GoodsShopBean> call, Response<GoodsShopBean> response) {
                GoodsShopBean shopBean = response.body();
                if (shopBean == null) {
                    return;
                }

                setShopList(shopBean);

            }

            @Override
            public void onFailure(Call<GoodsShopBean> call, Throwable t) {

            }
        });
    }


    /**
     * Hides the list and its header on a missing outer data object, a missing inner list or an
     * empty list. With one to three shops the "more" label is hidden; with more than three the
     * header opens the full list. The list height is set to 41 dp per row for one or two shops, so
     * two shops give 82 dp, while three or more keep the layout's own height.
     */
    private void setShopList(GoodsShopBean goodsShopBean) {
        if (goodsShopBean.getData() == null) {
            lv_mendian.setVisibility(View.GONE);
            rl_mendian.setVisibility(View.GONE);
            return;
        }
        if (goodsShopBean.getData().getData() == null) {
            lv_mendian.setVisibility(View.GONE);
            rl_mendian.setVisibility(View.GONE);
            return;
        }

        if (goodsShopBean.getData().getData().size() == 0) {
            lv_mendian.setVisibility(View.GONE);
            rl_mendian.setVisibility(View.GONE);
        } else {
            // Stored before the branches below, so it reflects every non-empty list.
            sizeShop = goodsShopBean.getData().getData().size();
            if (goodsShopBean.getData().getData().size() <= 3) {
                //2个或者1个，值取到实际的长度即可
                tv_name_more_men_dian.setVisibility(View.GONE);


            } else {
                getMoreShop(latitude, longitude);
            }
            if (goodsShopBean.getData().getData().size() == 1) {

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) lv_mendian.getLayoutParams();
                layoutParams1.height = DensityUtils.dip2px(this, 41);
                lv_mendian.setLayoutParams(layoutParams1);

            } else if (goodsShopBean.getData().getData().size() == 2) {

                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) lv_mendian.getLayoutParams();
                layoutParams1.height = DensityUtils.dip2px(this, 82);
                lv_mendian.setLayoutParams(layoutParams1);
            }
            NeabyDoorAdapter2 adapter = new NeabyDoorAdapter2(this, goodsShopBean);

            lv_mendian.setAdapter(adapter);
            // Each row opens the map page with that shop's latitude, longitude, address and name;
            // this page uses the extra key "lng", while getMoreShop uses "lon".
            lv_mendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The row index is used directly as an index into the shop list, so the
                    // adapter's row order must match that list.
                    double lat = goodsShopBean.getData().getData().get(position).getShopLat();
                    double lng = goodsShopBean.getData().getData().get(position).getShopLon();
                    String address = goodsShopBean.getData().getData().get(position).getAddress();
                    String name = goodsShopBean.getData().getData().get(position).getName();
                    Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                    intent.putExtra("lat", lat);
                    intent.putExtra("lng", lng);
                    intent.putExtra("address", address);
                    intent.putExtra("name", name);
                    startActivity(intent);
                }
            });
        }
    }


    private void createNet() {
        final LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        locationManager.getProvider(LocationManager.GPS_PROVIDER);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
    }

    /**
     * Binds the shop rows to the group goods bean's shop list instead of the shop request's list;
     * a row tap opens the map page with the same four extras as setShopList.
     */
    private void setNeabyData(PinTuanGoodsBean pinTuanGoodsBean) {
        NeabyDoorAdapter adapter = new NeabyDoorAdapter(this, pinTuanGoodsBean);

        lv_mendian.setAdapter(adapter);

        lv_mendian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                double lat = pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getShopLat();
                double lng = pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getShopLon();
                String address = pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getAddress();
                String name = pinTuanGoodsBean.getData().getGoodsGroupInfo().getShopList().get(position).getName();
                Intent intent = new Intent(getApplicationContext(), MapActivity.class);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("address", address);
                intent.putExtra("name", name);
                startActivity(intent);
            }
        });

    }

    /**
     * The coupon click is wired before id is read, which works because the click handler reads id
     * only when tapped. The cart and related goods are requested here, and the detail request
     * follows from onLoadGoodsRelatedSuccess. Both dialogs and the share fragment are built last,
     * and onStop and the share flow depend on them.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        setObtainCoupon();
        id = getIntent().getStringExtra("id");//商品的id  商品详情接口的id就是这个id
        Log.e("================", "initData: ======---------" + id);
        getP().onLoadShopCart();
        getP().onLoadGoodsRelated(id);
        productListAdapter = new GoodsDetailProductAdapter(context, goodsList);
        mRecyclerView.setAdapter(productListAdapter);
        // Two-column grid; nested scrolling is turned off so the grid scrolls with the outer page.
        mRecyclerView.setLayoutManager(new GridLayoutManager(context, 2));
        mRecyclerView.setNestedScrollingEnabled(false);
        final GoodsDetailActivity activity = this;
        // Opens another instance of this activity for the tapped related goods, passing its id as
        // the "id" extra.
        productListAdapter.setOnItemClickListener((view, position, data) -> {
            Router.newIntent(activity).to(GoodsDetailActivity.class).putString("id", "" + goodsList.get(position).getId()).launch();
        });

        specificationAdapter = new SpecificationAdapter(context, specificationList);
        // Called after each specification pick with every value chosen so far, keyed by
        // specification position.
        specificationAdapter.setOnSelectListener(new SpecificationAdapter.OnSelectListener() {
            @Override
            public void onSelect(SparseArray<SpecificationValueVo> specificationArray, String picUrl) {


                // An empty picture URL keeps the image from an earlier pick or from the goods list
                // picture.
                if (!StringUtil.Empty.check(picUrl)) {
                    currentSpecificationPicUrl = picUrl;
                    ImageLoader.loadImage(context, picUrl, specificationImage);
                }
                GoodsDetailActivity.this.specificationArray = specificationArray;
                if (specificationArray.size() > 0) {
                    valueBuilder = new StringBuilder();
                    StringBuilder idBuilder = new StringBuilder();
                    SpecificationValueVo vo;
                    // The SparseArray is walked in ascending key order, so the id string follows
                    // specification order. For example, value ids 12 and 7 under keys 0 and 1 give
                    // "12_7_", which is trimmed to "12_7" below.
                    for (int i = 0; i < specificationArray.size(); i++) {
                        vo = specificationArray.get(specificationArray.keyAt(i));
                        valueBuilder.append(vo.getValue()).append("  ");
                        idBuilder.append(vo.getId()).append("_");
                    }
                    specificationMessage.setText("已选择: " + valueBuilder.toString());

                    // With at least one entry there is always a trailing "_", so this cut removes
                    // exactly the last separator.
                    int last_ = idBuilder.toString().lastIndexOf("_");
                    String id = idBuilder.toString().substring(0, last_);
                    if (productList.size() > 0) {
                        // A match sets the product, updates the panel price and stops. Each
                        // non-matching product resets the three fields, so when nothing matches
                        // they end as null and -1. An empty product list leaves the previous
                        // values in place.
                        for (ProductVo productVo : productList) {
                            if (id.equals(productVo.getGoodsSpecificationIds())) {
                                currentProductVo = productVo;
                                UserManager.getInstance().showPrice(specificationPrice, productVo.getRetailPrice(), productVo.getPrimaryPrice(), productVo.getSecondaryPrice(), true);
                                currentProductId = productVo.getId();
                                currentGoodsId = productVo.getGoodsId();
                                break;
                            } else {
                                currentProductVo = null;
                                currentProductId = -1;
                                currentGoodsId = -1;
                            }
                        }
                    }
                }
            }
        });
        specificationRecyclerView.setAdapter(specificationAdapter);
        specificationRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        specificationRecyclerView.setNestedScrollingEnabled(false);
        // Created here and dismissed in onStop.
        dialog = DialogManager.getInstance().createConfirmDialog(context);
        createShareDialog();
        // Shown by onGetQrCodeSuccess once the poster QR code arrives.
        goodsShareFragment = new GoodsShareFragment();
    }

    /**
     * Opens the coupon page for this goods, passing id as "goods_id".
     */
    private void setObtainCoupon() {

        rl_get_coupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), ObtainActivity.class);
                intent.putExtra("goods_id", id);
                startActivity(intent);
            }
        });
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onLoadGoodsDetailSuccess(GoodsDetailVo vo) {
        if (vo == null) {
            return;
        }
        tv_price2.setText("￥" + vo.getInfo().getMarketPrice());
        tv_price_coupon.setText("￥" + vo.getInfo().getRetailPrice());
        tv_price2.getPaint().setFlags(tv_price2.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        StringBuffer buffer = new StringBuffer();
        List<GoodsIssueVo> issue = vo.getIssue();
        if (issue != null && issue.size() > 0) {
            for (int i = 0; i < issue.size(); i++) {
                GoodsIssueVo vo1 = issue.get(i);
                goods_id1 = vo1.getGoodsId();
                buffer.append(vo1.getQuestion() + "\r\n" + vo1.getAnswer() + "\r\n" + "\r\n");
            }
            question.setText(buffer.toString());
        }

        info = vo.getInfo();
        attribute = vo.getAttribute();
        if (attribute.size() == 0) {
            attributeLayout.setVisibility(View.GONE);
        }
        List<GoodsGalleryVo> gallery = vo.getGallery();
        for (int i = 0; i < gallery.size(); i++) {
            banners.add(gallery.get(i).getImgUrl());
        }
        mBanner.setImages(banners)
                .setImageLoader(new GlideImageLoader())
                .start();

        // 0 shows the empty heart and 1 the filled heart; any other value leaves the icon
        // unchanged.
        int userHasCollect = vo.getUserHasCollect();
        if (0 == userHasCollect) {
            collect.setImageResource(R.mipmap.ic_aixin_unselect);
        } else if (1 == userHasCollect) {
            collect.setImageResource(R.mipmap.ic_aixin_selected);
        }


        if (info != null) {
            // User info is requested only when info exists, because showPriceByLevel reads info's
            // prices.
            getP().onLoadUserInfo();
            name.setText(info.getName());
            String html = info.getGoodsDesc();
            int screenWidth = AppUtils.getScreenWidth(this);
            // Fixed 300-wide images are resized to the screen width converted by px2dip; if that
            // returns 360, width="300" becomes width="360".
            html = html.replace("width=\"300\"", "width=\"" + AppUtils.px2dip(context, screenWidth) + "\"");
            // Turns "< img" into "<img" first, so the next replace also reaches those tags and
            // gives each image float:left.
            html = html.replace("< img", "<img");
            html = html.replace("<img", "<img style=\"float:left;\"");
            // A null base URL loads the HTML with no page origin, so relative links in it are not
            // resolved against a site.
            mWebView.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null);

            goodsBrief.setText(info.getGoodsBrief());
            sellVolume.setText(info.getSellVolume() + "");
            goodsNumber.setText(info.getGoodsNumber() + "");
            ImageLoader.loadImage(context, info.getListPicUrl(), specificationImage);
        }
        // Both lists are cleared and refilled in place because the adapters hold these same list
        // objects.
        productList.clear();
        productList.addAll(vo.getProductList());
        specificationList.clear();
        specificationList.addAll(vo.getSpecificationList());
        specificationAdapter.notifyDataSetChanged();
        // Without specifications the prompt asks only for quantity; otherwise it asks for
        // specification and quantity.
        String str = specificationList.size() == 0 ? "数量" : "规格数量";
        specificationMessage.setText("已选择: " + "请选择" + str);
    }

    /**
     * Puts the share fragment into goodsDetailShareLayout with the current info and QR URL, then
     * shows it.
     */
    @Override
    public void onGetQrCodeSuccess(String qrCodeUrl) {
        this.qrCodeUrl = qrCodeUrl;
        goodsShareFragment.init(getSupportFragmentManager(), R.id.goodsDetailShareLayout, info, qrCodeUrl);
        goodsShareFragment.show();
    }

    @Override
    public void onLoadShopCartSuccess(CartObject vo) {
        // The badge changes only when the response includes a cart total.
        if (vo != null && vo.getCartTotal() != null) {
            goodsCount = vo.getCartTotal().getGoodsCount();
            shopCartNum.setText(goodsCount + "");
        }
    }

    /**
     * Replaces the related goods and then requests the detail for id with 0L as the second
     * argument, so the detail always loads after the related goods.
     */
    @Override
    public void onLoadGoodsRelatedSuccess(List<GoodsVo> vo) {
        goodsList.clear();
        goodsList.addAll(vo);
        productListAdapter.notifyDataSetChanged();
        getP().onLoadGoodsDetail(id, 0L);
    }

    /**
     * Caches the user before showPriceByLevel, which reads the cached user back from UserManager.
     */
    @Override
    public void onLoadUserInfoSuccess(UserInfo vo) {
        UserManager.getInstance().cacheUserInfo(vo);
        showPriceByLevel();
    }

    /**
     * Set from each detail response and used there to hide the attribute layout when empty.
     */
    private List<AttributeVo> attribute;

    /**
     * The badge goes up by one per successful add, whatever currentNumber was sent.
     */
    @Override
    public void onAddCartSuccess(CartObject vo) {
        T.showShort(context, "添加购物车成功");
        goodsCount++;
        shopCartNum.setText(goodsCount + "");
    }

    /**
     * Only the "add" and "delete" actions change the icon; any other value does nothing.
     */
    @Override
    public void onAddOrDeleteCollectSuccess(String action) {
        if ("add".equals(action)) {
            T.showShort(context, "收藏成功");
            collect.setImageResource(R.mipmap.ic_aixin_selected);
        } else if ("delete".equals(action)) {
            T.showShort(context, "取消收藏成功");
            collect.setImageResource(R.mipmap.ic_aixin_unselect);
        }
    }

    /**
     * From API 17 it compares the real display height with the usable height, for example 1920
     * against 1794 means a bar takes space, so it returns true. On older versions it assumes there
     * is no bar when the device has a permanent menu key or a back key.
     */
    public boolean isNavigationBarShow() {
        if (Build.VERSION.SDK_INT >= 17) {//需要API 17才支持
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            Point realSize = new Point();
            display.getSize(size);
            display.getRealSize(realSize);
            boolean result = realSize.y != size.y;
            return result;
        } else {
            boolean menu = ViewConfiguration.get(this).hasPermanentMenuKey();
            boolean back = KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
            if (menu || back) {
                return false;
            } else {
                return true;
            }
        }
    }

    /**
     * Returns 0 when no bar is detected; otherwise it reads the platform dimen
     * "navigation_bar_height" from the android package.
     */
    public int getNavigationBarHeight() {
        boolean show = isNavigationBarShow();
        if (!show) {
            return 0;
        }
        Resources resources = getResources();
        int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * Full-screen popup with a 50% black dim, centred, using the goods share poster layout.
     */
    public void createShareDialog() {

        shareDialog = new Pop.Builder(context)
                .setPopViewById(R.layout.mimeria_fragment_goods_detail_share)
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(context, R.color.color_000000))
                .setGravity(Gravity.CENTER)
                .builder();
    }


    /**
     * 展示海报
     *
     * @param dialog
     * @param qrCode
     */
    public void showShareDialog(final Pop.Builder dialog, final String qrCode) {
        dialog.show(activity.getWindow().getDecorView(), new Pop.Callback() {

            @Override
            public void onCall(Pop pop, View view) {
                shareGoodsDesc = view.findViewById(R.id.share_goods_desc);
                TextView shareName = view.findViewById(R.id.share_name);
                TextView sharePrice = view.findViewById(R.id.share_price);
                TextView shareMarketPrice = view.findViewById(R.id.share_market_price);
                ImageView ivQrCode = view.findViewById(R.id.ivQrCode);
                ImageView sharePrimaryPicUrl = view.findViewById(R.id.share_primary_pic_url);
                shareImageLayout = view.findViewById(R.id.shareImageLayout);
                RelativeLayout topLayout = view.findViewById(R.id.topLayout);
                bottomLayout = view.findViewById(R.id.bottom_layout);
                if (info != null) {
                    ImageLoader.loadImage(context, info.getPrimaryPicUrl(), sharePrimaryPicUrl);
                    shareGoodsDesc.setText(info.getGoodsBrief());
                    shareName.setText(info.getName());
                    sharePrice.setText(info.getSecondaryPrice());

                    String mMarketPrice = "";
                    UserInfo userInfo = UserManager.getInstance().getUserInfo();
                    if (userInfo != null) {
                        switch (userInfo.getLevelName()) {
                            case "普通会员":       //原价
                                mMarketPrice = "商城价¥" + PriceUtil.formatPrice(info.getRetailPrice());
                                break;
                            case "分经销商":
                                mMarketPrice = "商城价¥" + PriceUtil.formatPrice(info.getPrimaryPrice());
                                break;
                            case "总经销商":
                                mMarketPrice = "商城价¥" + PriceUtil.formatPrice(info.getSecondaryPrice());
                                break;
                        }
                    }
                    shareMarketPrice.setText(mMarketPrice);
                }
                ImageLoader.loadImage(context, qrCode, ivQrCode);
                view.findViewById(R.id.shareLayout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                view.findViewById(R.id.share_weixin).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareImage(SHARE_MEDIA.WEIXIN);
                    }
                });
                view.findViewById(R.id.share_weixin_circle).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                    }
                });

            }
        });
    }

    /**
     * Hands shareImageLayout to ShareUtils as the image to share on the chosen platform.
     */
    private void shareImage(SHARE_MEDIA shareMedia) {
        ShareUtils.shareImage(activity, shareImageLayout, shareMedia);
        dialog.dismiss();
    }

    /**
     * Single handler for the bottom bar, panel and share buttons; the specification panel's
     * visibility decides what several of these taps do.
     */
    @OnClick({R.id.collectLayout, R.id.action_join_shop_cart, R.id.select_specification,
            R.id.shop_cart, R.id.serviceLayout, R.id.back_goods_detail_layout,
            R.id.share, R.id.action_add, R.id.action_minus, R.id.action_buy})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.action_buy:
                buy();
                break;
            case R.id.action_join_shop_cart:
                addToShopCart();
                break;
            // Toggles the specification panel, hiding the collect button and its line while the
            // panel is open.
            case R.id.back_goods_detail_layout:
                if (joinShopCartLayout.getVisibility() == View.GONE) {
                    joinShopCartLayout.setVisibility(View.VISIBLE);
                    backGoodsDetailLayout.setVisibility(View.VISIBLE);
                    collectLayout.setVisibility(View.GONE);
                    collectLine.setVisibility(View.GONE);
                } else {
                    joinShopCartLayout.setVisibility(View.GONE);
                    backGoodsDetailLayout.setVisibility(View.GONE);
                    collectLayout.setVisibility(View.VISIBLE);
                    collectLine.setVisibility(View.VISIBLE);
                }
                break;
            // Stops at 1: "3" becomes 2, and "1" stays 1. Text that is not a number falls back to
            // the last currentNumber.
            case R.id.action_minus:
                String numStr = shopCartNumEt.getText().toString();
                currentNumber = parseNumber(numStr);
                if (currentNumber > 1) {
                    shopCartNumEt.setText((--currentNumber) + "");
                }
                break;
            case R.id.action_add:
                numStr = shopCartNumEt.getText().toString();
                currentNumber = parseNumber(numStr);
                // For example "4" becomes 5; a negative typed value is left unchanged.
                if (currentNumber >= 0) {
                    shopCartNumEt.setText((++currentNumber) + "");
                }
                break;
            case R.id.serviceLayout:
                Router.newIntent(this)
                        .to(WebViewActivity.class)
                        .putString("title", "联系客服")
                        .putString("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID")
                        .launch();
                break;
            // Only opens the panel and never closes it; closing is done through the back button,
            // the collect button or the back_goods_detail_layout toggle.
            case R.id.select_specification:
                if (View.GONE == joinShopCartLayout.getVisibility()) {
                    joinShopCartLayout.setVisibility(View.VISIBLE);
                    backGoodsDetailLayout.setVisibility(View.VISIBLE);
                    collectLayout.setVisibility(View.GONE);
                }
                break;
            // With the panel open this tap closes it; otherwise it toggles the collect state
            // through the presenter, and onAddOrDeleteCollectSuccess updates the icon.
            case R.id.collectLayout:
                if (joinShopCartLayout.getVisibility() == View.VISIBLE) {
                    joinShopCartLayout.setVisibility(View.GONE);
                    backGoodsDetailLayout.setVisibility(View.GONE);
                    collectLayout.setVisibility(View.VISIBLE);
                    collectLine.setVisibility(View.VISIBLE);
                } else {
                    if (info != null) {
                        getP().onAddOrDeleteCollect(null, info.getCategoryId(), id);
                    }
                }
                break;
            case R.id.shop_cart:
                // Opens the main screen with flag 2 and then finishes every activity tracked by
                // ActivityController.
                Router.newIntent(this).to(MainActivity.class).requestCode(2).putInt("flag", 2).launch();
                ActivityController.finishAll();
                break;
            // Asks the presenter for a QR code for this goods and the cached promo code;
            // onGetQrCodeSuccess then shows the share fragment.
            case R.id.share:
                //获取商品海报信息
                String mSalesId = UserManager.getInstance().getCachePromoCode();
                Log.e(mSalesId + "uuuuuuuuuuuuuuuu", "onClick:uuuuuuuuuuuuuu " + id);
                getP().onGetQrCode(id, mSalesId, "");
                break;
        }
    }

    /**
     * Falls back to the current quantity when the text is not an integer, for example empty text
     * or "2.5".
     */
    private int parseNumber(String numStr) {
        try {
            return Integer.valueOf(numStr);
        } catch (NumberFormatException e) {
            return currentNumber;
        }
    }

    /*****
     * 立即购买
     */

    private void buy() {
        int myVisibility = joinShopCartLayout.getVisibility();
        if ((View.GONE == myVisibility)) {
            joinShopCartLayout.setVisibility(View.VISIBLE);
            backGoodsDetailLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.GONE);
        } else {
            boolean check = checkSpecification();
            if (check) {
                ArrayList<CartVo> data = new ArrayList<>();
                CartVo cartVo = new CartVo();
                if (currentProductVo != null) {
                    cartVo.setGoodsSpecifitionNameValue(valueBuilder.toString());
                    cartVo.setRetailPrice(currentProductVo.getRetailPrice());
                    cartVo.setPrimaryPrice(currentProductVo.getPrimaryPrice());
                    cartVo.setSecondaryPrice(currentProductVo.getSecondaryPrice());
                    cartVo.setGoodsName(currentProductVo.getGoodsName());
                    cartVo.setListPicUrl(currentProductVo.getListPicUrl());
                    cartVo.setGoodsId(currentGoodsId);
                    cartVo.setProductId(currentProductId);
                    cartVo.setNumber(currentNumber);

                } else {
                    cartVo.setGoodsSpecifitionNameValue("");
                    cartVo.setRetailPrice(info.getRetailPrice());
                    cartVo.setPrimaryPrice(info.getPrimaryPrice());
                    cartVo.setSecondaryPrice(info.getSecondaryPrice());
                    cartVo.setGoodsName(info.getName());
                    cartVo.setListPicUrl(info.getListPicUrl());
                    cartVo.setGoodsId(currentGoodsId);
                    cartVo.setProductId(currentProductId);
                    cartVo.setNumber(currentNumber);
                }
                data.add(cartVo);
                double price = 0d;
                UserInfo buyerInfo = UserManager.getInstance().getUserInfo();
                // A missing user is treated as the first level, so the retail price is used; an
                // unknown level name leaves price at 0.
                switch (buyerInfo == null ? "普通会员" : buyerInfo.getLevelName()) {
                    case "总经销商":
                        price = Double.valueOf(cartVo.getSecondaryPrice());
                        break;
                    case "分经销商":
                        price = Double.valueOf(cartVo.getPrimaryPrice());
                        break;
                    case "普通会员":
                        price = Double.valueOf(cartVo.getRetailPrice());
                        break;
                }
                // Clears the stored "pintuan" value before the order page opens.
                SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                // For example price 12.5 and quantity 3 give a total of 37.5.
                double totalPrice = DecimalUtil.mul(price, cartVo.getNumber());
                Router.newIntent(this)
                        .to(OrderConfirmActivity.class)
                        .putDouble("totalPrice", totalPrice)
                        .putString("type", "other")
                        .putParcelableArrayList("data", data)
                        .putString("goodsId", id)
                        .launch();
            }
        }
    }

    /**
     * Same two-step gate as buy; the add request goes to the presenter, and onAddCartSuccess
     * updates the badge.
     */
    private void addToShopCart() {
        if (View.GONE == joinShopCartLayout.getVisibility()) {
            joinShopCartLayout.setVisibility(View.VISIBLE);
            backGoodsDetailLayout.setVisibility(View.VISIBLE);
            collectLayout.setVisibility(View.GONE);
        } else {
            boolean check = checkSpecification();
            if (check) {
                getP().onAddCart(currentGoodsId, currentProductId, currentNumber);
            }
        }
    }

    @Override
    public void onBuyAddSuccess() {

    }

    @Override
    public void onLoadGoodsDetailFail() {

    }

    /**
     * With specifications it needs one chosen value per specification and a non-zero quantity.
     * Without specifications it takes the first product's id and the goods id from info. In every
     * case both ids must differ from -1. An empty product list shows "该产品未绑定" and then falls
     * through to the -1 check, which also refuses.
     */
    private boolean checkSpecification() {
        if (specificationList.size() > 0) {
            if (specificationList.size() != specificationArray.size()) {
                T.showShort(context, "请选择完整规格");
                return false;
            } else if (currentNumber == 0) {
                T.showShort(context, "请选择商品数量");
                return false;
            }
        } else {//无规格
            Log.e("___________+++++++++++", "checkSpecification: ============" + productList.size());
            if (productList == null || productList.size() == 0) {
                Toast.makeText(getApplicationContext(), "该产品未绑定", Toast.LENGTH_SHORT).show();
            } else {
                // Only the first product is used when the goods has no specifications.
                ProductVo productVo1 = productList.get(0);
                if (productVo1 != null) {
                    currentProductId = productVo1.getId();
                }
                currentGoodsId = info.getId();
            }
        }

        if (currentProductId == -1 || currentGoodsId == -1) {
            T.showShort(getContext(), "未绑定产品");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the share SDK so it can finish a share started from this page.
        com.umeng.socialize.UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share SDK and removes the network listener, which exists only when
        // getLocation took the non-GPS branch.
        UMShareAPI.get(this).release();
        if (mlocationManager != null && locationListener != null) {
            mlocationManager.removeUpdates(locationListener);
        }
    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by XActivity; the @BindView fields above are bound to views in it.
        return R.layout.mimeria_activity_goods_detail;
    }
}
