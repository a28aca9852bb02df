/*
 * Groups the pieces of one order response into a single mutable holder: coupon list, order info,
 * handle options, goods lines and shipping choices. Each is reached through a plain getter and
 * setter pair, and toString joins all five for logging.
 */
package com.mimeria.android.vo;

import java.util.ArrayList;
import java.util.List;

public class OrderObjectVo {
    private ArrayList<CouponVo> couponVo;//优惠券列表
    private OrderInfoVo orderInfo;//订单信息
    /**
     * Has no initial value, so it stays null until setHandleOption is called or the field is
     * filled from outside.
     */
    private HandleOption handleOption;
    private ArrayList<OrderGoodsVo> orderGoods;//商品信息列表
    private List<Accept> shippingList;//接收方式

    public ArrayList<CouponVo> getCouponVo() {
        return couponVo;
    }

    public void setCouponVo(ArrayList<CouponVo> couponVo) {
        this.couponVo = couponVo;
    }

    public OrderInfoVo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoVo orderInfo) {
        this.orderInfo = orderInfo;
    }

    public HandleOption getHandleOption() {
        return handleOption;
    }

    public void setHandleOption(HandleOption handleOption) {
        this.handleOption = handleOption;
    }

    /**
     * Returns the held list itself, not a copy, so changes made by the caller change this object's
     * contents.
     */
    public ArrayList<OrderGoodsVo> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OrderGoodsVo> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public List<Accept> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<Accept> shippingList) {
        this.shippingList = shippingList;
    }

    @Override public String toString() {
        return "OrderObjectVo{" +
                "couponVo=" + couponVo +
                ", orderInfo=" + orderInfo +
                ", handleOption=" + handleOption +
                ", orderGoods=" + orderGoods +
                ", shippingList=" + shippingList +
                '}';
    }
}
