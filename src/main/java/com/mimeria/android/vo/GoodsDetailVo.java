/*
 * Groups everything a goods detail screen receives in a single response: the goods info, its
 * gallery, attributes, issues, brand, specifications and product variants, plus a collect flag and
 * a comment block. Gson fills each typed field by recursing into the matching value class, while
 * comment stays an untyped map. toString chains into each nested object's own toString.
 */
package com.mimeria.android.vo;

import java.util.List;
import java.util.Map;

public class GoodsDetailVo {
    private GoodsVo info;
    private List<GoodsGalleryVo> gallery;
    private List<AttributeVo> attribute;
    /**
     * An int flag rather than a boolean; a missing key leaves it at 0.
     */
    private int userHasCollect;
    private List<GoodsIssueVo> issue;
    /**
     * Untyped, so Gson builds it from plain maps, lists, strings and booleans, and turns JSON
     * numbers into Double: a count sent as 3 comes back as 3.0 and has to be cast before use as an
     * int.
     */
    private Map<String, Object> comment;
    private BrandVo brand;
    /**
     * The specification and product lists arrive side by side, and this class does not link one to
     * the other.
     */
    private List<SpecificationVo> specificationList;
    private List<ProductVo> productList;

    public GoodsVo getInfo() {
        return info;
    }

    public List<GoodsGalleryVo> getGallery() {
        return gallery;
    }

    public List<AttributeVo> getAttribute() {
        return attribute;
    }

    public int getUserHasCollect() {
        return userHasCollect;
    }

    public List<GoodsIssueVo> getIssue() {
        return issue;
    }

    /**
     * Returns the live map, so callers must check the runtime type of each value themselves.
     */
    public Map<String, Object> getComment() {
        return comment;
    }

    public BrandVo getBrand() {
        return brand;
    }

    public List<SpecificationVo> getSpecificationList() {
        return specificationList;
    }

    public List<ProductVo> getProductList() {
        return productList;
    }

    public void setInfo(GoodsVo info) {
        this.info = info;
    }

    public void setGallery(List<GoodsGalleryVo> gallery) {
        this.gallery = gallery;
    }

    public void setAttribute(List<AttributeVo> attribute) {
        this.attribute = attribute;
    }

    public void setUserHasCollect(int userHasCollect) {
        this.userHasCollect = userHasCollect;
    }

    public void setIssue(List<GoodsIssueVo> issue) {
        this.issue = issue;
    }

    public void setComment(Map<String, Object> comment) {
        this.comment = comment;
    }

    public void setBrand(BrandVo brand) {
        this.brand = brand;
    }

    public void setSpecificationList(List<SpecificationVo> specificationList) {
        this.specificationList = specificationList;
    }

    public void setProductList(List<ProductVo> productList) {
        this.productList = productList;
    }

    @Override
    public String toString() {
        return "GoodsDetailVo{" +
                "info=" + info +
                ", gallery=" + gallery +
                ", attribute=" + attribute +
                ", userHasCollect=" + userHasCollect +
                ", issue=" + issue +
                ", comment=" + comment +
                ", brand=" + brand +
                ", specificationList=" + specificationList +
                ", productList=" + productList +
                '}';
    }
}
