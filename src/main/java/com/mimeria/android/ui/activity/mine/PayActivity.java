/*
 * Recharge screen. It shows the user's balance and a list of tips loaded through the presenter,
 * lets the user pick a preset amount or type one into a popup, and submits that amount for
 * payment. currentAccountMoney is the one piece of state shared by the preset buttons, the popup
 * and the submit handler, and it is validated only at submit time. A successful pay request caches
 * the order id. Each onResume checks that cache and queries the pending order before reloading the
 * user info, so the balance refreshes after the user returns from paying.
 */
package com.mimeria.android.ui.activity.mine;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.L;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.mimeria.android.R;
import com.mimeria.android.adapter.common.StringAdapter;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.contract.PayContract;
import com.mimeria.android.present.PayPresenter;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.utils.WXHelper;
import com.mimeria.android.vo.UserInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeMap;

public class PayActivity extends XActivity<PayContract.IPayPresenter> implements PayContract.IPayView {
    /**
     * btn1 to btn6 form a hand-managed single-choice group: each branch of onClick selects one of
     * them and deselects the other five.
     */
    @BindView(R.id.select_ten_money_tv)
    Button btn1;
    @BindView(R.id.select_twenty_money_tv)
    Button btn2;
    @BindView(R.id.select_thirty_money_tv)
    Button btn3;
    @BindView(R.id.select_fourty_money_tv)
    Button btn4;
    @BindView(R.id.select_fifty_money_tv)
    Button btn5;
    @BindView(R.id.select_other_tv)
    Button btn6;

    // 标题
    @BindView(R.id.title)
    TextView title;
    // 充值余额
    @BindView(R.id.rechargeAmount)
    TextView rechargeAmount;
    //充值提示
    @BindView(R.id.systemRecharUpStrategyTips)
    RecyclerView systemRecharUpStrategyTips;
    //充值金额
    @BindView(R.id.invest_money)
    TextView investMoney;

