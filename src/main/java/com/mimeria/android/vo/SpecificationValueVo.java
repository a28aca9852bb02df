/*
 * Holds one selectable value of a goods specification, as fields that Gson fills by reflection
 * without calling the setters. The keys "goods_id", "specification_id" and "pic_url" reach their
 * fields through @SerializedName. The other fields read keys spelled exactly like the field names
 * under Gson's default naming, so renaming one of them changes the key it reads.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class SpecificationValueVo {
    private int id;
    /**
     * An absent key leaves an int field at 0, which looks the same as an explicit 0 from the
     * server.
     */
    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("specification_id")
    private int specificationId;
    private String value;
    private String name;
    @SerializedName("pic_url")
    private String picUrl;
    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public int getSpecificationId() {
        return specificationId;
    }

    public String getValue() {
        return value;
    }

    public String getName() {
        return name;
    }

    public String getPicUrl() {
        return picUrl;
    }


    public void setId(int id) {
        this.id = id;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setSpecificationId(int specificationId) {
        this.specificationId = specificationId;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    @Override
    public String toString() {
        // String fields are quoted, so a null value prints as value='null'.
        return "SpecificationValueVo{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", specificationId=" + specificationId +
                ", value='" + value + '\'' +
                ", name='" + name + '\'' +
                ", picUrl='" + picUrl + '\'' +
                '}';
    }
}
