/*
 * Holds one cash application record as thirteen mutable fields, each with a setter and a getter,
 * plus a toString that prints all of them. Nothing here validates or converts values. No field
 * carries @SerializedName, so any reflective JSON mapping reads keys spelled exactly like the
 * fields, including "applyAmout", and renaming a field changes the key it reads.
 */
package com.mimeria.android.vo;

public class UserApplyCashVo {
    private int id;
    private int userId;
    /**
     * A double, so an amount of 100 prints as "100.0" in toString, and 0.1 is stored as the
     * nearest binary value. A single check such as amount > 0 is unaffected, but sums of several
     * amounts can drift in the last digits.
     */
    private double applyAmout;
    /**
     * rechargeRecordImg is an int while dealResultImg is a String, so values cannot be copied
     * directly from one image field to the other.
     */
    private int rechargeRecordImg;
    private int accountType;
    private String accountId;
    private String applyRemark;
    /**
     * applyStatus and accountType are bare ints with no constants defined in this class, and an
     * unset value reads as 0.
     */
    private int applyStatus;
    private String applyResult;
    private String dealResultImg;
    /**
     * creator holds an int, while createTime and modifyTime hold text, so any date comparison must
     * parse them first.
     */
    private int creator;
    private String createTime;
    private String modifyTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setApplyAmout(double applyAmout) {
        this.applyAmout = applyAmout;
    }

    public void setRechargeRecordImg(int rechargeRecordImg) {
        this.rechargeRecordImg = rechargeRecordImg;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public void setApplyRemark(String applyRemark) {
        this.applyRemark = applyRemark;
    }

    public void setApplyStatus(int applyStatus) {
        this.applyStatus = applyStatus;
    }

    public void setApplyResult(String applyResult) {
        this.applyResult = applyResult;
    }

    public void setDealResultImg(String dealResultImg) {
        this.dealResultImg = dealResultImg;
    }

    public void setCreator(int creator) {
        this.creator = creator;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setModifyTime(String modifyTime) {
        this.modifyTime = modifyTime;
    }

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public double getApplyAmout() {
        return applyAmout;
    }

    public int getRechargeRecordImg() {
        return rechargeRecordImg;
    }

    public int getAccountType() {
        return accountType;
    }

    public String getAccountId() {
        return accountId;
    }

    public String getApplyRemark() {
        return applyRemark;
    }

    public int getApplyStatus() {
        return applyStatus;
    }

    public String getApplyResult() {
        return applyResult;
    }

    public String getDealResultImg() {
        return dealResultImg;
    }

    public int getCreator() {
        return creator;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getModifyTime() {
        return modifyTime;
    }

    @Override
    public String toString() {
        return "UserApplyCashVo{" +
                "id=" + id +
                ", userId=" + userId +
                ", applyAmout=" + applyAmout +
                ", rechargeRecordImg=" + rechargeRecordImg +
                ", accountType=" + accountType +
                ", accountId='" + accountId + '\'' +
                ", applyRemark='" + applyRemark + '\'' +
                ", applyStatus=" + applyStatus +
                ", applyResult='" + applyResult + '\'' +
                ", dealResultImg='" + dealResultImg + '\'' +
                ", creator=" + creator +
                ", createTime='" + createTime + '\'' +
                ", modifyTime='" + modifyTime + '\'' +
                '}';
    }
}
