/*
 * Holds the user's coupons as a flat list under data, each with a name, amount, send type and end
 * date.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * coupon/list: 我的优惠券
 */
public class MyConponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private double type_money;
        private int send_type;
        /**
         * The end date stays a raw string and is not parsed here.
         */
        private String use_end_date;

        public String getName() {
            return name;
        }

        public double getType_money() {
            return type_money;
        }

        public int getSend_type() {
            return send_type;
        }

        public String getUse_end_date() {
            return use_end_date;
        }
    }
}
