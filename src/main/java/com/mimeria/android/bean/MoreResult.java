/*
 * A generic page wrapper: a caller reads whichever of the two lists its endpoint fills.
 */
package com.mimeria.android.bean;

import java.util.List;

/**
 * 分页列表: data 为列表, 商品列表接口另带 goodsList
 */
public class MoreResult<T> {
    private List<T> data;
    private List<T> goodsList;

    public List<T> getData() {
        return data;
    }

    public List<T> getGoodsList() {
        return goodsList;
    }
}
