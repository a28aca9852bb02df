/*
 * Holds a goods count, stored as a String rather than a number.
 */
package com.mimeria.android.bean;

public class GoodsCountResult {
    private String goodsCount;

    public String getGoodsCount() {
        return goodsCount;
    }

    public void setGoodsCount(String goodsCount) {
        this.goodsCount = goodsCount;
    }
}
