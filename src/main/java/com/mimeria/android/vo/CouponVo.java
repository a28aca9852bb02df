/*
 * Just a name field with a getter and no setter.
 */
package com.mimeria.android.vo;

/**
 * 订单使用的优惠券
 */
public class CouponVo {
    private String name;

    public String getName() {
        return name;
    }
}
