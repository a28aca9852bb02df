/*
 * Declares per-order requests keyed by an int order id, plus the view callbacks for them. Load
 * returns an OrderObjectVo, cancel and confirm each return a message string, and onQueryOrder has
 * no matching view callback.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.OrderObjectVo;

public interface OrderDetailContract {

    interface IOrderDetailPresenter extends IPresent<IOrderDetailView>{
        void onLoadOrderDetail(int order_id);
        void onCancelOrder(int order_id);
        void onConfirmOrder(int order_id);
        void onQueryOrder(int order_id);
    }

    interface IOrderDetailView extends IView {
        void onLoadOrderDetailSuccess(OrderObjectVo order);
        void onCancelOrderSuccess(String message);
        void onConfirmOrderSuccess(String message);
    }
}
