/*
 * Shows one order's detail screen: on each resume it reads the order id from the launching intent
 * and asks the presenter to load it, and the presenter answers through onLoadOrderDetailSuccess,
 * onCancelOrderSuccess and onConfirmOrderSuccess. The load callback fills the header, shipping,
 * goods, address, price and coupon views, and it picks which action buttons show from the order
 * status. Button clicks either call back into the presenter to cancel or confirm receipt, or open
 * other screens with order data taken from the last load, so those actions assume a load has
 * succeeded. Tapping a goods row queries the group-goods detail endpoint directly with Retrofit
 * and opens a detail screen chosen by the returned type.
 */
package com.mimeria.android.ui.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.adaptor.OnItemClickListener;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.adapter.AcceptAdapter;
import com.mimeria.android.adapter.OrderGoodsAdapter;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.contract.OrderDetailContract;
import com.mimeria.android.http.ApiService;
import com.mimeria.android.present.OrderDetailPresenter;
import com.mimeria.android.ui.activity.home.GoodsDetailActivity;
import com.mimeria.android.ui.activity.mine.DrawBackActivity;
import com.mimeria.android.ui.activity.pintuan.PPintuanDetailActivity;
import com.mimeria.android.ui.activity.pintuan.SeckillDetailActivity;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.vo.Accept;
import com.mimeria.android.vo.CouponVo;
import com.mimeria.android.vo.OrderGoodsVo;
import com.mimeria.android.vo.OrderInfoVo;
import com.mimeria.android.vo.OrderObjectVo;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class OrderDetailActivity extends XActivity<OrderDetailContract.IOrderDetailPresenter> implements OrderDetailContract.IOrderDetailView {

    /**
     * Sets the fixed title and makes the toolbar's navigation button pass this activity to
     * ActivityController.removeActivity; the null check covers a screen with no toolbar.
     */
    @Override
    protected void bindEvent() {
        title.setText("订单详情");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((v -> ActivityController.removeActivity(activity)));
        }
    }

    /**
     * Re-reads orderId and isComment from the intent on every resume, so a reload always uses the
     * launching id rather than the one onLoadOrderDetailSuccess stored; isComment defaults to true
     * when the extra is absent.
     */
    @Override
    public void onResume() {
        super.onResume();

        orderId = getIntent().getIntExtra("orderId", 0);
        isComment = getIntent().getBooleanExtra("isComment", true);
        Log.e("________________", "onResume: ++++++++===============" + orderId);
        // canRefresh turns false once a screen returns RESULT_OK with data, which stops this
        // reload, so the evaluate state taken from that result is not overwritten by a fresh load
        // that uses the intent's isComment.
        if (canRefresh) getP().onLoadOrderDetail(orderId);

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_order_detail;
    }

    @Override
    protected OrderDetailContract.IOrderDetailPresenter newP() {
        return new OrderDetailPresenter();
    }
    /**
     * Fetches the goods' purchase type with the cached token and the id, then opens the matching
     * detail screen for the goods at pos in orderGoodsVoList. The call is asynchronous, so pos
     * indexes the adapter's list as it stands when the response arrives.
     */
    private void createNet(int id,final int pos){
        // A new Retrofit instance with a Gson converter is built on every tap, and the JSON body
        // is parsed into PinTuanGoodsBean.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://api.example/wine-framework/api/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        ApiService apiService = retrofit.create(ApiService.class);
        Call<PinTuanGoodsBean> call = apiService.onLoadGroupGoodsDetail(AppUtils.getCacheToken(), "" + id);
        call.enqueue(new Callback<PinTuanGoodsBean>() {
            @Override
            public void onResponse(Call<PinTuanGoodsBean> call, Response<PinTuanGoodsBean> response) {
                // A response without a body, data or info opens no screen.
                if (response.body() == null || response.body().getData() == null
                        || response.body().getData().getInfo() == null) {
                    return;
                }

                // 1 opens GoodsDetailActivity, 2 opens SeckillDetailActivity, and any other value,
                // say 3 or 0, opens PPintuanDetailActivity; each screen gets the row's goods id as
                // the string extra "id".
                int tempType=response.body().getData().getInfo().getType();
                Log.e("__________________", "onResponse:_____________MM== "+tempType);
                // type	number	购物类型（1 普通商品、2 秒杀商品、其他 拼团商品）
                if (tempType==1){
                    Router.newIntent(activity).to(GoodsDetailActivity.class).putString("id", orderGoodsVoList.get(pos).getGoodsId() + "").launch();
                }else if (tempType==2){
                    Router.newIntent(activity).to(SeckillDetailActivity.class).putString("id", orderGoodsVoList.get(pos).getGoodsId() + "").launch();
                }else {
                    Router.newIntent(activity).to(PPintuanDetailActivity.class).putString("id", orderGoodsVoList.get(pos).getGoodsId() + "").launch();
                }




            }

            // Failures are only logged, so no screen opens and the user gets no message.
            @Override
            public void onFailure(Call<PinTuanGoodsBean> call, Throwable t) {
                Log.e("==========", "onResponse:0000000----------"+t.toString());

            }
        });
    }

    /**
     * Reads showPay once, defaulting to false, and wires both lists. Each adapter is handed this
     * activity's own list object, so later updates must clear and refill acceptList and
     * orderGoodsVoList in place and then notify the adapter, not replace the lists.
     */
    @SuppressLint("SetTextI18n")
    @Override
    protected void initData(Bundle savedInstanceState) {
        showPay = getIntent().getBooleanExtra("showPay", false);
        acceptAdapter = new AcceptAdapter(getContext(), acceptList);
        acceptRecyclerView.setAdapter(acceptAdapter);
        acceptRecyclerView.setNestedScrollingEnabled(false);
        acceptRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        orderGoodsAdapter = new OrderGoodsAdapter(getContext(), orderGoodsVoList);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(orderGoodsAdapter);
        orderGoodsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position, Object obj) {
                // The goods id comes from orderGoodsVos, the list from the last load, while
                // createNet later finds the row through orderGoodsVoList by position; both are
                // filled from the same vo.getOrderGoods() result.
                createNet(orderGoodsVos.get(position).getGoodsId(),position);

            }
        });

        // This one dialog builder is created once here and reused by every confirm-receipt tap.
        dialog = DialogManager.getInstance().createCancelConfirmDialog(getContext());

    }

    /**
     * Every clickable button routes here. Drawback, pay and evaluate read orderInfo, orderGoods or
     * actualPrice1, which only hold data after onLoadOrderDetailSuccess has run.
     */
    @OnClick({R.id.drawback, R.id.cancelOrder, R.id.pay, R.id.confirm, R.id.shippingInfoBtn, R.id.evaluate})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.drawback:
                // Passes the order's status, its paid and goods prices and its goods list to the
                // refund screen, then finishes this screen, so going back from the refund screen
                // does not return here.
                Router.newIntent(this).to(DrawBackActivity.class)
                        .putInt("orderId", orderId)
                        .putInt("order_state", orderInfo.getOrder_status())
                        .putDouble("actualPrice", orderInfo.getActualPrice())
                        .putDouble("goodsPrice", orderInfo.getGoods_price())
                        .putParcelableArrayList("data", orderGoods)
                        .launch();
                finish();
                break;
            case R.id.cancelOrder:
                // Only sends the request; the screen changes later in onCancelOrderSuccess.
                getP().onCancelOrder(orderId);
                break;
            case R.id.pay:
                // Sends the paid amount stored by the last load as order_price, then closes this
                // screen.
                Router.newIntent(this).to(OrderPayActivity.class)
                        .putInt("order_id", orderId)
                        .putDouble("order_price", actualPrice1)
                        .launch();
                finish();
                break;
            case R.id.shippingInfoBtn:
                // Toggles the shipping track list and swaps the button label to match the new
                // state.
                if (acceptRecyclerView.getVisibility() == View.VISIBLE) {
                    shippingInfoBtn.setText("展开");
                    acceptRecyclerView.setVisibility(View.GONE);
                } else {
                    shippingInfoBtn.setText("收起");
                    acceptRecyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.confirm:
                // The lambda sends the confirm-receipt request and then dismisses the shared
                // dialog; the screen updates in onConfirmOrderSuccess.
                DialogManager.getInstance().showCancelConfirmDialog(dialog, getContext(), "确认已收货？", view -> {
                    getP().onConfirmOrder(orderId);
                    dialog.dismiss();
                });
                break;
            case R.id.evaluate:
                // Opens the comment screen with request code 99; onActivityResult reads isComment
                // back from its result.
                Router.newIntent(this).to(OrderCommentActivity.class)
                        .putInt("orderId", orderId)
                        .putParcelableArrayList("data", orderGoods)
                        .requestCode(99)
                        .launch();
                break;
        }

    }

    /**
     * Applies a loaded order in a fixed order. The pay button first follows showPay, then a null
     * vo or null order info returns early and leaves the rest of the screen as it was. Otherwise
     * it stores the order id and paid amount used by the buttons, refreshes shipping, picks the
     * buttons by status, and refills the goods list and coupon line.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void onLoadOrderDetailSuccess(OrderObjectVo vo) {
        if (showPay) {
            pay.setVisibility(View.VISIBLE);
        } else {
            pay.setVisibility(View.GONE);
        }
        Log.e("+++++++++++++", "onLoadOrderDetailSuccess:============= " + vo);
        if (vo == null) {
            return;
        }

        orderInfo = vo.getOrderInfo();
        orderGoodsVos =vo.getOrderGoods();
        ArrayList<CouponVo> couponVo=vo.getCouponVo();
        if (orderInfo == null) {
            return;
        }
        // Replaces the intent's id with the server's id; cancel, confirm, pay and refund use this
        // value until the next onResume re-reads the intent.
        orderId = orderInfo.getId();
        actualPrice1 = orderInfo.getActualPrice();

        confirmTime.setText("下单时间 : " + orderInfo.getAdd_time());
        orderSn.setText("订单编号 : " + orderInfo.getOrderSn());
        actualPrice.setText("¥" + PriceUtil.formatPrice(actualPrice1 + ""));

        // The shipping company and number are only made visible here; the only place that hides
        // them is the refund-text check below.
        if (!StringUtil.Empty.check(orderInfo.getShippingName())) {
            shippingName.setVisibility(View.VISIBLE);
            shippingName.setText("物流公司: " + orderInfo.getShippingName());
        }

        if (!StringUtil.Empty.check(orderInfo.getShippingNo())) {
            shippingNo.setVisibility(View.VISIBLE);
            shippingNo.setText("物流单号: " + orderInfo.getShippingNo());
        }
        // Refills the shipping list in place. A null or empty list hides the header and toggle
        // button, but acceptRecyclerView's own visibility is left to the toggle.
        acceptList.clear();
        List<Accept> shippingList = vo.getShippingList();
        if (shippingList != null && shippingList.size() > 0) {
            acceptList.addAll(shippingList);
            shippingInfo.setVisibility(View.VISIBLE);
            shippingInfoBtn.setVisibility(View.VISIBLE);
        } else {
            shippingInfo.setVisibility(View.GONE);
            shippingInfoBtn.setVisibility(View.GONE);
        }
        acceptAdapter.notifyDataSetChanged();

        // Each listed status sets all five action buttons. For example, 300 shows only drawback
        // and confirm, and 301 shows only evaluate, and only while isComment is true. Any status
        // not listed leaves the buttons as they were, with pay following showPay from above.
        switch (orderInfo.getOrder_status()) {
            case 0:
                cancelOrder.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                drawback.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                break;
            case 300:
                pay.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                drawback.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.VISIBLE);
                evaluate.setVisibility(View.GONE);
                break;
            case 301:
                pay.setVisibility(View.GONE);
                cancelOrder.setVisibility(View.GONE);
                drawback.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                if (isComment == true) {
                    evaluate.setVisibility(View.VISIBLE);
                } else {
                    evaluate.setVisibility(View.GONE);
                }
                break;
            case 601:
                cancelOrder.setVisibility(View.VISIBLE);
                pay.setVisibility(View.VISIBLE);
                drawback.setVisibility(View.GONE);
                confirm.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                break;
            case 201:
                cancelOrder.setVisibility(View.GONE);
                pay.setVisibility(View.GONE);
                drawback.setVisibility(View.VISIBLE);
                confirm.setVisibility(View.GONE);
                evaluate.setVisibility(View.GONE);
                break;
        }

        payStatus.setText(orderInfo.getOrder_status_text());

        // A status text of 已退款 hides every shipping view, overriding what was shown above.
        if ("已退款".equals(orderInfo.getOrder_status_text())) {
            shippingName.setVisibility(View.GONE);
            shippingNo.setVisibility(View.GONE);
            shippingInfo.setVisibility(View.GONE);
            shippingInfoBtn.setVisibility(View.GONE);
            acceptRecyclerView.setVisibility(View.GONE);
        }

        // orderGoods keeps the server's list for the refund and comment screens, while the
        // adapter's list is refilled in place.
        orderGoodsVoList.clear();
        orderGoods = vo.getOrderGoods();
        if (orderGoods != null && orderGoods.size() > 0) orderGoodsVoList.addAll(orderGoods);
        orderGoodsAdapter.notifyDataSetChanged();

        consignee.setText(orderInfo.getConsignee());
        mobile.setText(orderInfo.getMobile());
        address.setText(orderInfo.getProvince() + " " + orderInfo.getCity() + " " + orderInfo.getDistrict() + " " + orderInfo.getAddress());
        orderPrice.setText("商品合计: ¥" + PriceUtil.formatPrice((orderInfo.getGoods_price() + "")));
        freightPrice.setText("运费:              ¥" + PriceUtil.formatPrice(orderInfo.getFreightPrice() + ""));
        tvActualPrice1.setText("实付:              ¥" + PriceUtil.formatPrice(orderInfo.getActualPrice() + ""));
        // Only one or two coupons are shown, joined with a comma: coupon names A and B give "A,B".
        // A null list, zero coupons or three or more leave coupon_name untouched.
        if (couponVo !=null && couponVo.size()==1){
            coupon_name.setVisibility(View.VISIBLE);
            coupon_name.setText("优惠券:               "+couponVo.get(0).getName());
        }else if (couponVo !=null && couponVo.size()==2){
            coupon_name.setVisibility(View.VISIBLE);
            coupon_name.setText("优惠券:               "+couponVo.get(0).getName()+","+couponVo.get(1).getName());
        }
    }

    /**
     * Updates the screen locally without reloading: sets the status label and hides all five
     * action buttons.
     */
    @Override
    public void onCancelOrderSuccess(String result) {
        payStatus.setText("已取消");
        pay.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        drawback.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
    }

    /**
     * The same local update as a cancel, but with the completed label; the order is not reloaded.
     */
    @Override
    public void onConfirmOrderSuccess(String result) {
        payStatus.setText("交易完成");
        pay.setVisibility(View.GONE);
        cancelOrder.setVisibility(View.GONE);
        drawback.setVisibility(View.GONE);
        confirm.setVisibility(View.GONE);
        evaluate.setVisibility(View.GONE);
    }

    /**
     * Created in initData and reused for each confirm-receipt prompt.
     */
    private Pop.Builder dialog;
    private OrderInfoVo orderInfo;
    /**
     * The server's goods list from the last load, sent to the refund and comment screens.
     */
    private ArrayList<OrderGoodsVo> orderGoods;
    /**
     * The same server list, read by the goods row click for the goods id.
     */
    private ArrayList<OrderGoodsVo> orderGoodsVos;
    private ArrayList<CouponVo> couponVo;
    /**
     * Comes from the intent on each resume or from a RESULT_OK result, and it gates the evaluate
     * button for status 301.
     */
    private boolean isComment;
    /**
     * Starts as the intent extra, or 0 if that is absent, and is then set from the loaded order.
     */
    private int orderId;
    /**
     * The paid amount from the last load, sent to the pay screen.
     */
    private double actualPrice1;
    private boolean showPay = false;
    private OrderGoodsAdapter orderGoodsAdapter;
    private AcceptAdapter acceptAdapter;
    /**
     * Both lists are owned here and shared with their adapters, so they are only cleared and
     * refilled, never reassigned.
     */
    private List<Accept> acceptList = new ArrayList<>();
    private List<OrderGoodsVo> orderGoodsVoList = new ArrayList<>();
    /**
     * The views below are assigned and cleared by OrderDetailActivity_ViewBinding.
     */
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.mobile)
    TextView mobile;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.payStatus)
    TextView payStatus;
    @BindView(R.id.orderSn)
    TextView orderSn;
    @BindView(R.id.coupon_name)
    TextView coupon_name;
    @BindView(R.id.confirmTime)
    TextView confirmTime;
    @BindView(R.id.consignee)
    TextView consignee;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.orderPrice)
    TextView orderPrice;
    @BindView(R.id.actualPrice1)
    TextView tvActualPrice1;
    @BindView(R.id.actualPrice)
    TextView actualPrice;
    @BindView(R.id.freightPrice)
    TextView freightPrice;
    @BindView(R.id.cancelOrder)
    TextView cancelOrder;
    @BindView(R.id.pay)
    TextView pay;
    @BindView(R.id.drawback)
    TextView drawback;
    @BindView(R.id.confirm)
    TextView confirm;
    @BindView(R.id.evaluate)
    TextView evaluate;
    @BindView(R.id.shippingName)
    TextView shippingName;
    @BindView(R.id.shippingNo)
    TextView shippingNo;
    @BindView(R.id.shippingInfo)
    TextView shippingInfo;
    @BindView(R.id.shippingInfoBtn)
    TextView shippingInfoBtn;
    @BindView(R.id.acceptRecyclerView)
    RecyclerView acceptRecyclerView;
    /**
     * Starts true and is set false by onActivityResult. Nothing shown sets it back, so once it is
     * false, later resumes skip the reload.
     */
    private boolean canRefresh = true;

    /**
     * Handles any request code. A RESULT_OK result with data stops later reloads and takes
     * isComment from the result, defaulting to true; false hides evaluate at once.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK && data != null) {
            canRefresh = false;
            isComment = data.getBooleanExtra("isComment", true);
            if(!isComment) evaluate.setVisibility(View.GONE);
        }
    }
}
