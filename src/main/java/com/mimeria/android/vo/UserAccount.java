/*
 * Carries a user's account record as 24 mutable fields, each with a plain getter and setter. Gson
 * sets the fields reflectively. Annotated fields read the keys named in @SerializedName, and the
 * rest read keys matching their field names. Every money and count value, including promoCount, is
 * kept as a String, so arithmetic needs parsing first, and the caller must handle a null or
 * non-numeric value. toString prints every field.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class UserAccount {
    private String userId;
    private String password;
    /**
     * An absent key leaves 0, the same as an explicit 0 from the server.
     */
    private int gender;
    /**
     * Declared as Object, so Gson picks the Java type from the JSON token. A string becomes
     * String, a number becomes Double, an object becomes a map and null stays null, so callers
     * must check the type before casting.
     */
    private Object birthday;
    /**
     * Only the key "register_time" fills this field; a payload that sends "registerTime" instead
     * leaves it null.
     */
    @SerializedName("register_time")
    private String registerTime;
    @SerializedName("last_login_time")
    private String lastLoginTime;
    @SerializedName("last_login_ip")
    private String lastLoginIp;
    @SerializedName("user_level_id")
    private String userLevelId;
    /**
     * The key is lower-case "nickname" while the field and its accessors use nickName; the
     * annotation is what ties them together.
     */
    @SerializedName("nickname")
    private String nickName;
    private String mobile;
    @SerializedName("register_ip")
    private String registerIp;
    private String avatar;
    @SerializedName("weixin_openid")
    private String wxOpenId;
    /**
     * "username" fills userName here, whereas userId above has no annotation and reads the key
     * "userId".
     */
    @SerializedName("username")
    private String userName;
    /**
     * From here down to frozenAccount, no field is annotated, so each reads a camelCase key that
     * matches its field name, unlike the snake_case keys above.
     */
    private String incomeAmount;
    private String rechargeAmount;
    private String promoCode;
    private String parentUserId;
    /**
     * promoCount is a String here, whereas UserInfo holds an int of the same name. Converting with
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    private String promoCount;
    private String totalConsumAmount;
    private String totalValidRecharge;
    private String frozenAccount;
    /**
     * These keys, "weixinUnionid" and "weixinAppOpenid", are camelCase with a lower-case last
     * word. They differ in style from "weixin_openid", which fills wxOpenId.
     */
    @SerializedName("weixinUnionid")
    private String wxUnionId;
    @SerializedName("weixinAppOpenid")
    private String wxAppOpenId;

    public String getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getPassword() {
        return password;
    }

    public int getGender() {
        return gender;
    }

    public Object getBirthday() {
        return birthday;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public String getLastLoginTime() {
        return lastLoginTime;
    }

    public String getLastLoginIp() {
        return lastLoginIp;
    }

    public String getUserLevelId() {
        return userLevelId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public String getRegisterIp() {
        return registerIp;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getWxOpenId() {
        return wxOpenId;
    }

    public String getIncomeAmount() {
        return incomeAmount;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getPromoCode() {
        return promoCode;
    }

    public String getParentUserId() {
        return parentUserId;
    }

    public String getPromoCount() {
        return promoCount;
    }

    public String getTotalConsumAmount() {
        return totalConsumAmount;
    }

    public String getTotalValidRecharge() {
        return totalValidRecharge;
    }

    public String getFrozenAccount() {
        return frozenAccount;
    }

    public String getWxUnionId() {
        return wxUnionId;
    }

    public String getWxAppOpenId() {
        return wxAppOpenId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setBirthday(Object birthday) {
        this.birthday = birthday;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public void setLastLoginTime(String lastLoginTime) {
        this.lastLoginTime = lastLoginTime;
    }

    public void setLastLoginIp(String lastLoginIp) {
        this.lastLoginIp = lastLoginIp;
    }

    public void setUserLevelId(String userLevelId) {
        this.userLevelId = userLevelId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setRegisterIp(String registerIp) {
        this.registerIp = registerIp;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setWxOpenId(String wxOpenId) {
        this.wxOpenId = wxOpenId;
    }

    public void setIncomeAmount(String incomeAmount) {
        this.incomeAmount = incomeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public void setPromoCode(String promoCode) {
        this.promoCode = promoCode;
    }

    public void setParentUserId(String parentUserId) {
        this.parentUserId = parentUserId;
    }

    public void setPromoCount(String promoCount) {
        this.promoCount = promoCount;
    }

    public void setTotalConsumAmount(String totalConsumAmount) {
        this.totalConsumAmount = totalConsumAmount;
    }

    public void setTotalValidRecharge(String totalValidRecharge) {
        this.totalValidRecharge = totalValidRecharge;
    }

    public void setFrozenAccount(String frozenAccount) {
        this.frozenAccount = frozenAccount;
    }

    public void setWxUnionId(String wxUnionId) {
        this.wxUnionId = wxUnionId;
    }

    public void setWxAppOpenId(String wxAppOpenId) {
        this.wxAppOpenId = wxAppOpenId;
    }

    @Override
    public String toString() {
        // Fields are appended in an order different from their declarations, with userName second.
        // String fields are quoted, so a null shows as 'null', while gender and birthday are
        // printed bare.
        return "UserAccount{" +
                "userId='" + userId + '\'' +
                ", userName='" + userName + '\'' +
                ", password='" + password + '\'' +
                ", gender=" + gender +
                ", birthday=" + birthday +
                ", registerTime='" + registerTime + '\'' +
                ", lastLoginTime='" + lastLoginTime + '\'' +
                ", lastLoginIp='" + lastLoginIp + '\'' +
                ", userLevelId='" + userLevelId + '\'' +
                ", nickName='" + nickName + '\'' +
                ", mobile='" + mobile + '\'' +
                ", registerIp='" + registerIp + '\'' +
                ", avatar='" + avatar + '\'' +
                ", wxOpenId='" + wxOpenId + '\'' +
                ", incomeAmount='" + incomeAmount + '\'' +
                ", rechargeAmount='" + rechargeAmount + '\'' +
                ", promoCode='" + promoCode + '\'' +
                ", parentUserId='" + parentUserId + '\'' +
                ", promoCount='" + promoCount + '\'' +
                ", totalConsumAmount='" + totalConsumAmount + '\'' +
                ", totalValidRecharge='" + totalValidRecharge + '\'' +
                ", frozenAccount='" + frozenAccount + '\'' +
                ", wxUnionId='" + wxUnionId + '\'' +
                ", wxAppOpenId='" + wxAppOpenId + '\'' +
                '}';
    }
}
