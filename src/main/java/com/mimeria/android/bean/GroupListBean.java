/*
 * Holds one page of group-buy activities under data.data. Each item has goods id and name,
 * picture, two group counts, and group and original prices. DataBeanX has the only setter, so the
 * page list can be swapped as a whole.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * group/groupList: 拼团活动列表 (分页)
 */
public class GroupListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Stores the given list reference itself; no copy is made.
         */
        public void setData(List<DataBean> data) {
            this.data = data;
        }

        public static class DataBean {
            private int goodsId;
            private String goodsName;
            private String primaryPicUrl;
            private int groupNum;
            private int groupOrdNum;
            /**
             * Prices are doubles, so callers do any display formatting.
             */
            private double groupPrice;
            private double orgPrice;

            public int getGoodsId() {
                return goodsId;
            }

            public String getGoodsName() {
                return goodsName;
            }

            public String getPrimaryPicUrl() {
                return primaryPicUrl;
            }

            public int getGroupNum() {
                return groupNum;
            }

            public int getGroupOrdNum() {
                return groupOrdNum;
            }

            public double getGroupPrice() {
                return groupPrice;
            }

            public double getOrgPrice() {
                return orgPrice;
            }
        }
    }
}
