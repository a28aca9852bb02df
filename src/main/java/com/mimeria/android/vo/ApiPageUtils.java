/*
 * The BaseModel envelope's data is typed as DataBean, so it yields the goods list and the category
 * filter list; a list missing from the reply stays null.
 */
package com.mimeria.android.vo;

import com.android.lib.base.mvp.model.BaseModel;

import java.util.List;

/**
 * goods/list 应答 {errno, errmsg, data:{goodsList, filterCategory}}
 */
public class ApiPageUtils extends BaseModel<ApiPageUtils.DataBean> {

    public static class DataBean {
        private List<GoodsVo> goodsList;
        private List<CategoryVo> filterCategory;

        public List<GoodsVo> getGoodsList() {
            return goodsList;
        }

        public List<CategoryVo> getFilterCategory() {
            return filterCategory;
        }
    }
}
