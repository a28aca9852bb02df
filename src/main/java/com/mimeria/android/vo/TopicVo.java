/*
 * Plain mutable holder for one topic record, with a getter and a setter for each field and no
 * logic, validation or toString. No field carries @SerializedName, so any reflective JSON mapping
 * reads keys spelled exactly like the fields, such as "itemPicUrl" or "topicCategoryId".
 */
package com.mimeria.android.vo;

public class TopicVo {
    /**
     * id and readCount are text, while the category, template and tag ids are ints. An unset int
     * reads as 0 and an unset String reads as null.
     */
    private String id;
    private String title;
    private String content;
    private String avatar;
    private String itemPicUrl;
    private String subtitle;
    private int topicCategoryId;
    /**
     * Stored as a binary double, so a price such as 19.9 is held as the nearest binary value.
     * String.valueOf still shows "19.9", but a sum such as 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double priceInfo;
    private String readCount;
    private String scenePicUrl;
    private int topicTemplateId;
    private int topicTagId;
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getItemPicUrl() {
        return itemPicUrl;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public int getTopicCategoryId() {
        return topicCategoryId;
    }

    public double getPriceInfo() {
        return priceInfo;
    }

    public String getReadCount() {
        return readCount;
    }

    public String getScenePicUrl() {
        return scenePicUrl;
    }

    public int getTopicTemplateId() {
        return topicTemplateId;
    }

    public int getTopicTagId() {
        return topicTagId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setItemPicUrl(String itemPicUrl) {
        this.itemPicUrl = itemPicUrl;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTopicCategoryId(int topicCategoryId) {
        this.topicCategoryId = topicCategoryId;
    }

    public void setPriceInfo(double priceInfo) {
        this.priceInfo = priceInfo;
    }

    public void setReadCount(String readCount) {
        this.readCount = readCount;
    }

    public void setScenePicUrl(String scenePicUrl) {
        this.scenePicUrl = scenePicUrl;
    }

    public void setTopicTemplateId(int topicTemplateId) {
        this.topicTemplateId = topicTemplateId;
    }

    public void setTopicTagId(int topicTagId) {
        this.topicTagId = topicTagId;
    }
}
