/*
 * Groups the values of one specification. Gson fills specificationId from "specification_id", and
 * fills name and valueList by their field names. It builds each list element as a
 * SpecificationValueVo from the field's generic type.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SpecificationVo {
    @SerializedName("specification_id")
    private int specificationId;
    private String name;
    /**
     * When the JSON has no valueList key, the field stays null rather than an empty list, so
     * callers must check before iterating.
     */
    private List<SpecificationValueVo> valueList;

    public void setSpecificationId(int specificationId) {
        this.specificationId = specificationId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValueList(List<SpecificationValueVo> valueList) {
        this.valueList = valueList;
    }

    public int getSpecificationId() {
        return specificationId;
    }

    public String getName() {
        return name;
    }

    public List<SpecificationValueVo> getValueList() {
        return valueList;
    }

    @Override
    public String toString() {
        return "SpecificationVo{" +
                "specificationId=" + specificationId +
                ", name='" + name + '\'' +
                ", valueList=" + valueList +
                '}';
    }
}
