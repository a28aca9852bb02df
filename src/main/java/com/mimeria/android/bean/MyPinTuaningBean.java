/*
 * Holds the user's ongoing group buys under data.data. Each has goods and group-order ids, name,
 * picture, group and original prices, specifications, and start and end times.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * group/myGroupList: 我参与的进行中的团
 */
public class MyPinTuaningBean {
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

    /**
     * A sibling of DataBeanX, referred to as MyPinTuaningBean.DataBean.
     */
    public static class DataBean {
        private int goodsId;
        /**
         * Holds both ids: groupOrdId names the group order and goodsId the product.
         */
        private int groupOrdId;
        private String goodsName;
        private String listPicUrl;
        private double groupPrice;
        private double orgPrice;
        private String specifications;
        /**
         * Times are longs. A countdown is endTime minus the current time, given in the same unit
         * the server uses.
         */
        private long startTime;
        private long endTime;

        public int getGoodsId() {
            return goodsId;
        }

        public int getGroupOrdId() {
            return groupOrdId;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getListPicUrl() {
            return listPicUrl;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public double getOrgPrice() {
            return orgPrice;
        }

        public String getSpecifications() {
            return specifications;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }
    }
}
