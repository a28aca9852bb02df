/*
 * Holds one product category as parsed from JSON by Gson; the @SerializedName keys map snake_case
 * JSON fields onto camelCase Java fields. Each category can carry its children in subCategoryList,
 * which makes the class the node type of a category tree. The checked flag sits beside the server
 * data so a screen can mark a category as selected. All state is plain fields behind getters and
 * setters, with no validation or derived values.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryVo {
    private int id;
    private String name;
    private String keywords;
    /**
     * Without these annotations Gson's default naming would look for a "frontDesc" key and leave
     * the field null when the payload uses "front_desc".
     */
    @SerializedName("front_desc")
    private String frontDesc;
    @SerializedName("parent_id")
    private int parentId;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("show_index")
    private int showIndex;
    /**
     * Kept as an int rather than a boolean, so whatever number the server sends is stored as is; a
     * missing key leaves it at 0.
     */
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("banner_url")
    private String bannerUrl;
    @SerializedName("icon_url")
    private String iconUrl;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("wap_banner_url")
    private String wapBannerUrl;
    /**
     * Stored as a String, unlike the numeric ids, so the JSON value is taken as text.
     */
    private String level;
    private int type;
    @SerializedName("front_name")
    private String frontName;
    private boolean checked;
    /**
     * Recursive list of the same type, so a category can nest to any depth; it is null, not empty,
     * when the JSON carries no "subCategoryList" key.
     */
    private List<CategoryVo> subCategoryList;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getKeywords() {
        return keywords;
    }

    public String getFrontDesc() {
        return frontDesc;
    }

    public int getParentId() {
        return parentId;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public int getShowIndex() {
        return showIndex;
    }

    public int getIsShow() {
        return isShow;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getWapBannerUrl() {
        return wapBannerUrl;
    }

    public String getLevel() {
        return level;
    }

    public int getType() {
        return type;
    }

    public String getFrontName() {
        return frontName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public void setFrontDesc(String frontDesc) {
        this.frontDesc = frontDesc;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setShowIndex(int showIndex) {
        this.showIndex = showIndex;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setWapBannerUrl(String wapBannerUrl) {
        this.wapBannerUrl = wapBannerUrl;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setFrontName(String frontName) {
        this.frontName = frontName;
    }

    /**
     * Paired with setChecked further down, this is the one property a screen is expected to change
     * after parsing.
     */
    public boolean isChecked() {
        return checked;
    }

    /**
     * Returns the stored list itself, so changes made through it show up in this category.
     */
    public List<CategoryVo> getSubCategoryList() {
        return subCategoryList;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setSubCategoryList(List<CategoryVo> subCategoryList) {
        this.subCategoryList = subCategoryList;
    }

    @Override
    public String toString() {
        return "CategoryVo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", keywords='" + keywords + '\'' +
                ", frontDesc='" + frontDesc + '\'' +
                ", parentId=" + parentId +
                ", sortOrder=" + sortOrder +
                ", showIndex=" + showIndex +
                ", isShow=" + isShow +
                ", bannerUrl='" + bannerUrl + '\'' +
                ", iconUrl='" + iconUrl + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", wapBannerUrl='" + wapBannerUrl + '\'' +
                ", level='" + level + '\'' +
                ", type=" + type +
                ", frontName='" + frontName + '\'' +
                '}';
    }
}
