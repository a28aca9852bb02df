/*
 * Annotations map snake_case reply keys onto five fields. id, primaryPrice and secondaryPrice
 * carry no annotation, so under Gson's default naming they come from keys spelled exactly like the
 * fields.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 商品的规格组合 (product), goodsSpecificationIds 为规格值 id 以 "_" 连接
 */
public class ProductVo {
    private int id;
    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("goods_specification_ids")
    private String goodsSpecificationIds;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("list_pic_url")
    private String listPicUrl;
    @SerializedName("retail_price")
    private String retailPrice;
    /**
     * Together with retailPrice these are kept as text, matching the three price arguments of
     * UserManager.showPrice, which formats them through PriceUtil.
     */
    private String primaryPrice;
    private String secondaryPrice;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getGoodsSpecificationIds() {
        return goodsSpecificationIds;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public String getPrimaryPrice() {
        return primaryPrice;
    }

    public String getSecondaryPrice() {
        return secondaryPrice;
    }
}
