/*
 * Holds one account recharge record as plain fields with getters, setters and a toString for
 * logging. It implements no Parcelable and has no @SerializedName annotations, so under Gson's
 * default naming the JSON keys must match the field names as written.
 */
package com.mimeria.android.vo;

public class ShopUserRechargeVo {
    /**
     * id is a String while userId is an int, and rechargeAmount is a String while payAccount is a
     * double, so rechargeAmount must be parsed before any arithmetic.
     */
    private String id;
    private int userId;
    private String rechargeAmount;
    private int payType;
    private double payAccount;
    private int orderStatus;
    private String addTime;
    private String confirmTime;
    private String payId;

    public String getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public int getPayType() {
        return payType;
    }

    public double getPayAccount() {
        return payAccount;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public String getAddTime() {
        return addTime;
    }

    public String getConfirmTime() {
        return confirmTime;
    }

    public String getPayId() {
        return payId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPayAccount(double payAccount) {
        this.payAccount = payAccount;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setConfirmTime(String confirmTime) {
        this.confirmTime = confirmTime;
    }

    public void setPayId(String payId) {
        this.payId = payId;
    }


    /**
     * Puts quotes around id, the two times and payId, but prints rechargeAmount without quotes
     * even though it is a String, so in the log it looks like a number.
     */
    @Override public String toString() {
        return "ShopUserRechargeVo{" +
                "id='" + id + '\'' +
                ", userId=" + userId +
                ", rechargeAmount=" + rechargeAmount +
                ", payType=" + payType +
                ", payAccount=" + payAccount +
                ", orderStatus=" + orderStatus +
                ", addTime='" + addTime + '\'' +
                ", confirmTime='" + confirmTime + '\'' +
                ", payId='" + payId + '\'' +
                '}';
    }
}
