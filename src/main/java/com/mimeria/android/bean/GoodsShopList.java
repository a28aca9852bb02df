package com.mimeria.android.bean;

/**
 * goods/queryShop 按坐标查询, 与 GoodsShopBean 同结构
 */
public class GoodsShopList extends GoodsShopBean {
}
