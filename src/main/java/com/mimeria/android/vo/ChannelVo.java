/*
 * Gson reads the icon address from "icon_url" through the annotation; name and url use their own
 * field names.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 首页频道, url 中带 "id=分类id"
 */
public class ChannelVo {
    private String name;
    private String url;
    @SerializedName("icon_url")
    private String iconUrl;

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public String getIconUrl() {
        return iconUrl;
    }
}
