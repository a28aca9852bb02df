/*
 * Holds one comment record with its attached pictures. No field has @SerializedName, so the
 * snake_case field names must match the JSON keys exactly. The setters come first, followed by the
 * getters, and each one stores or returns its field unchanged. The class does not override
 * toString, so logging an instance shows only Object's class name and hash.
 */
package com.mimeria.android.vo;

import java.util.List;

public class CommentVo {
    private int id;
    private int type_id;
    private int value_id;
    private String content;
    /**
     * A long, like user_id, while id, type_id and value_id are ints.
     */
    private long add_time;
    private int status;
    private long user_id;
    /**
     * Each element is parsed as a CommentPictureVo; the list is null when the key is missing.
     */
    private List<CommentPictureVo> pic_list;

    public void setId(int id) {
        this.id = id;
    }

    public void setType_id(int type_id) {
        this.type_id = type_id;
    }

    public void setValue_id(int value_id) {
        this.value_id = value_id;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAdd_time(long add_time) {
        this.add_time = add_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setPic_list(List<CommentPictureVo> pic_list) {
        this.pic_list = pic_list;
    }

    public int getId() {
        return id;
    }

    public int getType_id() {
        return type_id;
    }

    public int getValue_id() {
        return value_id;
    }

    public String getContent() {
        return content;
    }

    public long getAdd_time() {
        return add_time;
    }

    public int getStatus() {
        return status;
    }

    public long getUser_id() {
        return user_id;
    }

    /**
     * Returns the stored list itself, so callers share it with this object.
     */
    public List<CommentPictureVo> getPic_list() {
        return pic_list;
    }
}
