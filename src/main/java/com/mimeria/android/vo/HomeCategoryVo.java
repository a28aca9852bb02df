/*
 * A floor's string id and name plus its goodsList, reusing GoodsVo as ApiPageUtils does; getters
 * only.
 */
package com.mimeria.android.vo;

import java.util.List;

/**
 * 首页分类楼层及其商品
 */
public class HomeCategoryVo {
    private String id;
    private String name;
    private List<GoodsVo> goodsList;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public List<GoodsVo> getGoodsList() {
        return goodsList;
    }
}
