/*
 * Brand data read from JSON through @SerializedName keys such as list_pic_url and floor_price.
 * Each getter returns its field as stored except getFloorPrice, which passes the raw floor price
 * through PriceUtil.formatPrice on every call, so what setFloorPrice stores and what getFloorPrice
 * returns can differ. toString prints the raw, unformatted values.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;
import com.mimeria.android.utils.PriceUtil;

public class BrandVo   {

    /**
     * The id is a String here, unlike the int ids in the other value classes.
     */
    private String id;
    private String name;
    @SerializedName("list_pic_url") private String listPicUrl;
    @SerializedName("simple_desc") private String simpleDesc;
    @SerializedName("pic_url") private String picUrl;
    @SerializedName("sort_order") private int sortOrder;
    /**
     * Shown flag is a String while isNew is an int, so the JSON values must have matching types
     * for these keys.
     */
    @SerializedName("is_show") private String isShow;
    @SerializedName("floor_price") private String floorPrice;
    @SerializedName("app_list_pic_url") private String appListPicUrl;
    @SerializedName("is_new") private int isNew;
    @SerializedName("new_pic_url") private String newPicUrl;
    @SerializedName("new_sort_order") private int newSortOrder;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getListPicUrl() {
        return listPicUrl;
    }

    public String getSimpleDesc() {
        return simpleDesc;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getIsShow() {
        return isShow;
    }

    /**
     * Formats on each call and leaves the stored floorPrice unchanged.
     */
    public String getFloorPrice() {
        return PriceUtil.formatPrice(floorPrice);
    }

    public String getAppListPicUrl() {
        return appListPicUrl;
    }

    public int getIsNew() {
        return isNew;
    }

    public String getNewPicUrl() {
        return newPicUrl;
    }

    public int getNewSortOrder() {
        return newSortOrder;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setListPicUrl(String listPicUrl) {
        this.listPicUrl = listPicUrl;
    }

    public void setSimpleDesc(String simpleDesc) {
        this.simpleDesc = simpleDesc;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    public void setFloorPrice(String floorPrice) {
        this.floorPrice = floorPrice;
    }

    public void setAppListPicUrl(String appListPicUrl) {
        this.appListPicUrl = appListPicUrl;
    }

    public void setIsNew(int isNew) {
        this.isNew = isNew;
    }

    public void setNewPicUrl(String newPicUrl) {
        this.newPicUrl = newPicUrl;
    }

    public void setNewSortOrder(int newSortOrder) {
        this.newSortOrder = newSortOrder;
    }

    /**
     * Prints floorPrice as stored, not as getFloorPrice formats it.
     */
    @Override
    public String toString() {
        return "BrandVo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", listPicUrl='" + listPicUrl + '\'' +
                ", simpleDesc='" + simpleDesc + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sortOrder=" + sortOrder +
                ", isShow='" + isShow + '\'' +
                ", floorPrice='" + floorPrice + '\'' +
                ", appListPicUrl='" + appListPicUrl + '\'' +
                ", isNew=" + isNew +
                ", newPicUrl='" + newPicUrl + '\'' +
                ", newSortOrder=" + newSortOrder +
                '}';
    }
}
