/*
 * Holds a shop list two levels deep, reached as getData().getData(), as NeabyDoorAdapter2 does;
 * each shop has a name, address and coordinates.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * goods/queryShop: 门店列表 {data:{data:[shop]}}
 */
public class GoodsShopBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ShopBean> data;

        public List<ShopBean> getData() {
            return data;
        }
    }

    /**
     * Also used as GoodsShopBean.ShopBean by the group-buy shop list in PinTuanGoodsBean.
     */
    public static class ShopBean {
        private String name;
        private String address;
        private double shopLat;
        private double shopLon;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public double getShopLat() {
            return shopLat;
        }

        public double getShopLon() {
            return shopLon;
        }
    }
}
