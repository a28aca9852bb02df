/*
 * Wraps one OrderVo under the orderInfo field, with a getter and a setter.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.OrderVo;

public class OrderResult {
    private OrderVo orderInfo;

    public OrderVo getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderVo orderInfo) {
        this.orderInfo = orderInfo;
    }
}
