/*
 * Shows a fixed payment-success message with two actions: viewing the order whose id came in the
 * "orderId" extra, or going to the home screen. The timeout message is hidden, and the toolbar
 * back button removes the activity through ActivityController.
 */
package com.mimeria.android.ui.activity.order;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.router.Router;
import com.mimeria.android.R;
import com.mimeria.android.ui.activity.MainActivity;

public class OrderResultActivity extends XActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.result_message)
    TextView resultMessage;
    @BindView(R.id.overtime_message)
    TextView overtimeMessage;
    @BindView(R.id.action1)
    TextView action1;
    @BindView(R.id.action2)
    TextView action2;
    private int orderId;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_wx_pay;
    }

    @Override
    protected void bindEvent() {
        title.setText("支付结果");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener((View v) -> {
                ActivityController.removeActivity(activity);
            });
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        overtimeMessage.setVisibility(View.GONE);
        // Is 0 when the extra is missing; onClick then ignores the view-order action.
        orderId = getIntent().getIntExtra("orderId", 0);
        Log.e("________=====", "onClick: _______===" + orderId);
        resultMessage.setText("支付成功");
        action1.setText("查看订单");
        action2.setText("去首页");
    }

    @OnClick({R.id.action1, R.id.action2})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.action1:
                // With orderId 0 the tap does nothing and the screen stays open.
                if (orderId != 0) {
                    Log.e("________=====", "onClick: _______===" + orderId);
                    Router.newIntent(this)
                            .to(OrderDetailActivity.class)
                            .putBoolean("showPay", false)
                            .putInt("orderId", orderId)
                            .launch();
                    // This screen finishes only after the detail screen has been launched.
                    finish();
                }
                return;
            case R.id.action2:
                Router.newIntent(this)
                        .to(MainActivity.class)
                        .launch();
                // ActivityController.finishAll runs after the home screen is launched, and then
                // this screen finishes as well.
                ActivityController.finishAll();
                finish();
                return;
            default:
                return;
        }
    }
}
