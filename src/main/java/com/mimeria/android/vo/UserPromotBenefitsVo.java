/*
 * Holds one promotion benefit row tied to an order, as mutable String and int fields with getters,
 * setters and a toString, and no logic or annotations. userId and promotUserId are kept as
 * separate Strings. promotNickName has its setter and getter placed after those of the other
 * fields.
 */
package com.mimeria.android.vo;

public class UserPromotBenefitsVo {
    private String id;
    private String userId;
    private String promotUserId;
    private String orderId;
    private String goodsName;
    /**
     * orderStatus is the only int field, and an unset value reads as 0. Ids, prices, amounts and
     * addTime are Strings, so any comparison of them compares text, for example "9.00" sorts after
     * "10.00".
     */
    private int orderStatus;
    private String actualPrice;
    private String amount;
    private String addTime;
    private String promotNickName;


    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getPromotUserId() {
        return promotUserId;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getAmount() {
        return amount;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setPromotUserId(String promotUserId) {
        this.promotUserId = promotUserId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setPromotNickName(String promotNickName) {
        this.promotNickName = promotNickName;
    }

    public String getPromotNickName() {
        return promotNickName;
    }

    @Override
    public String toString() {
        // actualPrice and amount are Strings yet are appended without quotes, so "5.00" prints as
        // amount=5.00. The text ends with addTime.
        return "UserPromotBenefitsVo{" +
                "id='" + id + '\'' +
                ", userId='" + userId + '\'' +
                ", promotUserId='" + promotUserId + '\'' +
                ", orderId='" + orderId + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", orderStatus=" + orderStatus +
                ", actualPrice=" + actualPrice +
                ", amount=" + amount +
                ", addTime='" + addTime + '\'' +
                '}';
    }
}
