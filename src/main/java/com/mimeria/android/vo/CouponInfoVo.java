package com.mimeria.android.vo;

/**
 * 购物车可用优惠券, 内容未被读取
 */
public class CouponInfoVo {
}
