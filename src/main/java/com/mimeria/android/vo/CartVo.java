/*
 * One cart line that can be read from JSON and sent through a Parcel. Fields with @SerializedName
 * take snake_case JSON keys, and the rest either match by name or hold screen state such as
 * isSelect, isShopSelect and shopCartPosition. The Parcel constructor and writeToParcel handle
 * every field in one fixed order, which is not the declaration order, and the two must stay
 * identical for a round trip to restore the same values.
 */
package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class CartVo implements Parcelable {
    private int id;
    @SerializedName("user_id")
    private int userId;
    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("product_id")
    private int productId;
    private int number;
    /**
     * A numeric checked value kept apart from the boolean isSelect; nothing in this class keeps
     * the two in sync.
     */
    private int checked;
    @SerializedName("session_id")
    private String sessionId;
    @SerializedName("goods_sn")
    private String goodsSn;
    @SerializedName("goods_name")
    private String goodsName;
    @SerializedName("list_pic_url")
    private String listPicUrl;
    @SerializedName("goods_specifition_name_value")
    private String goodsSpecifitionNameValue;
    @SerializedName("goods_specifition_ids")
    private String goodsSpecifitionIds;
    @SerializedName("market_price")
    private double marketPrice;
    /**
     * The retail price is a String while marketPrice and retailProductPrice are doubles, so
     * callers must parse it before doing arithmetic.
     */
    @SerializedName("retail_price")
    private String retailPrice;
    // 销售价格
    @SerializedName("retail_product_price")
    private double retailProductPrice;
    @SerializedName("crash_save_price")
    private double crashSavePrice;

    private String primaryPrice;
    private String secondaryPrice;

    private int isOnSale;
    /**
     * 是否选中
     */
    private boolean isSelect;
    /**
     * 商铺是否选中
     */
    private boolean isShopSelect;
    /**
     * Part of the parcel, written after the two selection flags.
     */
    private String placeType;

    private int groupOrdId; // 拼团id
    private int groupId;// 商品拼团id
    private int goodsType;
    private int groupNum; //成团人数

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public void setGroupOrdId(int groupOrdId) {
        this.groupOrdId = groupOrdId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public void setGroupNum(int groupNum) {
        this.groupNum = groupNum;
    }

    public int getGroupOrdId() {
        return groupOrdId;
    }

    public int getGroupId() {
        return groupId;
    }

    public int getGroupNum() {
        return groupNum;
    }

    public void setPlaceType(String placeType) {
        this.placeType = placeType;
    }

    public String getPlaceType() {
        return placeType;
    }

    /**
     * -1 marks a line with no shop-cart position assigned; the value survives parcelling.
     */
    private int shopCartPosition = -1;

    public int getId() {
        return id;
    }

    public int getUserId() {
        return userId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getProductId() {
        return productId;
    }

    public int getNumber() {
        return number;
    }

    public int getChecked() {
        return checked;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getGoodsSpecifitionNameValue() {
        return goodsSpecifitionNameValue;
    }

    public String getGoodsSpecifitionIds() {
        return goodsSpecifitionIds;
    }

    public double getMarketPrice() {
        return marketPrice;
    }

    public String getRetailPrice() {
        return retailPrice;
    }

    public double getRetailProductPrice() {
        return retailProductPrice;
    }

    public double getCrashSavePrice() {
        return crashSavePrice;
    }

    public String getPrimaryPrice() {
        return primaryPrice;
    }

    public String getSecondaryPrice() {
        return secondaryPrice;
    }

    public int getShopCartPosition() {
        return shopCartPosition;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public boolean isShopSelect() {
        return isShopSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public void setChecked(int checked) {
        this.checked = checked;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setGoodsSpecifitionNameValue(String goodsSpecifitionNameValue) {
        this.goodsSpecifitionNameValue = goodsSpecifitionNameValue;
    }

    public void setGoodsSpecifitionIds(String goodsSpecifitionIds) {
        this.goodsSpecifitionIds = goodsSpecifitionIds;
    }

    public void setMarketPrice(double marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setRetailProductPrice(double retailProductPrice) {
        this.retailProductPrice = retailProductPrice;
    }

    public void setCrashSavePrice(double crashSavePrice) {
        this.crashSavePrice = crashSavePrice;
    }

    public void setPrimaryPrice(String primaryPrice) {
        this.primaryPrice = primaryPrice;
    }

    public void setSecondaryPrice(String secondaryPrice) {
        this.secondaryPrice = secondaryPrice;
    }

    public void setShopCartPosition(int shopCartPosition) {
        this.shopCartPosition = shopCartPosition;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public void setShopSelect(boolean shopSelect) {
        isShopSelect = shopSelect;
    }

    /**
     * With a no-arg constructor present, reflective creation runs field initialisers, so
     * shopCartPosition starts at -1 instead of 0.
     */
    public CartVo() {}

    /**
     * Order: six ints, six strings, market price, retail price string, two doubles, two price
     * strings, shopCartPosition, isOnSale, two flag bytes, placeType, then four group ints;
     * writeToParcel must use exactly this order.
     */
    protected CartVo(Parcel in) {
        id = in.readInt();
        userId = in.readInt();
        goodsId = in.readInt();
        productId = in.readInt();
        number = in.readInt();
        checked = in.readInt();
        sessionId = in.readString();
        goodsSn = in.readString();
        goodsName = in.readString();
        listPicUrl = in.readString();
        goodsSpecifitionNameValue = in.readString();
        goodsSpecifitionIds = in.readString();
        marketPrice = in.readDouble();
        retailPrice = in.readString();
        retailProductPrice = in.readDouble();
        crashSavePrice = in.readDouble();
        primaryPrice = in.readString();
        secondaryPrice = in.readString();
        shopCartPosition = in.readInt();
        isOnSale = in.readInt();
        // Booleans travel as bytes; any nonzero byte reads back as true.
        isSelect = in.readByte() != 0;
        isShopSelect = in.readByte() != 0;
        placeType = in.readString();
        groupOrdId = in.readInt();
        groupId = in.readInt();
        goodsType = in.readInt();
        groupNum = in.readInt();
    }

    @Override
    public String toString() {
        return "CartVo{" +
                "id=" + id +
                ", userId=" + userId +
                ", goodsId=" + goodsId +
                ", productId=" + productId +
                ", number=" + number +
                ", checked=" + checked +
                ", sessionId='" + sessionId + '\'' +
                ", goodsSn='" + goodsSn + '\'' +
                ", goodsName='" + goodsName + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", goodsSpecifitionNameValue='" + goodsSpecifitionNameValue + '\'' +
                ", goodsSpecifitionIds='" + goodsSpecifitionIds + '\'' +
                ", marketPrice=" + marketPrice +
                ", retailPrice='" + retailPrice + '\'' +
                ", retailProductPrice=" + retailProductPrice +
                ", crashSavePrice=" + crashSavePrice +
                ", primaryPrice='" + primaryPrice + '\'' +
                ", secondaryPrice='" + secondaryPrice + '\'' +
                ", shopCartPosition=" + shopCartPosition +
                ", isOnSale=" + isOnSale +
                ", isSelect=" + isSelect +
                ", isShopSelect=" + isShopSelect +
                ", placeType='" + placeType + '\'' +
                ", groupOrdId=" + groupOrdId +
                ", groupId=" + groupId +
                ", goodsType=" + goodsType +
                ", groupNum=" + groupNum +
                '}';
    }

    /**
     * Parcelable needs this static CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<CartVo> CREATOR = new Creator<CartVo>() {
        @Override
        public CartVo createFromParcel(Parcel in) {
            return new CartVo(in);
        }

        @Override
        public CartVo[] newArray(int size) {
            return new CartVo[size];
        }
    };


    /**
     * 0 means the parcel carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Must write in the same order as the Parcel constructor reads; a mismatch shifts every later
     * field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(userId);
        dest.writeInt(goodsId);
        dest.writeInt(productId);
        dest.writeInt(number);
        dest.writeInt(checked);
        dest.writeString(sessionId);
        dest.writeString(goodsSn);
        dest.writeString(goodsName);
        dest.writeString(listPicUrl);
        dest.writeString(goodsSpecifitionNameValue);
        dest.writeString(goodsSpecifitionIds);
        dest.writeDouble(marketPrice);
        dest.writeString(retailPrice);
        dest.writeDouble(retailProductPrice);
        dest.writeDouble(crashSavePrice);
        dest.writeString(primaryPrice);
        dest.writeString(secondaryPrice);
        dest.writeInt(shopCartPosition);
        dest.writeInt(isOnSale);
        // Writes 1 for true and 0 for false, matching the != 0 check in the Parcel constructor.
        dest.writeByte((byte) (isSelect ? 1 : 0));
        dest.writeByte((byte) (isShopSelect ? 1 : 0));
        dest.writeString(placeType);
        dest.writeInt(groupOrdId);
        dest.writeInt(groupId);
        dest.writeInt(goodsType);
        dest.writeInt(groupNum);
    }
}
