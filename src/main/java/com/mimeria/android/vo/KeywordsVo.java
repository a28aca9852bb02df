/*
 * Describes one search keyword record: its id and text, four int-valued settings (hot, default,
 * show, sort order), a scheme URL string and an int type. It offers a getter and setter for each
 * of the eight fields and a toString over all of them.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class KeywordsVo {
    private int id;
    private String keyword;
    /**
     * Gson reads this field from the JSON key is_hot, and the other annotated fields map their
     * snake_case keys the same way. The fields id, keyword and type use their own field names as
     * keys.
     */
    @SerializedName("is_hot")
    private int isHot;
    @SerializedName("is_default")
    private int isDefault;
    @SerializedName("is_show")
    private int isShow;
    @SerializedName("sort_order")
    private int sortOrder;
    @SerializedName("scheme_url")
    private String schemeUrl;
    private int type;

    public int getId() {
        return id;
    }

    public String getKeyword() {
        return keyword;
    }

    /**
     * The flags are kept as int rather than boolean, so whatever number the source sends is stored
     * unchanged and callers compare it themselves.
     */
    public int getIsHot() {
        return isHot;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public int getIsShow() {
        return isShow;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setIsHot(int isHot) {
        this.isHot = isHot;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public String toString() {
        return "KeywordsVo{" +
                "id=" + id +
                ", keyword='" + keyword + '\'' +
                ", isHot=" + isHot +
                ", isDefault=" + isDefault +
                ", isShow=" + isShow +
                ", sortOrder=" + sortOrder +
                ", schemeUrl='" + schemeUrl + '\'' +
                ", type=" + type +
                '}';
    }
}
