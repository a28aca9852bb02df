/*
 * Carousel banner data: @SerializedName maps the JSON keys ad_position_id, media_type, image_url
 * and end_time onto camelCase fields, while id, name, link, content and enabled are matched by
 * their field names. The class only stores values through getters and setters and prints them in
 * toString.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

/**
 * 轮播图
 */
public class BannerVo {
  private int id;

  @SerializedName("ad_position_id")
  private int adPositionId;

  @SerializedName("media_type")
  private int mediaType;

  private String name;

  private String link;

  @SerializedName("image_url")
  private String imageUrl;

  private String content;

  @SerializedName("end_time")
  private long endTime;

  /**
   * Held as an int rather than a boolean, so callers compare the number themselves.
   */
  private int enabled;

  public int getId() {
    return id;
  }

  public int getAdPositionId() {
    return adPositionId;
  }

  public int getMediaType() {
    return mediaType;
  }

  public String getName() {
    return name;
  }

  public String getLink() {
    return link;
  }

  public String getImageUrl() {
    return imageUrl;
  }

  public String getContent() {
    return content;
  }

  public long getEndTime() {
    return endTime;
  }

  public int getEnabled() {
    return enabled;
  }

  public void setId(int id) {
    this.id = id;
  }

  public void setAdPositionId(int adPositionId) {
    this.adPositionId = adPositionId;
  }

  public void setMediaType(int mediaType) {
    this.mediaType = mediaType;
  }

  public void setName(String name) {
    this.name = name;
  }

  public void setLink(String link) {
    this.link = link;
  }

  public void setImageUrl(String imageUrl) {
    this.imageUrl = imageUrl;
  }

  public void setContent(String content) {
    this.content = content;
  }

  public void setEndTime(long endTime) {
    this.endTime = endTime;
  }

  public void setEnabled(int enabled) {
    this.enabled = enabled;
  }

  /**
   * Lists every field; string fields are quoted and a null prints as null.
   */
  @Override
  public String toString() {
    return "BannerVo{" +
            "id=" + id +
            ", adPositionId=" + adPositionId +
            ", mediaType=" + mediaType +
            ", name='" + name + '\'' +
            ", link='" + link + '\'' +
            ", imageUrl='" + imageUrl + '\'' +
            ", content='" + content + '\'' +
            ", endTime=" + endTime +
            ", enabled=" + enabled +
            '}';
  }
}
