/*
 * Cart payload holding the coupons that can be used, the cart lines and the cart totals. It only
 * stores what is set, so any of the three may be null if never set.
 */
package com.mimeria.android.vo;

import java.util.List;

public class CartObject {
    /**
     * 可以使用的优惠券
     */
    private List<CouponInfoVo> couponInfoList;
    private List<CartVo> cartList;
    private CartTotalVo cartTotal;

    public List<CouponInfoVo> getCouponInfoList() {
        return couponInfoList;
    }

    public List<CartVo> getCartList() {
        return cartList;
    }

    public CartTotalVo getCartTotal() {
        return cartTotal;
    }

    public void setCouponInfoList(List<CouponInfoVo> couponInfoList) {
        this.couponInfoList = couponInfoList;
    }

    public void setCartList(List<CartVo> cartList) {
        this.cartList = cartList;
    }

    public void setCartTotal(CartTotalVo cartTotal) {
        this.cartTotal = cartTotal;
    }

    @Override
    public String toString() {
        return "CartObject{" +
                "couponInfoList=" + couponInfoList +
                ", cartList=" + cartList +
                ", cartTotal=" + cartTotal +
                '}';
    }
}