    /**
     * The amount sent on submit, kept as text. It starts at the first preset so that it matches
     * btn1 being selected in initData.
     */
    private String currentAccountMoney = "100"; // 默认充值金额100元并处于选中状态
    /**
     * Popup for a custom amount. It is created once in initData and reused by every showPayDialog
     * call.
     */
    private Pop.Builder dialog;
    /**
     * Backing list handed to adapter. It is refilled in place so the adapter keeps reading the
     * same list object.
     */
    private List<String> systemRecharUpStrategyTipList = new ArrayList<>();
    private StringAdapter adapter;
    @Override
    protected void bindEvent() {
        title.setText("充值");
        if (toolbar != null) {
            toolbar.setNavigationOnClickListener(view -> ActivityController.removeActivity(activity));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // With no cached order id, only the user info is loaded. Otherwise the order is queried
        // first and onQueryRechargeOrderSuccess reloads the user info, so the balance shown
        // includes a payment that just finished.
        String rechargerOrderId = UserManager.getInstance().getCacheRechargerOrderId();
        if (null == rechargerOrderId) {
            getP().onLoadUserInfo();
        } else {
            getP().onQueryRechargeOrder(rechargerOrderId);
        }
    }

    @Override
    protected PayContract.IPayPresenter newP() {
        return new PayPresenter();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_invest_money;
    }

    @Override
    protected boolean isFullScreen() {
        return true;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        getP().onLoadSystemRecharUpStrategyTips(); // 充值提示

        dialog = DialogManager.getInstance().createPayDialog(getContext());

        // Shows the default amount and marks its button before any click has happened.
        investMoney.setText(currentAccountMoney);
        btn1.setSelected(true);

        // The adapter wraps the same list object that onLoadSystemRecharUpStrategyTipsSuccess
        // later clears and refills.
        adapter = new StringAdapter(getContext(), systemRecharUpStrategyTipList, R.layout.mimeria_item_system_message);
        systemRecharUpStrategyTips.setAdapter(adapter);
        systemRecharUpStrategyTips.setLayoutManager(new LinearLayoutManager(getContext()));


    }

    @Override
    public void onQueryRechargeOrderSuccess() {
        getP().onLoadUserInfo();
    }

    @Override
    public void onPaySuccess(PayResult payResult) {
        // If the result or its app-pay data is missing, nothing happens: no order id is cached and
        // no payment starts.
        if (null != payResult && null != payResult.getAppPayVo()) {
            // The order id is cached before payment starts, so the next onResume queries this
            // order.
            UserManager.getInstance().cacheRechargerOrderId(payResult.getRechargerOrderId());
            // TreeMap keeps the parameters in ascending key order, for example appid before
            // noncestr before package, no matter which order they are put in.
            TreeMap<String, String> payMap = new TreeMap<>();
            payMap.put("appid", payResult.getAppPayVo().getAppid());
            payMap.put("noncestr", payResult.getAppPayVo().getNoncestr());
            payMap.put("package", payResult.getAppPayVo().getPackageString());
            payMap.put("partnerid", payResult.getAppPayVo().getPartnerid());
            payMap.put("prepayid", payResult.getAppPayVo().getPrepayid());
            payMap.put("sign", payResult.getAppPayVo().getSign());
            payMap.put("timestamp", payResult.getAppPayVo().getTimestamp());
            new WXHelper(getContext()).pay(payMap);
            UserManager.getInstance().cacheFlag(1);
        }
    }

    @Override
    public void onLoadSystemRecharUpStrategyTipsSuccess(List<String> systemRecharUpStrategyTipsList) {
        L.msg(systemRecharUpStrategyTipsList.toString());
        // Clearing before adding replaces the tips instead of appending, so repeated loads do not
        // duplicate entries.
        systemRecharUpStrategyTipList.clear();
        systemRecharUpStrategyTipList.addAll(systemRecharUpStrategyTipsList);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
        String mRechargeAmount = userInfo.getRechargeAmount(); // 充值余额
        // The balance text is shown exactly as received, with a currency sign in front.
        rechargeAmount.setText("¥" + mRechargeAmount);
    }

    @OnClick({R.id.select_ten_money_tv, R.id.select_twenty_money_tv,
            R.id.select_thirty_money_tv, R.id.select_fourty_money_tv,
            R.id.select_fifty_money_tv, R.id.select_other_tv,
            R.id.submit_tv })
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_ten_money_tv:
                // Each preset stores its amount as text and shows it in investMoney. For example,
                // btn1 stores "100" and btn2 stores "500".
                currentAccountMoney = "100";
                investMoney.setText(currentAccountMoney);

                btn1.setSelected(true);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                break;
            case R.id.select_twenty_money_tv:
                currentAccountMoney = "500";
                investMoney.setText(currentAccountMoney);

                btn1.setSelected(false);
                btn2.setSelected(true);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                break;
            case R.id.select_thirty_money_tv:
                currentAccountMoney = "3000";
                investMoney.setText(currentAccountMoney);

                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(true);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(false);
                break;
            case R.id.select_fourty_money_tv:
                currentAccountMoney = "5000";
                investMoney.setText(currentAccountMoney);

                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(true);
                btn5.setSelected(false);
                btn6.setSelected(false);
                break;
            case R.id.select_fifty_money_tv:
                currentAccountMoney = "10000";
                investMoney.setText(currentAccountMoney);

                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(true);
                btn6.setSelected(false);
                break;
            // Only the selection changes here. currentAccountMoney keeps its previous value until
            // the popup's confirm succeeds. If the user cancels, the old amount, for example
            // "500", is still what gets submitted, even though btn6 is marked.
            case R.id.select_other_tv:
                btn1.setSelected(false);
                btn2.setSelected(false);
                btn3.setSelected(false);
                btn4.setSelected(false);
                btn5.setSelected(false);
                btn6.setSelected(true);
                showPayDialog();
                break;
            case R.id.submit_tv:
                double mMoney;
                // This is the only validation before paying. Non-numeric text such as "abc" fails
                // the parse. "0" or "-5" fails the first range check and "20000000" fails the
                // second, so accepted values lie above 0 and up to 10000000.
                try {
                    mMoney = Double.valueOf(currentAccountMoney);
                } catch (NumberFormatException e) {
                    T.showShort(getContext(), "请输入有效金额");
                    return;
                }
                if (mMoney <= 0) {
                    T.showShort(getContext(), "充值金额必须大于0");
                    return;
                }
                if (mMoney > 10000000) {
                    T.showShort(getContext(), "单笔充值金额不能大于10000000");
                    return;
                }
                // The presenter receives the original text, not the parsed double, so "100.50" is
                // sent unchanged.
                getP().onPay(3, currentAccountMoney);
                break;
        }
    }

    public void showPayDialog() {
        // The callback wires up the cancel and confirm buttons inside the popup's view each time
        // the popup is shown.
        dialog.show(getWindow().getDecorView(), (pop, v) -> {
            EditText et_account = v.findViewById(R.id.et_account);
            v.findViewById(R.id.cancel_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            v.findViewById(R.id.confirm_tv).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String money = et_account.getText().toString().trim();
                    // Blank input is not accepted. The field is cleared and the hint is turned
                    // into an error prompt in the primary color.
                    if (StringUtil.Empty.check(money)) {
                        et_account.setText("");
                        et_account.setHint("请输入有效金额");
                        et_account.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.colorPrimary));
                        return;
                    }
                    L.msg("" + money);
                    // afterNumber includes the dot, so a length above 3 means more than two
                    // decimal places. "12.345" gives ".345" (length 4) and is rejected, while
                    // "12.34" gives ".34" (length 3) and passes. Whether the text is a number at
                    // all is left to the submit check.
                    if (money.contains(".")) {
                        String afterNumber = money.substring(money.indexOf("."));
                        if (!StringUtil.Empty.check(afterNumber) && afterNumber.length() > 3) {
                            et_account.setText("");
                            et_account.setHint("请输入有效金额");
                            et_account.setHintTextColor(AppUtils.getSystemColor(getContext(), R.color.colorPrimary));
                            return;
                        }
                    }

                    // Only an entry that passes these checks replaces the amount and closes the
                    // popup.
                    currentAccountMoney = money;
                    investMoney.setText(currentAccountMoney);
                    dialog.dismiss();
                }
            });

        });
    }
}
