/*
 * Declares an order-list presenter, typed through IPresent on the view below, and the view
 * callbacks that receive its results. List requests take show and index values, results arrive as
 * lists of OrderVo, and delete success carries no data.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.OrderVo;

import java.util.List;

public interface OrderContract {

    interface IOrderPresenter extends IPresent<IOrderView> {
        void onOrderQuery();
        void onLoadOrderList(int show, int index);
        void onRefreshData(int show, int index);
        void onLoadMoreData(int show, int index);
        void onDeleteOrder(int order_id);
    }

    interface IOrderView extends IView {
        void onOrderQuerySuccess(List<OrderVo> orderQuery);
        void onRefreshDataSuccess(List<OrderVo> data);
        void onDeleteOrderSuccess();
        void onLoadMoreDataSuccess(List<OrderVo> data);
    }
}
