/*
 * Holds a related-goods list, read through its single getter.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.GoodsVo;

import java.util.List;

public class GoodsRelatedResult {
    private List<GoodsVo> goodsList;

    public List<GoodsVo> getGoodsList() {
        return goodsList;
    }
}
