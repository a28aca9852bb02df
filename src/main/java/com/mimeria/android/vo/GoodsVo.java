package com.mimeria.android.vo;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.mimeria.android.utils.PriceUtil;

public class GoodsVo implements Parcelable{
    private int id;
    /**
     * category_id : 1010000
     * goods_sn : 8100866
     * name : 西梅干果500g
     * brand_id : 0
     * goods_number : 361
     * keywords : 西梅 , 干果 , 无核
     * goods_brief : 美国西梅干果，无核蜜饯果干。本品为单肉瘦身西梅，果肉细腻紧密；高纤维低脂肪，有“便秘果”的称号。
     * goods_desc : <img src="upload/ueditor/image/20180413/SC8100866-7.jpg" title="SC8100866-7.jpg" alt="SC8100866-7.jpg"/>
     * is_on_sale : 1
     * add_time : 1534159983
     * sort_order : 100
     * is_delete : 0
     * attribute_category : 0
     * counter_price : 0
     * extra_price : 0
     * is_new : 0
     * goods_unit : 盒
     * market_price : 47.00
     * retail_price : ﻿29.00
     * sell_volume : 210
     * primary_product_id : 351
     * unit_price : 0
     * promotion_desc :
     * promotion_tag :
     * app_exclusive_price : 0
     * is_app_exclusive : null
     * is_limited : 0
     * is_hot : 0
     * product_id : 351
     * cart_num : 1
     */

    @SerializedName("category_id")
    private int categoryId;
    @SerializedName("goods_sn")
    private String goodsSn;
    private String name;
    @SerializedName("brand_id")
    private int brandId;
    @SerializedName("goods_number")
    private int goodsNumber;
    private String keywords;
    @SerializedName("goods_brief")
    private String goodsBrief;
    @SerializedName("goods_desc")
    private String goodsDesc;
    @SerializedName("is_on_sale")
    private int isOnSale;
    @SerializedName("add_time")
    private String addTime;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("is_delete")
    private int isDelete;
    @SerializedName("attribute_category")
    private int attributeCategory;
    @SerializedName("counter_price")
    private double counterPrice;
    @SerializedName("extra_price")
    private double extraPrice;
    @SerializedName("is_new")
    private int isNew;
    @SerializedName("goods_unit")
    private String goodsUnit;
    @SerializedName("primary_pic_url")
    private String primaryPicUrl;
    @SerializedName("list_pic_url")
    private String listPicUrl;
    @SerializedName("market_price")
    private String marketPrice;
    @SerializedName("retail_price")
    private String retailPrice;
    @SerializedName("sell_volume")
    private int sellVolume;
    @SerializedName("primary_product_id")
    private int primaryProductId;
    @SerializedName("unit_price")
    private double unitPrice;
    @SerializedName("promotion_desc")
    private String promotionDesc;
    @SerializedName("promotion_tag")
    private String promotionTag;
    @SerializedName("app_exclusive_price")
    private double appExclusivePrice;
    @SerializedName("is_app_exclusive")
    private Object isAppExclusive;
    @SerializedName("is_limited")
    private int isLimited;
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("product_id")
    private int productId;
    @SerializedName("cart_num")
    private int cartNum;
    private String proFit;

    private String primaryPrice;
    private String secondaryPrice;

    /**
     * 爆品的利润
     */
    public String getProFit() {
        return proFit;
    }

    public void setProFit(String proFit) {
        this.proFit = proFit;
    }

