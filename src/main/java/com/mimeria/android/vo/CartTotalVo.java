package com.mimeria.android.vo;

/**
 * Whole-cart item count and amount next to a separate count and amount for checked items only. The
 * class computes neither pair; it keeps the values that were set, with amounts as doubles.
 */
public class CartTotalVo {

    private int goodsCount;
    private double goodsAmount;

    private int checkedGoodsCount;
    private double checkedGoodsAmount;

    public int getGoodsCount() {
        return goodsCount;
    }

    public double getGoodsAmount() {
        return goodsAmount;
    }

    public int getCheckedGoodsCount() {
        return checkedGoodsCount;
    }

    public double getCheckedGoodsAmount() {
        return checkedGoodsAmount;
    }

    public void setGoodsCount(int goodsCount) {
        this.goodsCount = goodsCount;
    }

    public void setGoodsAmount(double goodsAmount) {
        this.goodsAmount = goodsAmount;
    }

    public void setCheckedGoodsCount(int checkedGoodsCount) {
        this.checkedGoodsCount = checkedGoodsCount;
    }

    public void setCheckedGoodsAmount(double checkedGoodsAmount) {
        this.checkedGoodsAmount = checkedGoodsAmount;
    }

    @Override
    public String toString() {
        return "CartTotalVo{" +
                "goodsCount=" + goodsCount +
                ", goodsAmount=" + goodsAmount +
                ", checkedGoodsCount=" + checkedGoodsCount +
                ", checkedGoodsAmount=" + checkedGoodsAmount +
                '}';
    }
}
