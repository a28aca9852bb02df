/*
 * Holds the coupons usable when ordering, each keyed by a user coupon id with amount, send type,
 * amount bounds and an enabled flag.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * coupon/listByGoods: 下单可用的优惠券, min_amount < 金额 < max_amount 时可用
 */
public class GoodsCouponBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int user_coupon_id;
        private String name;
        private double type_money;
        private int send_type;
        /**
         * The bounds are plain doubles; this class does not compare them with any amount.
         */
        private double min_amount;
        private double max_amount;
        /**
         * A raw int flag; this class gives its values no meaning.
         */
        private int enabled;

        public int getUser_coupon_id() {
            return user_coupon_id;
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

        public double getMin_amount() {
            return min_amount;
        }

        public double getMax_amount() {
            return max_amount;
        }

        public int getEnabled() {
            return enabled;
        }
    }
}
