/*
 * Records one entry of a user's goods browsing history, combining the link fields (user, goods,
 * time) with goods display data and the user's avatar and nickname. Gson maps the snake_case keys
 * through @SerializedName, and every id and the time arrive as Strings. The accessors pass values
 * through unchanged.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class FootprintVo {
    private String id;

    @SerializedName("user_id")
    private String userId;

    @SerializedName("goods_id")
    private String goodsId;

    /**
     * A String, unlike the long add_time in CollectVo, so any date handling has to parse it first.
     */
    @SerializedName("add_time")
    private String addTime;

    /**
     * The only numeric field here; a missing key leaves it at 0.
     */
    private int referrer;

    private String name;

    @SerializedName("list_pic_url")
    private String listPicUrl;

    @SerializedName("goods_brief")
    private String goodsBrief;

    @SerializedName("retail_price")
    private String retailPrice;

    private String avatar;

    /**
     * The JSON key is "nickname", and the accessors use the same lowercase spelling (getNickname
     * and setNickname) rather than the field's name.
     */
    @SerializedName("nickname")
    private String nickName;

    public String getId() {
        return id;
    }

    public String getUserId() {
        return userId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getReferrer() {
        return referrer;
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

    public String getNickname() {
        return nickName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setReferrer(int referrer) {
        this.referrer = referrer;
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

    public void setNickname(String nickName) {
        this.nickName = nickName;
    }

    @Override
    public String toString() {
        return "FootprintVo{" +
                "id=" + id +
                ", userId=" + userId +
                ", goodsId=" + goodsId +
                ", addTime=" + addTime +
                ", referrer=" + referrer +
                ", name='" + name + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", goodsBrief='" + goodsBrief + '\'' +
                ", retailPrice='" + retailPrice + '\'' +
                ", nickname='" + nickName + '\'' +
                '}';
    }
}
