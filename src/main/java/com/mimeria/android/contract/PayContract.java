/*
 * Declares account recharge requests, with one success callback on the view for each, in the same
 * order. The callbacks receive user info, the recharge tips as a list of strings, the pay result,
 * and an empty confirmation for the order query.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.PayResult;
import com.mimeria.android.vo.UserInfo;

import java.util.List;

public interface PayContract {

    interface IPayPresenter extends IPresent<IPayView> {
        //获取我的信息
        void onLoadUserInfo();

        //获取充值优惠策略
        void onLoadSystemRecharUpStrategyTips();

        //账户充值
        void onPay(int price, String payWay);

        //查询充值订单
        void onQueryRechargeOrder(String out_trade_no);
    }

    interface IPayView extends IView {

        void onLoadUserInfoSuccess(UserInfo userInfo);

        void onLoadSystemRecharUpStrategyTipsSuccess(List<String> list);

        /**
         * Gets the whole PayResult, whereas the order pay view receives its AppPayVoBean
         * separately.
         */
        void onPaySuccess(PayResult payResult);

        void onQueryRechargeOrderSuccess();
    }
}
