/*
 * Holds one gallery image for a goods item, read from JSON by Gson through the snake_case
 * @SerializedName keys. goodsId ties the image back to its goods, and sortOrder gives its position
 * among that goods' images. The getters and setters store and return values with no checks.
 */
package com.mimeria.android.vo;

import com.google.gson.annotations.SerializedName;

public class GoodsGalleryVo {
    private int id;
    @SerializedName("goods_id")
    private int goodsId;
    @SerializedName("img_url")
    private String imgUrl;
    @SerializedName("img_desc")
    private String imgDesc;
    /**
     * An int, so ordering by it is numeric, unlike the String sort order in CommentPictureVo; a
     * missing key leaves it at 0.
     */
    @SerializedName("sort_order")
    private int sortOrder;

    public int getId() {
        return id;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImgDesc() {
        return imgDesc;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImgDesc(String imgDesc) {
        this.imgDesc = imgDesc;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    @Override
    public String toString() {
        return "GoodsGalleryVo{" +
                "id=" + id +
                ", goodsId=" + goodsId +
                ", imgUrl='" + imgUrl + '\'' +
                ", imgDesc='" + imgDesc + '\'' +
                ", sortOrder=" + sortOrder +
                '}';
    }
}
