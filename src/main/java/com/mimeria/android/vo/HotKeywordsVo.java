/*
 * Holds one search keyword entry, with its scheme_url and is_hot keys mapped to camelCase fields
 * through SerializedName. It is a plain holder and is not Parcelable.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class HotKeywordsVo {

    /**
     * schemeUrl : null
     * isHot : true
     * keyword : 食品
     */

    @SerializedName("scheme_url")
    private String schemeUrl;
    @SerializedName("is_hot")
    private boolean isHot;
    private String keyword;

    public void setSchemeUrl(String schemeUrl) {
        this.schemeUrl = schemeUrl;
    }

    /**
     * Gson fills isHot from is_hot by field access, not through this setter.
     */
    public void setHot(boolean hot) {
        isHot = hot;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getSchemeUrl() {
        return schemeUrl;
    }

    public boolean isHot() {
        return isHot;
    }

    public String getKeyword() {
        return keyword;
    }

    @Override
    public String toString() {
        return "HotKeywordsVo{" +
                "schemeUrl='" + schemeUrl + '\'' +
                ", isHot=" + isHot +
                ", keyword='" + keyword + '\'' +
                '}';
    }
}
