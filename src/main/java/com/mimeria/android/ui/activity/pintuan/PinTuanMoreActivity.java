/*
 * Shows the open group-buy teams for one goods item in a list and lets the user act on one.
 * onCreate reads the goods id from the intent and enqueues two independent requests to the same
 * group-goods detail endpoint. The createNet response goes straight to setFillData to build the
 * list. The createNet6 response is only kept in the pinTuanGoodsBean field, which launch and
 * onGetQrCodeSuccess read later. A tapped team either asks the presenter for a share QR code, goes
 * straight to order confirmation through launch, or opens the specification picker first.
 */
package com.mimeria.android.ui.activity.pintuan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.PintuanAllAdapter;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.contract.GoodsDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.GoodsDetailPresenter;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.fragment.GoodsShareFragment88;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.SpUtils66;
import com.mimeria.android.utils.SpUtils_PT_NO;
import com.mimeria.android.utils.SpUtils_WW;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.CartObject;
import com.mimeria.android.vo.CartVo;
import com.mimeria.android.vo.GoodsDetailVo;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class PinTuanMoreActivity extends XActivity<GoodsDetailContract.IGoodsDetailPresenter> implements GoodsDetailContract.IGoodsDetailView{

    /**
     * Set only in the createNet6 callback and null until then; launch and onGetQrCodeSuccess show
     * a toast instead of acting while it or its data is null.
     */
    private PinTuanGoodsBean pinTuanGoodsBean;
    private ListView lv_pintuan_list_all;
    private ImageView iv_exist;
    /**
     * Goods id parsed from the "id" extra; launch copies it into the cart item and stores it under
     * "sendID".
     */
    private int id;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Clears the window background, so any area the layout leaves uncovered shows through.
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        setContentView(R.layout.activity_more_pintuan_team);

        lv_pintuan_list_all = findViewById(R.id.lv_pintuan_list_all);
        iv_exist = findViewById(R.id.iv_exist);

        // The "id" extra must be a decimal integer string; Integer.valueOf throws
        // NumberFormatException when it is missing or not numeric, ending onCreate.
        String ID = getIntent().getStringExtra("id");
        id = Integer.valueOf(ID);

        setListen();

        // Both calls are asynchronous, so either may finish first, and the list can already be
        // shown while the pinTuanGoodsBean field is still null.
        createNet();
        createNet6();
        shareWX();
    }

    /**
     * Fetches the same detail as createNet, but sends the parsed numeric id back as text and keeps
     * the body in the shared field; a null body is still written to the field before the early
     * return.
     */
    private void createNet6() {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService wineService = retrofit.create(ApiService.class);
        Call<PinTuanGoodsBean> call = wineService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(), "" + id);
        Log.e("=====================", "createNet6:======= " + id);
        call.enqueue(new retrofit2.Callback<PinTuanGoodsBean>() {
            @Override
            public void onResponse(Call<PinTuanGoodsBean> call, Response<PinTuanGoodsBean> response) {
                Log.e("=====================", "onResponse: ++++++++++++rrrrrrrrrrrrrrr");
                pinTuanGoodsBean = response.body();
                if (pinTuanGoodsBean == null) {
                    return;
                }
                Log.e("+++++++++++++++++", "onResponse: ================____________"+pinTuanGoodsBean.getData());
                if(pinTuanGoodsBean.getData() ==null){
                    return;
                }
                pinTuanGoodsBean.getData().getGoodsGroupInfo();

            }
            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                Log.e("==========", "onResponse:0000000----------"+t.toString());
            }
        });
    }

    /**
     * presenter
     */
    @Override
    protected GoodsDetailContract.IGoodsDetailPresenter newP() {
        // The presenter whose onGetQrCode2 result comes back through onGetQrCodeSuccess.
        return new GoodsDetailPresenter();
    }
    @Override
    protected int getLayoutId() {
        return 0;
    }
    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    private Pop.Builder dialog;
    private Pop.Builder shareDialog;
    private GoodsShareFragment88 goodsShareFragment;

    /**
     * Builds the confirm dialog, the full-screen share popup and the share fragment up front;
     * goodsShareFragment must exist before onGetQrCodeSuccess calls init and show on it.
     */
    private void shareWX() {
        dialog = DialogManager.getInstance().createConfirmDialog(context);
        createShareDialog();
        goodsShareFragment = new GoodsShareFragment88();
    }
    public void createShareDialog() {
        shareDialog = new Pop.Builder(context)
                .setPopViewById(R.layout.mimeria_fragment_goods_detail_share)
                .setFullScreen(true)
                .setObscuration(0.5f, AppUtils.getSystemColor(context, R.color.color_000000))
                .setGravity(Gravity.CENTER)
                .builder();
    }

    private void setListen() {
        iv_exist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Loads the detail using the raw "id" extra and fills the list only when the body, its data,
     * the group info and its group list are all non-null; if any is missing, no adapter is set.
     */
    private void createNet() {
        String ID = getIntent().getStringExtra("id");
        Log.e("===========", "createNet:=========== "+ID);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://shop.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService wineService = retrofit.create(ApiService.class);
        Call<PinTuanGoodsBean> call = wineService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(),ID);
        call.enqueue(new retrofit2.Callback<PinTuanGoodsBean>() {
            @Override
            public void onResponse(Call<PinTuanGoodsBean> call, Response<PinTuanGoodsBean> response) {

                PinTuanGoodsBean pinTuanGoodsBean = response.body();

                Log.e("==========", "onResponse: ----------");

                if (pinTuanGoodsBean == null || pinTuanGoodsBean.getData() ==null){
                    return;
                }

                if (pinTuanGoodsBean.getData().getGoodsGroupInfo() == null){
                    return;
                }
                if(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList() != null){
                    setFillData(pinTuanGoodsBean);
                }

            }
            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                Log.e("==========", "onResponse:0000000----------"+t.toString());
            }
        });
    }
    /**
     * Binds the adapter to this response and handles taps against the same response; position i
     * indexes the group list directly, so row order must match group-list order.
     */
    private void setFillData(final PinTuanGoodsBean pinTuanGoodsBean){
        PintuanAllAdapter pintuanAdapter = new PintuanAllAdapter(PinTuanMoreActivity.this, pinTuanGoodsBean);
        lv_pintuan_list_all.setAdapter(pintuanAdapter);

        final Context context = PinTuanMoreActivity.this;
        lv_pintuan_list_all.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                Log.e("----------++++++++++++", "onItemClick: ============="+ UserManager.getInstance().getCachePromoCode());
                // Becomes the tapped entry's id and is sent as the "GRid" extra to the
                // specification picker.
                int groupId = 0;
                if(i!=-1){
                    groupId = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(i).getId();
                }
                // With groupFlag 1, the tap asks for a share QR code, passing the entry id as
                // text, the cached promo code, an empty string and 4; the result arrives in
                // onGetQrCodeSuccess.
                if (pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(i).getGroupFlag() == 1) {
                    String groupids = String.valueOf(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(i).getId());
                    getP().onGetQrCode2(groupids, UserManager.getInstance().getCachePromoCode(), "", 4);
                }else{
                    // With a null or empty specification list the order goes straight to launch;
                    // otherwise PintuanGuiGeActivity opens with the goods id, the entry's groupId,
                    // goodsType 3, the entry's id as GRid and flag 1.
                    if(pinTuanGoodsBean.getData().getSpecificationList()==null||pinTuanGoodsBean.getData().getSpecificationList().size()==0){
                        launch(i);
                    }else{
                        Intent intent = new Intent(context,PintuanGuiGeActivity.class);
                        intent.putExtra("id",pinTuanGoodsBean.getData().getInfo().getId()+"");
                        intent.putExtra("groupId", pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(i).getGroupId());
                        Log.e("==================", "onClick:=================== "+pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(i).getGroupId());
                        intent.putExtra("goodsType",3);
                        intent.putExtra("GRid",groupId);
                        intent.putExtra("flag",1);
                        context.startActivity(intent);
                    }
                }
            }
        });


    }
    /**
     * Set to 3 inside launch before the cart item and the intent read it.
     */
    private int goodsType;
    /**
     * Builds a one-item cart from the pinTuanGoodsBean field, not from the response the list was
     * built from, and opens OrderConfirmActivity with it. Position -1 takes the group info's own
     * groupId; any other position takes that group-list entry's id.
     */
    private void launch(int position){
        if(pinTuanGoodsBean == null || pinTuanGoodsBean.getData() == null){
            Toast.makeText(getApplicationContext(),"服务器繁忙请稍后再试",Toast.LENGTH_SHORT).show();
            return;
        }
        // The first bound product supplies the product id, so an empty product list stops here
        // with a toast.
        if(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().size()==0){
            Toast.makeText(getApplicationContext(),"该产品未绑定",Toast.LENGTH_LONG).show();
            return;
        }
        ArrayList<CartVo> cartVos = new ArrayList<>();
        CartVo cartVo = new CartVo();
        cartVo.setGoodsSpecifitionNameValue("");
        // The retail, primary and group prices are stored as strings; quantity is fixed at 1.
        cartVo.setRetailPrice(pinTuanGoodsBean.getData().getInfo().getRetail_price() + "");
        cartVo.setPrimaryPrice(pinTuanGoodsBean.getData().getInfo().getPrimaryPrice() + "");
        cartVo.setSecondaryPrice(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice() + "");
        cartVo.setGoodsName(pinTuanGoodsBean.getData().getInfo().getName());
        cartVo.setListPicUrl(pinTuanGoodsBean.getData().getInfo().getPrimary_pic_url());
        cartVo.setGoodsId(id);
        cartVo.setGroupNum(pinTuanGoodsBean.getData().getGoodsGroupInfo().getPersonNum());
        cartVo.setProductId(pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupProductList().get(0).getId());
        cartVo.setNumber(1);
        goodsType = 3;
        cartVo.setGoodsType(goodsType);
        int groupIds = 0;
        if(position == -1){
            groupIds =  pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupId();
        }else {
            groupIds =  pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getId();
        }
        Log.e(groupIds+"++++++++++=====", "launch: ____________"+goodsType );
        cartVo.setGroupId(groupIds);
        // Because goodsType is 3 here, this branch stores the goods id under "sendID" and uses
        // place type "2".
        if (goodsType == 3){
            SpUtils66.putString(getApplicationContext(),"sendID",""+id);
            cartVo.setPlaceType("2");
            Log.e("==================", "onClick:===================== "+goodsType);
        }else {
            cartVo.setPlaceType("1");
        }
        cartVos.add(cartVo);

        // Clears the "pt" marker first and then sets it to "pt" when goodsType is 3.
        SpUtils_PT_NO.deleteString(getApplicationContext(),"pt","");
        if (goodsType == 3){
            SpUtils_PT_NO.putString(getApplicationContext(),"pt","pt");
            Log.e("____________________", "launch:+++++++++======== "+goodsType);
        }
        // Holds the same group-list id as groupIds, except at position -1, where it stays 0; it is
        // passed as "grid".
        int groupId = 0;
        if(position!=-1){
            groupId = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupList().get(position).getId();
        }

        // Removes any stored "share_price" before the order screen opens.
        SpUtils_WW.deleteString(getApplicationContext(), "share_price", "");
        // totalPrice is the retail price of a single item, which matches the fixed quantity of 1.
        Router.newIntent(this)
                .to(OrderConfirmActivity.class)
                .putDouble("totalPrice", Double.valueOf(pinTuanGoodsBean.getData().getInfo().getRetail_price()))
                .putString("type", "other")
                .putParcelableArrayList("data", cartVos)
                .putInt("grid",groupId)
                .putInt("goodsType",goodsType)
                .launch();

    }

    /**
     * These contract callbacks are left empty; among the view callbacks here, only
     * onGetQrCodeSuccess acts.
     */
    @Override
    public void onLoadGoodsDetailSuccess(GoodsDetailVo detailObject) {

    }

    @Override
    public void onLoadGoodsRelatedSuccess(List<GoodsVo> list) {

    }

    @Override
    public void onAddCartSuccess(CartObject addCartObjects) {

    }

    @Override
    public void onLoadGoodsDetailFail() {

    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {

    }

    @Override
    public void onBuyAddSuccess() {

    }

    @Override
    public void onLoadShopCartSuccess(CartObject detailObject) {

    }

    @Override
    public void onAddOrDeleteCollectSuccess(String isCollected) {

    }
    private String qrCodeUrl;
    @Override
    public void onGetQrCodeSuccess(String qrCode) {

        // Needs the createNet6 response. It shows the share fragment in goodsDetailShareLayout2
        // with the goods info, the returned QR code and the group price, and shows a toast
        // otherwise.
        if(pinTuanGoodsBean !=null && pinTuanGoodsBean.getData()!=null) {
            PinTuanGoodsBean.DataBeanX.InfoBean goodsDetailVo = pinTuanGoodsBean.getData().getInfo();
            qrCodeUrl = qrCode;
            double groupPrice = pinTuanGoodsBean.getData().getGoodsGroupInfo().getGroupPrice();
            Log.e("===============", "onGetQrCodeSuccess:======================= 2131230983");
            goodsShareFragment.init(getSupportFragmentManager(), R.id.goodsDetailShareLayout2, goodsDetailVo, qrCodeUrl,groupPrice);

            goodsShareFragment.show();
        }else{
            Toast.makeText(getApplicationContext(),"服务器繁忙请稍后再试",Toast.LENGTH_SHORT).show();
        }
    }

}