    public int getId() {
        return id;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public String getName() {
        return name;
    }

    public int getBrandId() {
        return brandId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getGoodsBrief() {
        return goodsBrief;
    }

    public String getGoodsDesc() {
        return goodsDesc;
    }

    public int getIsOnSale() {
        return isOnSale;
    }

    public String getAddTime() {
        return addTime;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public int getAttributeCategory() {
        return attributeCategory;
    }

    public double getCounterPrice() {
        return counterPrice;
    }

    public double getExtraPrice() {
        return extraPrice;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getGoodsUnit() {
        return goodsUnit;
    }

    public String getPrimaryPicUrl() {
        return primaryPicUrl;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getMarketPrice() {
        return PriceUtil.formatPrice(marketPrice);
    }

    public String getRetailPrice() {
        return PriceUtil.formatPrice(retailPrice);
    }

    public int getSellVolume() {
        return sellVolume;
    }

    public int getPrimaryProductId() {
        return primaryProductId;
    }

    public double getUnitPrice() {
        return unitPrice;
    }

    public String getPromotionDesc() {
        return promotionDesc;
    }

    public String getPromotionTag() {
        return promotionTag;
    }

    public double getAppExclusivePrice() {
        return appExclusivePrice;
    }

    public Object getIsAppExclusive() {
        return isAppExclusive;
    }

    public int getIsLimited() {
        return isLimited;
    }

    public int getIsHot() {
        return isHot;
    }

    public int getProductId() {
        return productId;
    }

    public int getCartNum() {
        return cartNum;
    }

    public String getPrimaryPrice() {
        return primaryPrice;
    }

    public String getSecondaryPrice() {
        return secondaryPrice;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setGoodsBrief(String goodsBrief) {
        this.goodsBrief = goodsBrief;
    }

    public void setGoodsDesc(String goodsDesc) {
        this.goodsDesc = goodsDesc;
    }

    public void setIsOnSale(int isOnSale) {
        this.isOnSale = isOnSale;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setIsDelete(int isDelete) {
        this.isDelete = isDelete;
    }

    public void setAttributeCategory(int attributeCategory) {
        this.attributeCategory = attributeCategory;
    }

    public void setCounterPrice(double counterPrice) {
        this.counterPrice = counterPrice;
    }

    public void setExtraPrice(double extraPrice) {
        this.extraPrice = extraPrice;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setGoodsUnit(String goodsUnit) {
        this.goodsUnit = goodsUnit;
    }

    public void setPrimaryPicUrl(String primaryPicUrl) {
        this.primaryPicUrl = primaryPicUrl;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setMarketPrice(String marketPrice) {
        this.marketPrice = marketPrice;
    }

    public void setRetailPrice(String retailPrice) {
        this.retailPrice = retailPrice;
    }

    public void setSellVolume(int sellVolume) {
        this.sellVolume = sellVolume;
    }

    public void setPrimaryProductId(int primaryProductId) {
        this.primaryProductId = primaryProductId;
    }

    public void setUnitPrice(double unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setPromotionDesc(String promotionDesc) {
        this.promotionDesc = promotionDesc;
    }

    public void setPromotionTag(String promotionTag) {
        this.promotionTag = promotionTag;
    }

    public void setAppExclusivePrice(double appExclusivePrice) {
        this.appExclusivePrice = appExclusivePrice;
    }

    public void setIsAppExclusive(Object isAppExclusive) {
        this.isAppExclusive = isAppExclusive;
    }

    public void setIsLimited(int isLimited) {
        this.isLimited = isLimited;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setCartNum(int cartNum) {
        this.cartNum = cartNum;
    }

    public void setPrimaryPrice(String primaryPrice) {
        this.primaryPrice = primaryPrice;
    }

    public void setSecondaryPrice(String secondaryPrice) {
        this.secondaryPrice = secondaryPrice;
    }

    @Override
    public String toString() {
        return "GoodsVo{" +
                "id=" + id +
                ", categoryId=" + categoryId +
                ", goodsSn='" + goodsSn + '\'' +
                ", name='" + name + '\'' +
                ", brandId=" + brandId +
                ", goodsNumber=" + goodsNumber +
                ", keywords='" + keywords + '\'' +
                ", goodsBrief='" + goodsBrief + '\'' +
                ", goodsDesc='" + goodsDesc + '\'' +
                ", isOnSale=" + isOnSale +
                ", addTime='" + addTime + '\'' +
                ", sortOrder=" + sortOrder +
                ", isDelete=" + isDelete +
                ", attributeCategory=" + attributeCategory +
                ", counterPrice=" + counterPrice +
                ", extraPrice=" + extraPrice +
                ", isNew=" + isNew +
                ", goodsUnit='" + goodsUnit + '\'' +
                ", primaryPicUrl='" + primaryPicUrl + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", marketPrice=" + marketPrice +
                ", retailPrice=" + retailPrice +
                ", sellVolume=" + sellVolume +
                ", primaryProductId=" + primaryProductId +
                ", unitPrice=" + unitPrice +
                ", promotionDesc='" + promotionDesc + '\'' +
                ", promotionTag='" + promotionTag + '\'' +
                ", appExclusivePrice=" + appExclusivePrice +
                ", isAppExclusive=" + isAppExclusive +
                ", isLimited=" + isLimited +
                ", isHot=" + isHot +
                ", productId=" + productId +
                ", cartNum=" + cartNum +
                ", proFit='" + proFit + '\'' +
                ", primaryPrice=" + primaryPrice +
                ", secondaryPrice=" + secondaryPrice +
                '}';
    }

    public static final Creator<GoodsVo> CREATOR = new Creator<GoodsVo>() {
        @Override
        public GoodsVo createFromParcel(Parcel in) {
            return new GoodsVo(in);
        }

        @Override
        public GoodsVo[] newArray(int size) {
            return new GoodsVo[size];
        }
    };

    protected GoodsVo(Parcel in) {
        id = in.readInt();
        categoryId = in.readInt();
        goodsSn = in.readString();
        name = in.readString();
        brandId = in.readInt();
        goodsNumber = in.readInt();
        keywords = in.readString();
        goodsBrief = in.readString();
        goodsDesc = in.readString();
        isOnSale = in.readInt();
        addTime = in.readString();
        sortOrder = in.readInt();
        isDelete = in.readInt();
        attributeCategory = in.readInt();
        counterPrice = in.readDouble();
        extraPrice = in.readDouble();
        isNew = in.readInt();
        goodsUnit = in.readString();
        primaryPicUrl = in.readString();
        listPicUrl = in.readString();
        marketPrice = in.readString();
        retailPrice = in.readString();
        sellVolume = in.readInt();
        primaryProductId = in.readInt();
        unitPrice = in.readDouble();
        promotionDesc = in.readString();
        promotionTag = in.readString();
        appExclusivePrice = in.readDouble();
        isLimited = in.readInt();
        isHot = in.readInt();
        productId = in.readInt();
        cartNum = in.readInt();
        proFit = in.readString();
        primaryPrice = in.readString();
        secondaryPrice = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(categoryId);
        dest.writeString(goodsSn);
        dest.writeString(name);
        dest.writeInt(brandId);
        dest.writeInt(goodsNumber);
        dest.writeString(keywords);
        dest.writeString(goodsBrief);
        dest.writeString(goodsDesc);
        dest.writeInt(isOnSale);
        dest.writeString(addTime);
        dest.writeInt(sortOrder);
        dest.writeInt(isDelete);
        dest.writeInt(attributeCategory);
        dest.writeDouble(counterPrice);
        dest.writeDouble(extraPrice);
        dest.writeInt(isNew);
        dest.writeString(goodsUnit);
        dest.writeString(primaryPicUrl);
        dest.writeString(listPicUrl);
        dest.writeString(marketPrice);
        dest.writeString(retailPrice);
        dest.writeInt(sellVolume);
        dest.writeInt(primaryProductId);
        dest.writeDouble(unitPrice);
        dest.writeString(promotionDesc);
        dest.writeString(promotionTag);
        dest.writeDouble(appExclusivePrice);
        dest.writeInt(isLimited);
        dest.writeInt(isHot);
        dest.writeInt(productId);
        dest.writeInt(cartNum);
        dest.writeString(proFit);
        dest.writeString(primaryPrice);
        dest.writeString(secondaryPrice);
    }

}
