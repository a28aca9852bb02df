/*
 * Describes one picture attached to a comment, with every field typed as a String, ids and sort
 * order included, so Gson reads them as text.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class CommentPictureVo {
    private String id;

    /**
     * Unlike the other keys the JSON key here is camelCase while the Java field is snake_case, so
     * the payload must spell it "commentId".
     */
    @SerializedName("commentId")
    private String comment_id;

    @SerializedName("pic_url")
    private String picUrl;

    /**
     * A String, so sorting by it is lexical: "10" would come before "9".
     */
    @SerializedName("sort_order")
    private String sortOrder;

    public String getId() {
        return id;
    }

    public String getComment_id() {
        return comment_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setComment_id(String comment_id) {
        this.comment_id = comment_id;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        return "CommentPictureVo{" +
                "id='" + id + '\'' +
                ", comment_id='" + comment_id + '\'' +
                ", picUrl='" + picUrl + '\'' +
                ", sortOrder='" + sortOrder + '\'' +
                '}';
    }
}
