/*
 * Mutable holder for a user's profile and balances, with a getter and a setter for each field and
 * a toString. No @SerializedName appears, so any reflective mapping uses the field names as keys.
 * It shares nickName, gender, promoCode, incomeAmount, rechargeAmount and frozenAccount with
 * UserAccount, but the shapes differ. The avatar here is avatarUrl, and promoCount is an int
 * rather than a String, so copying between the two needs conversion.
 */
package com.mimeria.android.vo;

public class UserInfo {
    private String avatarUrl;
    private String city;
    /**
     * gender, promoCount and userLevel default to 0 when unset, so a 0 cannot be told apart from
     * an explicit zero.
     */
    private int gender;
    private String nickName;
    private String province;
    /**
     * Money values are Strings, so arithmetic needs parsing first, for example with new
     * BigDecimal, which fails on null or non-numeric text.
     */
    private String incomeAmount;
    private String rechargeAmount;
    private String promoCode;
    /**
     * levelName is text and userLevel is an int. Nothing here ties one to the other, so setting
     * either leaves the other unchanged.
     */
    private String levelName;
    private String frozenAccount;
    private int promoCount;
    private int userLevel;

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCity() {
        return city;
    }

    public int getGender() {
        return gender;
    }

    public String getNickName() {
        return nickName;
    }

    public String getProvince() {
        return province;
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

    public String getLevelName() {
        return levelName;
    }

    public String getFrozenAccount() {
        return frozenAccount;
    }

    public int getPromoCount() {
        return promoCount;
    }

    public int getUserLevel() {
        return userLevel;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setProvince(String province) {
        this.province = province;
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

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setFrozenAccount(String frozenAccount) {
        this.frozenAccount = frozenAccount;
    }

    public void setPromoCount(int promoCount) {
        this.promoCount = promoCount;
    }

    public void setUserLevel(int userLevel) {
        this.userLevel = userLevel;
    }

    @Override
    public String toString() {
        // incomeAmount, rechargeAmount and frozenAccount are Strings yet are printed without
        // quotes. A value of "12.50" shows as incomeAmount=12.50, and a null shows as
        // incomeAmount=null.
        return "UserInfo{" +
                "avatarUrl='" + avatarUrl + '\'' +
                ", city='" + city + '\'' +
                ", gender=" + gender +
                ", nickName='" + nickName + '\'' +
                ", province='" + province + '\'' +
                ", incomeAmount=" + incomeAmount +
                ", rechargeAmount=" + rechargeAmount +
                ", promoCode='" + promoCode + '\'' +
                ", levelName='" + levelName + '\'' +
                ", frozenAccount=" + frozenAccount +
                ", promoCount=" + promoCount +
                ", userLevel=" + userLevel +
                '}';
    }
}
