/*
 * Holds one favourite or "collect" record from the server, joining the link fields (user, target
 * value, type, time) with display fields copied from the goods (name, picture, brief, price). Gson
 * fills it through the @SerializedName keys, and the getters and setters only pass values through.
 * Nothing here checks that the ids agree with each other.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class CollectVo {
    private int id;

    /**
     * A long, unlike the int id and valueId, so user ids wider than 32 bits still fit.
     */
    @SerializedName("user_id")
    private long userId;

    /**
     * Only an int; together with typeId it names the thing that was collected.
     */
    @SerializedName("value_id")
    private int valueId;

    /**
     * A long taken as is from "add_time"; this class does no unit conversion or formatting.
     */
    @SerializedName("add_time")
    private long addTime;

    /**
     * A numeric flag kept as an int; a missing key leaves it at 0.
     */
    @SerializedName("is_attention")
    private int isAttention;

    @SerializedName("type_id")
    private int typeId;

    private String name;

    @SerializedName("list_pic_url")
    private String listPicUrl;

    @SerializedName("goods_brief")
    private String goodsBrief;

    /**
     * Kept as a String, so the price shows exactly as the server wrote it and no floating-point
     * rounding happens here; any arithmetic has to parse it first.
     */
    @SerializedName("retail_price")
    private String retailPrice;

    public int getId() {
        return id;
    }

    public long getUserId() {
        return userId;
    }

    public int getValueId() {
        return valueId;
    }

    public long getAddTime() {
        return addTime;
    }

    public int getIsAttention() {
        return isAttention;
    }

    public int getTypeId() {
        return typeId;
    }

    public String getName() {
        return name;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public void setValueId(int valueId) {
        this.valueId = valueId;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public void setIsAttention(int isAttention) {
        this.isAttention = isAttention;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    @Override
    public String toString() {
        return "CollectVo{" +
                "id=" + id +
                ", userId=" + userId +
                ", valueId=" + valueId +
                ", addTime=" + addTime +
                ", isAttention=" + isAttention +
                ", typeId=" + typeId +
                ", name='" + name + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", goodsBrief='" + goodsBrief + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                '}';
    }
}
