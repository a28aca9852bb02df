/*
 * Holds one group order's detail: picture and brand, group and retail prices, group code, order
 * time, total member count and the avatars of its members.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * group/myGroupOrdDetail(ByOrderId): 一个团的详情
 */
public class MyGroupOrderBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private int groupOrdId;
        private String brandName;
        private String listPicUrl;
        private double groupPrice;
        private double retailPrice;
        private String groupCode;
        /**
         * The order time is a long, unlike the string dates in the coupon beans; its unit is not
         * set here.
         */
        private long orderTime;
        private int groupTotalNum;
        private List<GroupUser> groupUserList;

        public int getGroupOrdId() {
            return groupOrdId;
        }

        public String getBrandName() {
            return brandName;
        }

        public String getListPicUrl() {
            return listPicUrl;
        }

        public double getGroupPrice() {
            return groupPrice;
        }

        public double getRetailPrice() {
            return retailPrice;
        }

        public String getGroupCode() {
            return groupCode;
        }

        public long getOrderTime() {
            return orderTime;
        }

        public int getGroupTotalNum() {
            return groupTotalNum;
        }

        public List<GroupUser> getGroupUserList() {
            return groupUserList;
        }
    }

    /**
     * Each member entry carries only an avatar url, so members can be shown as pictures but not by
     * name.
     */
    public static class GroupUser {
        private String avatar;

        public String getAvatar() {
            return avatar;
        }
    }
}
