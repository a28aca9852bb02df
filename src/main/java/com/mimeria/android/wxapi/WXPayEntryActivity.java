/*
 * WeChat payment callback screen. The SDK routes the result to onResp, which toasts any failure.
 * For an order payment only, it then opens the next order screen and drops OrderConfirmActivity.
 * The screen finishes in every onResp case.
 */
package com.mimeria.android.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.mimeria.android.App;
import com.mimeria.android.ui.activity.order.OrderConfirmActivity;
import com.mimeria.android.ui.activity.order.OrderPayActivity;
import com.mimeria.android.ui.activity.order.OrderResultActivity;
import com.mimeria.android.utils.UserManager;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信支付回调。UserManager缓存的标志：1 充值（PayActivity在onResume中查询充值订单），2 订单。
 * 订单支付成功进入支付结果页，未支付则回到订单支付页以便重新支付。
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishes at once when the SDK cannot handle the launching intent.
        if (!App.getWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Any code other than ERR_OK counts as unpaid; a cancel and other failures differ only in
        // the toast text.
        boolean paid = resp.errCode == BaseResp.ErrCode.ERR_OK;
        if (!paid) {
            T.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "支付已取消" : "支付失败");
        }
        UserManager userManager = UserManager.getInstance();
        // Acts only on flag 2. A recharge flag of 1, or no flag (read as 0), goes straight to
        // finish.
        if (userManager.getCacheFlag() == 2) {
            int orderId = userManager.getCurrentOrderId();
            Intent intent;
            if (paid) {
                intent = new Intent(this, OrderResultActivity.class).putExtra("orderId", orderId);
            } else {
                // The result screen takes the "orderId" extra, while the pay screen takes
                // "order_id" and "order_price". The cached price string is parsed as a double, so
                // "128.00" becomes 128.0, and null or non-numeric text makes parseDouble throw.
                intent = new Intent(this, OrderPayActivity.class).putExtra("order_id", orderId)
                        .putExtra("order_price", Double.parseDouble(userManager.getCurrentOrderPrice()));
            }
            startActivity(intent);
            ActivityController.removeActivity(OrderConfirmActivity.class);
        }
        finish();
    }
}
