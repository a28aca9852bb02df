/*
 * Lets the user pick specification values for one product fetched from the server, shows the
 * matching price, and on confirm opens OrderConfirmActivity with a one-item CartVo list. onCreate
 * reads the intent extras and calls createNet, whose asynchronous response feeds setData and then
 * setListenCertain. setData builds the GuigeAdapter, whose selection callback refreshes the price
 * and fills name1/name2. The confirm handler reads the adapter's picks, builds a specification key
 * and matches it against the seckill product list, the member product list or the group product
 * list, chosen by goodsType. The confirm button gets its listener only after a usable response has
 * arrived.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.router.Router;
import com.bumptech.glide.Glide;
import com.mimeria.android.R;
import com.mimeria.android.adapter.GuigeAdapter;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.utils.DecimalUtil;
import com.mimeria.android.utils.SpUtils;
import com.mimeria.android.utils.SpUtils66;
import com.mimeria.android.utils.SpUtils_6666;
import com.mimeria.android.utils.SpUtils_WW;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartVo;
import com.mimeria.android.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PintuanGuiGeActivity extends Activity {
    /**
     * List of specification groups, filled by GuigeAdapter in setData.
     */
    private ListView gv_guige;
    private Button bt_certain;
    private ImageView iv_exist_guige;
    private String id;
    private ImageView iv_launch_pintuan;
    private TextView tv_first_money;
    private TextView tv_secend_monoey;
    /**
     * Index of the picked value in the first specification group, -1 until the adapter reports a
     * pick. It is used only for the live price lookup; the confirm handler reads the adapter's own
     * firstSpecPick instead.
     */
    private int position1 = -1;
    /**
     * Index of the picked value in the second specification group, -1 until picked. It is only
     * meaningful when the product has two groups.
     */
    private int position2 = -1;
    private GuigeAdapter guigeAdapter;
    private TextView tv_guige_pin_jie;
    /**
     * Key built on confirm from the picked value ids: "12" for one group, or "12_34" for two
     * groups when the first value id is 12 and the second is 34. It is compared with the
     * goods_specification_ids of product entries. It stays null when the specification list has
     * neither one nor two groups, and a null key selects the branches that need no specification.
     */
    private String specialId;
    /**
     * Same kind of key, built in the selection callback, with -1 standing for an unpicked group.
     * For example, a first pick with id 12 and no second pick gives "12_-1", which matches no
     * product, so the price text stays as it was until both groups are picked.
     */
    private String specialIdNN;
    private String specialIdMM;
    /**
     * Copies of the adapter's pick indexes, refreshed at the start of every confirm path; -1 means
     * nothing picked.
     */
    private int otherSpecPick;
    private int firstSpecPick;
    /**
     * Display names of the picked values, taken from the callback's type argument by group index.
     * They start empty so that the order label falls back to name1 alone while name2 is still "".
     */
    private String name1 = "";
    private String name2 = "";
    /**
     * From the "goodsType" extra, default 0. The confirm handler branches on 2 (seckill data), 1
     * (member product list) and everything else (group product list); 3 also marks group orders
     * with placeType "2" and the "pintuan" preference. Some confirm paths overwrite this field
     * before launching the order screen.
     */
    private int goodsType;
    /**
     * Group id passed in as "groupId"; it replaces the server's group id on the CartVo when flag
     * is 1 and goodsType is 3.
     */
    private int groupId2;
    /**
     * From the "flag" extra. When it is 1 it is stored under "distinction" and selects groupId2 as
     * the group id.
     */
    private int flag;
    /**
     * From the "GRid" extra; it is forwarded unchanged as the "grid" extra on the group-order
     * paths.
     */
    private int gRid;
    /**
     * Set just before leaving after a group product match; while it is false, reaching the last
     * group product without a match shows the not-bound toast.
     */
    private boolean flag1 = false;

    /**
     * Binds the views, wires the close button, reads the extras and starts the detail request.
     * Prices, image and the confirm listener are filled in only when the response arrives.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_pintuan_luanch_team);
        gv_guige = findViewById(R.id.lv_guige);
        bt_certain = findViewById(R.id.bt_certain);
        iv_launch_pintuan = findViewById(R.id.iv_launch_pintuan);
        tv_first_money = findViewById(R.id.tv_first_Money);
        tv_secend_monoey = findViewById(R.id.tv_secend_monoey);
        tv_guige_pin_jie = findViewById(R.id.tv_guige_pin_jie);
        iv_exist_guige = findViewById(R.id.iv_exist_guige);
        // Wired before the request so the close icon works even if the response never comes.
        setListen();
        Intent intent = getIntent();
        // Goods id as a string. The confirm paths parse it with Integer.valueOf for CartVo
        // goodsId, so it must hold a decimal integer there.
        id = intent.getStringExtra("id");
        goodsType = intent.getIntExtra("goodsType", 0);
        groupId2 = intent.getIntExtra("groupId", 0);
        flag = intent.getIntExtra("flag", 0);
        gRid = intent.getIntExtra("GRid", 0);
        Log.e(gRid+"=================" , goodsType + "onCreate:--------------------");
        Log.e(id+"=================" +groupId2, flag+"onResponse: ==============++++++++++" );

        // Asynchronous; onCreate returns before any product data exists.
        createNet();


    }


    /**
     * The close icon ends the activity without placing an order or changing any preference.
     */
    private void setListen() {
        iv_exist_guige.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Builds a new Retrofit client with a Gson converter on each call, sends the cached token and
     * the goods id, and handles the reply in the callback. Retrofit on Android delivers the
     * callback on the main thread, so it can touch views directly.
     */
    private void createNet() {
        new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class)
                .onLoadGroupGoodsDetail(AppUtils.getCacheToken(), id)
                .enqueue(new Callback<PinTuanGoodsBean>() {
                    @Override
                    public void onResponse(Call<PinTuanGoodsBean> call, final Response<PinTuanGoodsBean> response) {
                        // Retrofit returns a null body for non-success responses. In that case, or
                        // when data is null, the method returns and the confirm button keeps no
                        // listener.
                        PinTuanGoodsBean pinTuanGoodsBean = response.body();
                        if (pinTuanGoodsBean == null || pinTuanGoodsBean.getData() == null) {
                            return;
                        }
                        // setData must run first: the confirm listener installed next reads
                        // guigeAdapter when clicked.
                        setData(pinTuanGoodsBean);
                        setListenCertain(pinTuanGoodsBean);
                        // Loads the primary picture into the header image through Glide, using the
                        // application context.
                        Glide.with(getApplicationContext()).load(response.body().getData().getInfo().getPrimary_pic_url()).into(iv_launch_pintuan);
                        Log.e("_______uu________", "onResponse: ____________" + goodsType);
                        // The displayed price pair depends on goodsType: 3 shows the group price,
                        // 1 shows the member-level price, and any other value shows the seckill
                        // price. The market price is always shown struck through beside it.
                        if (goodsType == 3) {
                            tv_first_money.setText("¥" + response.body().getData().getGoodsGroupInfo().getGroupPrice());
                            tv_secend_monoey.setText("¥" + response.body().getData().getInfo().getMarket_price());
                            // ORs the strike-through bit into the existing paint flags so the
                            // other flags already set are kept.
                            tv_secend_monoey.getPaint().setFlags(tv_secend_monoey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else if (goodsType == 1) {
                            // The level name picks which of the three info prices is shown; a
                            // level outside the three cases leaves price at 0, shown as "¥0.0".
                            UserInfo userInfo = UserManager.getInstance().getUserInfo();
                            Log.e("_______uudd________", "onResponse: ____________" + userInfo.getLevelName());
                            double price = 0;
                            // the shown price depends on the member level
                            switch (userInfo.getLevelName()) {
                                case "普通会员":
                                    price = Double.valueOf(response.body().getData().getInfo().getRetail_price());
                                    break;
                                case "分经销商":
                                    price = Double.valueOf(response.body().getData().getInfo().getPrimaryPrice());
                                    break;
                                case "总经销商":
                                    price = Double.valueOf(response.body().getData().getInfo().getSecondaryPrice());
                                    break;
                            }


                            Log.e("_______uuwwdd________", price + "onResponse: ____________" + userInfo.getLevelName());
                            // Multiplies by a quantity of 1 through DecimalUtil; for example, a
                            // primaryPrice of "80" for a sub-distributor level gives 80.0 and the
                            // text "¥80.0".
                            double mul = DecimalUtil.mul(price, 1);
                            tv_first_money.setText("¥" + mul);
                            tv_secend_monoey.setText("¥" + response.body().getData().getInfo().getMarket_price());
                            tv_secend_monoey.getPaint().setFlags(tv_secend_monoey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                        } else {
                            // Reached for goodsType 2 and also for the default 0 or any other
                            // unmatched value.
                            tv_first_money.setText("¥" + response.body().getData().getSeckillInfo().getSecKillPrice());
                            tv_secend_monoey.setText("¥" + response.body().getData().getInfo().getMarket_price());
                            tv_secend_monoey.getPaint().setFlags(tv_secend_monoey.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

                        }

                    }


                    @Override
                    public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                        // Failure is only logged; the screen keeps its layout defaults and the
                        // confirm button gets no listener.
                        Log.e("==========", "onResponse:0000000----------" + t.toString());
                    }
                });
    }

    /**
     * Installs the confirm handler, which works in three stages. It tries the seckill path for
     * goodsType 2, then the member path for goodsType 1, then the group path. A stage that finds
     * no matching product does not return, so control falls through to the group path below.
     */
    private void setListenCertain(final PinTuanGoodsBean pinTuanGoodsBean) {
        bt_certain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.e("=======66==========",   goodsType + "onCreate:--------------------");
                // The seckill stage runs only when seckill info is present; otherwise control goes
                // straight to the group path.
                if (goodsType == 2) {
                    if (pinTuanGoodsBean.getData().getSeckillInfo() != null) {
                        firstSpecPick = guigeAdapter.firstSpecPick;
                        otherSpecPick = guigeAdapter.otherSpecPick;
                        // At least the first group must be picked whenever the product has
                        // specification groups; with none, this check passes and specialId stays
                        // as it was.
                        if (firstSpecPick == -1 && pinTuanGoodsBean.getData().getSpecificationList().size() > 0) {
                            Toast.makeText(getApplicationContext(), "请先选择规格", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        // One group gives the bare value id as the key; two groups also need a
                        // second pick and give "first_second".
                        if (pinTuanGoodsBean.getData().getSpecificationList().size() == 1) {
                            int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();

                            specialId = id + "";

                        } else if (pinTuanGoodsBean.getData().getSpecificationList().size() == 2) {
                            if (otherSpecPick == -1) {
                                Toast.makeText(getApplicationContext(), "请选择完整规格", Toast.LENGTH_SHORT).show();

                                return;
                            }
                            int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();
                            int id0 = pinTuanGoodsBean.getData().getSpecificationList().get(1).getValueList().get(otherSpecPick).getId();
                            specialId = id + "_" + id0;

                        }


                        // An empty product list stops here with an out-of-stock toast, before any
                        // key lookup.
                        if (pinTuanGoodsBean.getData().getProductList().size() == 0) {
                            Toast.makeText(getApplicationContext(), "该商品规格没有库存!!!!!", Toast.LENGTH_SHORT).show();
                            return;
                        } else if (specialId == null) {
                            List<CartVo> list = new ArrayList<>();
                            CartVo vo = new CartVo();
                            vo.setGoodsSpecifitionNameValue("");
                            vo.setRetailPrice(pinTuanGoodsBean.getData().getSeckillInfo().getMarketPrice() + "");
                            vo.setPrimaryPrice(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice() + "");
                            vo.setSecondaryPrice(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice() + "");
                            vo.setGoodsName(pinTuanGoodsBean.getData().getSeckillInfo().getName());
                            vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
                            // Here id is the goods id field, because the int id locals above are
                            // scoped to their if blocks.
                            vo.setGoodsId(Integer.valueOf(id));
                            vo.setProductId(pinTuanGoodsBean.getData().getProductList().get(0).getId());
                            vo.setNumber(1);
                            // The local goodsType shadows the field and is fixed at 2, so the
                            // placeType check below always sets "1" and the "pintuan" check that
                            // follows is false.
                            int goodsType = 2;
                            PintuanGuiGeActivity.this.goodsType = goodsType;
                            vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                            Log.e("==================", "onClick:===================== " + goodsType);
                            if (goodsType != 3) {
                                vo.setPlaceType("1");
                            }
                            list.add(vo);
                            // Each order path first clears "distinction" and "pintuan", then
                            // writes "distinction" only when flag is 1 and "pintuan" = "pt" only
                            // when the field goodsType is 3.
                            SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                            if (flag == 1) {
                                SpUtils.putInt(getApplicationContext(), "distinction", flag);
                            }
                            SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                            if (PintuanGuiGeActivity.this.goodsType == 3) {
                                SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                            }


                            // Order label is name1 alone when no second value was picked,
                            // otherwise "name1/name2".
                            String guige2;
                            if (name2.equals("")) {
                                guige2 = name1;

                            } else {
                                guige2 = name1 + "/" + name2;
                            }
                            // totalPrice is the seckill price parsed as a double; the CartVo list
                            // goes along as a parcelable list with the label and goodsType 2.
                            Router.newIntent(PintuanGuiGeActivity.this)
                                    .to(OrderConfirmActivity.class)
                                    .putDouble("totalPrice", Double.valueOf(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice()))
                                    .putString("type", "other")
                                    .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                    .putString("guige", guige2)
                                    .putInt("goodsType", goodsType)
                                    .launch();
                            // Finishing after the launch removes this screen from the back stack,
                            // and the return ends the handler.
                            finish();
                            return;

                        } else {


                            // The first product whose goods_specification_ids equals the key is
                            // ordered at its own prices; if none matches, the loop ends and
                            // control falls through to the group path.
                            for (int i = 0; i < pinTuanGoodsBean.getData().getProductList().size(); i++) {
                                String goods_specification_ids = pinTuanGoodsBean.getData().getProductList().get(i).getGoods_specification_ids();
                                if (specialId.equals(goods_specification_ids)) {
                                    List<CartVo> list = new ArrayList<>();
                                    CartVo vo = new CartVo();
                                    vo.setGoodsSpecifitionNameValue("");
                                    vo.setRetailPrice(pinTuanGoodsBean.getData().getProductList().get(i).getRetail_price() + "");
                                    vo.setPrimaryPrice(pinTuanGoodsBean.getData().getProductList().get(i).getPrimaryPrice() + "");
                                    vo.setSecondaryPrice(pinTuanGoodsBean.getData().getProductList().get(i).getSecondaryPrice() + "");
                                    vo.setGoodsName(pinTuanGoodsBean.getData().getSeckillInfo().getName());
                                    vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
                                    vo.setGoodsId(Integer.valueOf(id));
                                    vo.setProductId(pinTuanGoodsBean.getData().getProductList().get(i).getId());
                                    vo.setNumber(1);
                                    int goodsType = 2;
                                    PintuanGuiGeActivity.this.goodsType = goodsType;
                                    vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                                    Log.e("==================", "onClick:===================== " + goodsType);
                                    if (goodsType != 3) {
                                        vo.setPlaceType("1");
                                    }
                                    // Stock is not checked here; a total of 0 or less only sets
                                    // jugmentnum to true, and that value is forwarded to the order
                                    // screen.
                                    int totalNum = pinTuanGoodsBean.getData().getProductList().get(i).getTotalNum();
                                    jugmentnum = false;
                                    if (totalNum <= 0) {
                                        jugmentnum = true;
                                    } else {
                                        jugmentnum = false;
                                    }


                                    list.add(vo);
                                    SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                                    if (flag == 1) {
                                        SpUtils.putInt(getApplicationContext(), "distinction", flag);
                                    }
                                    SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                                    if (PintuanGuiGeActivity.this.goodsType == 3) {
                                        SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                                    }


                                    String guige1;
                                    if (name2.equals("")) {
                                        guige1 = name1;

                                    } else {
                                        guige1 = name1 + "/" + name2;
                                    }


                                    // totalPrice is the matched product's retail price; skillId
                                    // carries the seckill info id.
                                    Router.newIntent(PintuanGuiGeActivity.this)
                                            .to(OrderConfirmActivity.class)
                                            .putDouble("totalPrice", Double.valueOf(pinTuanGoodsBean.getData().getProductList().get(i).getRetail_price()))
                                            .putString("type", "other")
                                            .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                            .putInt("goodsType", goodsType)
                                            .putInt("skillId", pinTuanGoodsBean.getData().getSeckillInfo().getId())
                                            .putBoolean("jugmentnum", jugmentnum)
                                            .putString("guige", guige1)
                                            .launch();
                                    finish();
                                    return;
                                }
                            }


                        }


                    }
                } else {
                    // The member stage needs group info to be present, even though it orders from
                    // the plain product list.
                    if (goodsType == 1) {
                        Log.e("=======99==========", goodsType + "onCreate:--------------------");

                        if (pinTuanGoodsBean.getData().getGoodsGroupInfo() != null) {
                            firstSpecPick = guigeAdapter.firstSpecPick;
                            otherSpecPick = guigeAdapter.otherSpecPick;
                            if (firstSpecPick == -1 && pinTuanGoodsBean.getData().getSpecificationList().size() > 0) {
                                Toast.makeText(getApplicationContext(), "请先选择规格", Toast.LENGTH_SHORT).show();
                                return;
                            }

                            if (pinTuanGoodsBean.getData().getSpecificationList().size() == 1) {
                                int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();

                                specialId = id + "";

                            } else if (pinTuanGoodsBean.getData().getSpecificationList().size() == 2) {
                                if (otherSpecPick == -1) {
                                    Toast.makeText(getApplicationContext(), "请选择完整规格", Toast.LENGTH_SHORT).show();

                                    return;
                                }
                                int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();
                                int id0 = pinTuanGoodsBean.getData().getSpecificationList().get(1).getValueList().get(otherSpecPick).getId();
                                specialId = id + "_" + id0;

                            }


                            // Only stops when both the seckill info is missing and the product
                            // list is empty; if either is present, processing continues.
                            if (pinTuanGoodsBean.getData().getSeckillInfo() == null && pinTuanGoodsBean.getData().getProductList().size() == 0) {
                                Toast.makeText(getApplicationContext(), "该商品规格没有库存!!!!!", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (specialId == null) {
                                List<CartVo> list = new ArrayList<>();
                                CartVo vo = new CartVo();
                                vo.setGoodsSpecifitionNameValue("");
                                vo.setRetailPrice(pinTuanGoodsBean.getData().getSeckillInfo().getMarketPrice() + "");
                                vo.setPrimaryPrice(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice() + "");
                                vo.setSecondaryPrice(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice() + "");
                                vo.setGoodsName(pinTuanGoodsBean.getData().getSeckillInfo().getName());
                                vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
                                vo.setGoodsId(Integer.valueOf(id));
                                vo.setProductId(pinTuanGoodsBean.getData().getProductList().get(0).getId());
                                vo.setNumber(1);
                                int goodsType = 2;
                                PintuanGuiGeActivity.this.goodsType = goodsType;
                                vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                                Log.e("==================", "onClick:===================== " + goodsType);
                                if (goodsType != 3) {
                                    vo.setPlaceType("1");
                                }
                                list.add(vo);
                                SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                                if (flag == 1) {
                                    SpUtils.putInt(getApplicationContext(), "distinction", flag);
                                }
                                SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                                if (PintuanGuiGeActivity.this.goodsType == 3) {
                                    SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                                }


                                String guige;
                                if (name2.equals("")) {
                                    guige = name1;

                                } else {
                                    guige = name1 + "/" + name2;
                                }
                                Router.newIntent(PintuanGuiGeActivity.this)
                                        .to(OrderConfirmActivity.class)
                                        .putDouble("totalPrice", Double.valueOf(pinTuanGoodsBean.getData().getSeckillInfo().getSecKillPrice()))
                                        .putString("type", "other")
                                        .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                        .putString("guige", guige)
                                        .putInt("goodsType", goodsType)
                                        .launch();
                                finish();
                                return;

                            } else {


                                // Matches the key against the product list. A match is ordered
                                // with the product's own name and with goodsType 1.
                                for (int i = 0; i < pinTuanGoodsBean.getData().getProductList().size(); i++) {
                                    String goods_specification_ids = pinTuanGoodsBean.getData().getProductList().get(i).getGoods_specification_ids();
                                    Log.e(goods_specification_ids + "=======____________", "onClick: +++++++++++666666=========" + specialId);
                                    if (specialId.equals(goods_specification_ids)) {
                                        List<CartVo> list = new ArrayList<>();
                                        CartVo vo = new CartVo();
                                        vo.setGoodsSpecifitionNameValue("");
                                        vo.setRetailPrice(pinTuanGoodsBean.getData().getProductList().get(i).getRetail_price() + "");
                                        vo.setPrimaryPrice(pinTuanGoodsBean.getData().getProductList().get(i).getPrimaryPrice() + "");
                                        vo.setSecondaryPrice(pinTuanGoodsBean.getData().getProductList().get(i).getSecondaryPrice() + "");
                                        vo.setGoodsName(pinTuanGoodsBean.getData().getProductList().get(i).getGoods_name());
                                        vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
                                        vo.setGoodsId(Integer.valueOf(id));
                                        vo.setProductId(pinTuanGoodsBean.getData().getProductList().get(i).getId());
                                        vo.setNumber(1);
                                        int goodsType = 1;
                                        PintuanGuiGeActivity.this.goodsType = goodsType;
                                        vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                                        Log.e("==================", "onClick:===================== " + goodsType);
                                        if (goodsType != 3) {
                                            vo.setPlaceType("1");
                                        }


                                        list.add(vo);
                                        SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                                        if (flag == 1) {
                                            SpUtils.putInt(getApplicationContext(), "distinction", flag);
                                        }
                                        SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                                        if (PintuanGuiGeActivity.this.goodsType == 3) {
                                            SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                                        }


                                        String guige;
                                        if (name2.equals("")) {
                                            guige = name1;

                                        } else {
                                            guige = name1 + "/" + name2;
                                        }
                                        Log.e("+++++++++======", "onClick: _____________" + guige);
                                        // Total price follows the member level: the retail,
                                        // primary or secondary price stored on the CartVo, times
                                        // its quantity of 1. For example, a general distributor
                                        // with a secondary price of "70" gives 70.0, and an
                                        // unmatched level gives 0.
                                        double price = 0;
                                        UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                        switch (userInfo.getLevelName()) {
                                            case "普通会员":
                                                price = Double.valueOf(vo.getRetailPrice());
                                                break;
                                            case "分经销商":
                                                price = Double.valueOf(vo.getPrimaryPrice());
                                                break;
                                            case "总经销商":
                                                price = Double.valueOf(vo.getSecondaryPrice());
                                                break;
                                        }
                                        // Clears "pintuan" once more after the conditional write
                                        // above.
                                        SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                                        double mul = DecimalUtil.mul(price, vo.getNumber());
                                        Router.newIntent(PintuanGuiGeActivity.this)
                                                .to(OrderConfirmActivity.class)
                                                .putDouble("totalPrice", mul)
                                                .putString("type", "other")
                                                .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                                .putString("goodsId", id)
                                                .putString("guige", guige)
                                                .putInt("goodsType", goodsType)
                                                .launch();
                                        finish();
                                        return;
                                    }
                                }


                            }


                        }
                    }
                }
                // The group stage: reached directly for goodsType values other than 1 and 2, or
                // after an earlier stage found no product.
                Log.e("=================", "onClick: _____________GGGGGGGGGGG" + goodsType);

                // Picks are re-read here because the earlier stages may have been skipped.
                firstSpecPick = guigeAdapter.firstSpecPick;
                otherSpecPick = guigeAdapter.otherSpecPick;
                if (firstSpecPick == -1 && pinTuanGoodsBean.getData().getSpecificationList().size() > 0) {
                    Toast.makeText(getApplicationContext(), "请先选择规格", Toast.LENGTH_SHORT).show();
                    return;
                }
                Log.e(firstSpecPick + "======8888888888", otherSpecPick + "-----setData: " + pinTuanGoodsBean.getData().getSpecificationList().size());
                // For a single group the key is the value id alone, as in the earlier stages.
                if (pinTuanGoodsBean.getData().getSpecificationList().size() == 1) {
                    int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();

                    specialId = id + "";
                    if (firstSpecPick == -1) {
                        Toast.makeText(getApplicationContext(), "请选择完整规格", Toast.LENGTH_SHORT).show();

                        return;
                    }


                    Log.e("================", "onClick:------------------- ");
                } else if (pinTuanGoodsBean.getData().getSpecificationList().size() == 2) {
                    if (otherSpecPick == -1) {
                        Toast.makeText(getApplicationContext(), "请选择完整规格", Toast.LENGTH_SHORT).show();

                        return;
                    }
                    int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(firstSpecPick).getId();
                    int id0 = pinTuanGoodsBean.getData().getSpecificationList().get(1).getValueList().get(otherSpecPick).getId();
                    specialId = id + "_" + id0;

                }
                // Needs group info with at least one group product; otherwise the handler shows
                // the out-of-stock toast at the end and stops.
                if (pinTuanGoodsBean.getData().getGoodsGroupInfo() != null && pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size() != 0) {

                    Log.e("---------------" + specialId, "onClick: ___________________________==========1199999991uuuuuuuuuu" + pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size());

                    // With a key, the first group product whose ids match is ordered; with no key,
                    // the first group product is ordered at once, because that branch always
                    // returns.
                    for (int i = 0; i < pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size(); i++) {
                        String goods_specification_ids = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getGoodsSpecificationIds();
                        Log.e(specialId + "==============" + pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size(), "setData:—————————————————————————— " + goods_specification_ids);
                        if (specialId != null) {
                            if (specialId.equals(goods_specification_ids)) {
                                Log.e("===============", "onClick: ===+++++++++++" + pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getRetailPrice());
                                List<CartVo> list = new ArrayList<>();
                                CartVo vo = new CartVo();
                                vo.setGoodsSpecifitionNameValue("");
                                vo.setRetailPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getRetailPrice() + "");
                                vo.setPrimaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getPrimaryPrice() + "");
                                vo.setSecondaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getSecondaryPrice() + "");
                                vo.setGoodsName(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getGoodsName());
                                vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getList_pic_url());
                                // Goods id comes from the id field and product id is the group
                                // product id parsed as an integer, so both must be decimal
                                // strings.
                                vo.setGoodsId(Integer.valueOf(id));
                                vo.setProductId(Integer.valueOf(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getId()));
                                vo.setNumber(1);
                                vo.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
                                vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                                Log.e("==================", "onClick:===================== " + goodsType);
                                // For goodsType 3 the item is marked placeType "2" and the goods
                                // id is saved under "sendID". The group id comes from the intent
                                // when flag is 1, otherwise from the server. Every other type gets
                                // placeType "1".
                                int groupId = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupId();
                                if (goodsType == 3) {
                                    vo.setPlaceType("2");
                                    SpUtils66.putString(getApplicationContext(), "sendID", id);
                                    Log.d("flag", "onClick: " + id);
                                    if (flag == 1) {
                                        Log.e(groupId2 + "==================", "onClick:===================== " + goodsType);
                                        vo.setGroupId(groupId2);
                                    } else {
                                        vo.setGroupId(groupId);
                                    }
                                } else {
                                    vo.setPlaceType("1");
                                }
                                vo.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
                                list.add(vo);

                                SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                                if (flag == 1) {
                                    SpUtils.putInt(getApplicationContext(), "distinction", flag);
                                }
                                SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                                if (PintuanGuiGeActivity.this.goodsType == 3) {
                                    SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                                }
                                String sharePrice = "";
                                String guige;
                                if (name2.equals("")) {
                                    guige = name1;

                                } else {
                                    guige = name1 + "/" + name2;
                                }
                                // Stores the group product's primary price as the share price in
                                // SpUtils_WW.
                                sharePrice = String.valueOf(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getPrimaryPrice());
                                SpUtils_WW.putString(getApplicationContext(), "share_price", sharePrice);
                                // Always joins with "/", so a product with one group stores a
                                // value like "Red/" under "guige" in SpUtils_6666, unlike the
                                // guige extra.
                                String guige1 = name1 + "/" + name2;
                                SpUtils_6666.putString(getApplicationContext(), "guige", guige1);

                                Log.e("+++++++============", "onClick: +==============" + id);
                                // totalPrice is the group product's primary price, passed as a
                                // double without parsing, together with grid.
                                Router.newIntent(PintuanGuiGeActivity.this)
                                        .to(OrderConfirmActivity.class)
                                        .putDouble("totalPrice", pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getPrimaryPrice())
                                        .putString("type", "other")
                                        .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                        .putInt("goodsType", goodsType)
                                        .putInt("grid", gRid)
                                        .putString("guige", guige)
                                        .launch();
                                // Marks that a group product was matched.
                                flag1 = true;
                                finish();
                                return;
                            } else {
                                // On the last entry with no match, and with flag1 still false,
                                // shows the not-bound toast; the handler then ends without
                                // leaving.
                                if (i == pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size() - 1) {
                                    if (!flag1) {
                                        Toast.makeText(getApplicationContext(), "该产品未绑定", Toast.LENGTH_SHORT).show();
                                    }


                                }

                            }
                        } else {
                            // No-key group order: same item fields as a match, but without the
                            // "sendID", share-price or "guige" preferences, and without the guige
                            // extra.
                            Log.e("---------------", "onClick: ___________________________==========222222222");
                            List<CartVo> list = new ArrayList<>();
                            CartVo vo = new CartVo();
                            vo.setGoodsSpecifitionNameValue("");
                            vo.setRetailPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getRetailPrice() + "");
                            vo.setPrimaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getPrimaryPrice() + "");
                            vo.setSecondaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getSecondaryPrice() + "");
                            vo.setGoodsName(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getGoodsName());
                            vo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getList_pic_url());
                            vo.setGoodsId(Integer.valueOf(id));
                            vo.setProductId(Integer.valueOf(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getId()));
                            vo.setGoodsType(PintuanGuiGeActivity.this.goodsType);
                            Log.e("==========99========", "onClick:===================== " + goodsType);

                            vo.setNumber(1);
                            vo.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
                            int groupId = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupId();
                            if (goodsType == 3) {
                                vo.setPlaceType("2");
                                if (flag != 1) {
                                    vo.setGroupId(groupId);
                                } else {
                                    Log.e(groupId2 + "==================", "onClick:===================== " + goodsType);
                                    vo.setGroupId(groupId2);
                                }
                            } else {
                                vo.setPlaceType("1");
                            }
                            vo.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());

                            list.add(vo);
                            SpUtils.deleteInt(getApplicationContext(), "distinction", 0);
                            if (flag == 1) {
                                SpUtils.putInt(getApplicationContext(), "distinction", flag);
                            }
                            SpUtils.deleteString(getApplicationContext(), "pintuan", "");
                            if (PintuanGuiGeActivity.this.goodsType == 3) {
                                SpUtils.putString(getApplicationContext(), "pintuan", "pt");
                            }


                            Log.e("------2222-------", "onClick: ==============");
                            Log.e(name1 + "-------------", "onClick: ==============" + name2);
                            Router.newIntent(PintuanGuiGeActivity.this)
                                    .to(OrderConfirmActivity.class)
                                    .putDouble("totalPrice", pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(i).getPrimaryPrice())
                                    .putString("type", "other")
                                    .putParcelableArrayList("data", (ArrayList<? extends Parcelable>) list)
                                    .putInt("goodsType", goodsType)
                                    .putInt("grid", gRid)
                                    .launch();

                            finish();
                            return;
                        }
                    }
                } else {
                    // Group info missing or its product list empty: toast and stop.
                    Toast.makeText(getApplicationContext(), "该商品规格没有库存66", Toast.LENGTH_SHORT).show();
                    return;
                }


            }
        });
    }


    /**
     * Set only on the seckill match path from the product's totalNum and forwarded as the
     * "jugmentnum" extra.
     */
    private boolean jugmentnum;

    private void launch() {

    }

    /**
     * Creates the adapter from the response and listens for value picks. Each pick records the
     * index and name by group, recomputes the price key and shows the matching price. The same
     * lists are searched as on confirm: group products for types other than 1 and 2, the product
     * list otherwise.
     */
    private void setData(final PinTuanGoodsBean pinTuanGoodsBean) {
        guigeAdapter = new GuigeAdapter(this, pinTuanGoodsBean);
        gv_guige.setAdapter(guigeAdapter);
        guigeAdapter.setOnclickIt(new GuigeAdapter.AddClickListerner() {
            @Override
            public void addClick(int position, int i, String type) {
                // i is the group index: 0 is the first group and anything else is treated as the
                // second.
                if (i == 0) {
                    position1 = position;
                } else {
                    position2 = position;
                }
                Log.e("++++++++=============", "addClick:+++++++===== " + goodsType);
                int a;
                int b;
                double price = 0;
                // Types other than 1 and 2 price from the group product list's retail price; types
                // 1 and 2 price from the product list.
                if (goodsType != 2 && goodsType != 1) {

                    // With a single group the key is the picked value id; position1 is the index
                    // just reported when i is 0.
                    if (pinTuanGoodsBean.getData().getSpecificationList().size() == 1) {
                        int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(position1).getId();
                        specialIdNN = id + "";

                    } else if (pinTuanGoodsBean.getData().getSpecificationList().size() == 2) {
                        // Unpicked groups become -1 in the key, so the lookup below finds nothing
                        // until both groups are picked.
                        if (position1 == -1) {
                            a = -1;

                        } else {
                            a = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(position1).getId();
                        }
                        if (position2 == -1) {
                            b = -1;
                        } else {
                            b = pinTuanGoodsBean.getData().getSpecificationList().get(1).getValueList().get(position2).getId();

                        }
                        specialIdNN = a + "_" + b;

                    }

                    // Every group product with a matching key sets the price text, so the last
                    // match wins; with no match the text keeps its previous value.
                    for (int j = 0; j < pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size(); j++) {
                        String goods_specification_ids = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(j).getGoodsSpecificationIds();
                        Log.e(specialIdNN + "=================", "addClick==============: " + goods_specification_ids);
                        if (specialIdNN.equals(goods_specification_ids)) {
                            price = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(j).getRetailPrice();
                            tv_first_money.setText("¥" + price);

                        }
                    }


                } else {
                    if (pinTuanGoodsBean.getData().getSpecificationList().size() == 1) {
                        int id = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(position1).getId();
                        specialIdNN = id + "";

                    } else if (pinTuanGoodsBean.getData().getSpecificationList().size() == 2) {
                        if (position1 == -1) {
                            a = -1;

                        } else {
                            a = pinTuanGoodsBean.getData().getSpecificationList().get(0).getValueList().get(position1).getId();
                        }
                        if (position2 == -1) {
                            b = -1;
                        } else {
                            b = pinTuanGoodsBean.getData().getSpecificationList().get(1).getValueList().get(position2).getId();

                        }
                        specialIdNN = a + "_" + b;

                    }

                    // The same key lookup over the product list. goodsType 1 then swaps in the
                    // member-level price, and goodsType 2 shows the retail price.
                    for (int j = 0; j < pinTuanGoodsBean.getData().getProductList().size(); j++) {
                        String goods_specification_ids = pinTuanGoodsBean.getData().getProductList().get(j).getGoods_specification_ids();
                        Log.e(specialIdNN + "=================", "addClick==============: " + goods_specification_ids);
                        if (specialIdNN.equals(goods_specification_ids)) {
                            price = pinTuanGoodsBean.getData().getProductList().get(j).getRetail_price();
                            if (goodsType == 1) {
                                double price2 = 0;
                                UserInfo userInfo = UserManager.getInstance().getUserInfo();
                                Log.e("_______uudd________", "onResponse: ____________" + userInfo.getLevelName());
                                // Same level rule as the initial display, but using the matched
                                // product's prices; an unmatched level shows "¥0.0".
                                switch (userInfo.getLevelName()) {
                                    case "普通会员":
                                        price2 = Double.valueOf(pinTuanGoodsBean.getData().getProductList().get(j).getRetail_price());
                                        break;
                                    case "分经销商":
                                        price2 = Double.valueOf(pinTuanGoodsBean.getData().getProductList().get(j).getPrimaryPrice());
                                        break;
                                    case "总经销商":
                                        price2 = Double.valueOf(pinTuanGoodsBean.getData().getProductList().get(j).getSecondaryPrice());
                                        break;
                                }


                                Log.e("_______uuwwdd________", price2 + "onResponse: ____________" + userInfo.getLevelName());
                                double mul = DecimalUtil.mul(price2, 1);

                                tv_first_money.setText("¥" + mul);
                            } else {
                                tv_first_money.setText("¥" + price);
                            }
                        }
                    }


                }


                // The name is stored after the price update; it is not used by the lookup.
                if (i == 0) {
                    name1 = type;
                } else {
                    name2 = type;
                }
                Log.e(name1 + "------6666-------", "onClick: ==============" + name2);

                // Always shows both names with "/", so after only a first pick of "Red" the label
                // reads "Red/".
                tv_guige_pin_jie.setText(name1 + "/" + name2);
            }
        });

    }


}
