/*
 * Shows the amount to pay for an order and starts an app payment for it. The price and id come
 * from the intent extras set by the order list, and tapping the pay button asks the presenter to
 * prepay. On success the returned parameters go into a sorted map that is handed to WXHelper.pay.
 * The order id, the price and a flag value are cached in UserManager, the response's order id is
 * saved under the key "od", and the screen closes.
 */
package com.mimeria.android.ui.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.L;
import com.mimeria.android.R;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.contract.OrderPayContract;
import com.mimeria.android.present.OrderPayPresenter;
import com.mimeria.android.utils.SpUtilsOD;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.utils.WXHelper;

import java.util.TreeMap;

/**
 * 订单支付页面
 */
public class OrderPayActivity extends XActivity<OrderPayContract.IOrderPayPresenter>
        implements OrderPayContract.IOrderPayView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.order_price_money)
    TextView orderPriceMoney;

    /**
     * Read from the "order_price" and "order_id" extras; each is 0 when its extra is missing.
     */
    private double orderPrice;
    private int orderId;

    private boolean flag = false;
    /**
     * Stays -1 until onPayPrepaySuccess stores the order id from the response; once it is set,
     * onClick prepays that id instead of orderId.
     */
    private int orderId2 = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_order_pay;
    }

    @Override
    protected void bindEvent() {
        title.setText("支付订单");
        title.setText("支付订单");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((View v) -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        orderPrice = getIntent().getDoubleExtra("order_price", 0);
        orderId = getIntent().getIntExtra("order_id", 0);
        // The double is shown as Java formats it, so 12 becomes "12.0元" and 12.5 becomes "12.5元".
        orderPriceMoney.setText(orderPrice + "元");
    }

    @Override
    protected OrderPayContract.IOrderPayPresenter newP() {
        return new OrderPayPresenter();
    }

    @OnClick({R.id.goPay})
    void onClick(View v) {
        if (R.id.goPay == v.getId()) {
            Log.e("============","onClick: --------------_________"+orderId);
            Log.e(orderId2+"OrderPayActivity","orderId===>"+orderId);
            if(orderId2 == -1){
                getP().onPayPrepay(orderId);
            }else{
                getP().onPayPrepay(orderId2);
            }
        }
    }

    @Override
    public void onPayPrepaySuccess(PayResult.AppPayVoBean appPayVo, BaseModel<PayResult> model) {
        Log.e("KEY", appPayVo.toString());
        // A TreeMap keeps the keys in sorted order, so the map's contents and its logged text come
        // out in a fixed order.
        TreeMap<String, String> data = new TreeMap<>();
        data.put("appid", appPayVo.getAppid());
        data.put("noncestr", appPayVo.getNoncestr());
        data.put("package", appPayVo.getPackageString());
        data.put("partnerid", appPayVo.getPartnerid());
        data.put("prepayid", appPayVo.getPrepayid());
        data.put("sign", appPayVo.getSign());
        data.put("timestamp", appPayVo.getTimestamp());

        // The order id and price are cached before pay is called; the price is stored as a string,
        // for example "12.5".
        UserManager.getInstance().cacheCurrentOrderId(orderId);
        UserManager.getInstance().cacheCurrentOrderPrice(orderPrice + "");
        UserManager.getInstance().cacheFlag(2);
        L.msg(data.toString());
        WXHelper wxHelper = new WXHelper(getContext());
        wxHelper.pay(data);
        orderId2 = model.getData().getOrderId();
        Log.e(orderPrice+"++++++++==========","onPayPrepaySuccess: -----________-"+orderId2);
        SpUtilsOD.putInt(getApplicationContext(),"od",orderId2);
        // The screen closes right after handing off to pay and does not wait for a payment result.
        finish();
    }

    @Override
    public void onQueryOrderSuccess() {

    }
}
