/*
 * Holds the coupons offered for a product, each with id, name, amount, send type and a received
 * status.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * coupon/goodsCouponList: 商品可领取的优惠券, receive_status 1 为已领取
 */
public class DisplayCouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int id;
        private String name;
        private double type_money;
        private int send_type;
        private int receive_status;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getType_money() {
            return type_money;
        }

        public int getSend_type() {
            return send_type;
        }

        public int getReceive_status() {
            return receive_status;
        }

        /**
         * The only setter in this bean, so a caller can mark an entry received in place without
         * reloading the list.
         */
        public void setReceive_status(int receive_status) {
            this.receive_status = receive_status;
        }
    }
}
