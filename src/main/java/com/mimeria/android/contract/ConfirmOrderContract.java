/*
 * Pairs an order confirmation view with its presenter. The presenter loads addresses and then
 * submits an order through one of several purchase paths: cart submit, single buy, group buy or
 * flash-sale buy. It also queries the order, updates it and requests prepayment. Only address
 * loading and order submission report back through the view.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.AddressVo;

import java.util.List;

/**
 * 确认订单契约
 *
 */
public interface ConfirmOrderContract {
    interface IConfirmOrderView extends IView {
        void onLoadAddressListSuccess(List<AddressVo> addressList);

        /**
         * The order id comes back as a String, while onQueryOrder and onOrderUpdate take an int
         * id.
         */
        void onOrderSubmitSuccess(String orderId);
    }

    interface IConfirmOrderPresenter extends IPresent<IConfirmOrderView> {
        void onLoadAddressList();

        /**
         * The first parameter is an int named consignee, unlike the buy methods, which take an
         * addressId.
         */
        void onOrderSubmit(int consignee, String remark, double actualPrice, String couponCode
                , String payType);

        //单独购买
        void onBuyAdd(int goodsId, int productId, int number, int addressId, String remark, double actualPrice, String couponCode
                , String payType);

        //拼团
        void onBuyGroupAdd(int goodsId, int productId, int number, int addressId, String remark, double actualPrice, String couponCode
                , int groupId, int groupBuyId, int type, int joinGroupId, int userGroupBuyId);

        //秒杀
        void onBuySeckillAdd(int goodsId, int producId, int number, int addressId, String remark, double actualPrice, String couponCode
                , String payType, int miaoShaId);

        //查询订单信息
        void onQueryOrder(int orderId);

        //订单更新
        void onOrderUpdate(int orderId);

        //预支付
        void onPayPrepay(int payId);
    }
}
