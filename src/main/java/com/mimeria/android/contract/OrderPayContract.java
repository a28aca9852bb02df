/*
 * Declares order payment requests and their view callbacks. Prepay success passes the AppPayVoBean
 * and the full BaseModel response side by side, onQueryOrderSuccess carries no data, and
 * onQueryRechargeOrder has no callback of its own.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.PayResult;

public interface OrderPayContract {

    interface IOrderPayPresenter extends IPresent<IOrderPayView>{
        void onPayPrepay(int orderId);
        void onQueryOrder(int orderId);
        void onQueryRechargeOrder(String out_trade_no);
    }

    interface IOrderPayView extends IView {
        void onPayPrepaySuccess(PayResult.AppPayVoBean appPayVo, BaseModel<PayResult> response);
        void onQueryOrderSuccess();
    }
}
