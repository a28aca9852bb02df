/*
 * Holds the user's joined activity orders under data.data. Unlike GroupListBean, DataBean is a
 * sibling of DataBeanX and not nested in it, so its name is IjoinActivityBean.DataBean.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * group/myActivityList: 我参与的拼团/秒杀订单, orderType 2 为拼团
 */
public class IjoinActivityBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }
    }

    public static class DataBean {
        private int orderId;
        /**
         * A string order number, kept apart from the numeric orderId.
         */
        private String orderSn;
        /**
         * Callers branch on this value; only 2 is given a meaning in this class.
         */
        private int orderType;
        private int goodsId;
        private String goodsName;
        private String listPicUrl;
        private double price;
        /**
         * Specifications come as one preformatted string, not a list.
         */
        private String specifications;

        public int getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderType() {
            return orderType;
        }

        public int getGoodsId() {
            return goodsId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getListPicUrl() {
            return listPicUrl;
        }

        public double getPrice() {
            return price;
        }

        public String getSpecifications() {
            return specifications;
        }
    }
}
