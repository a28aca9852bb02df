package com.mimeria.android.vo;

import com.android.lib.utils.net.IModel;

import java.util.List;

/**
 * goods/list 应答 {errno, errmsg, data:{goodsList, filterCategory}}
 */
public class ApiPageUtils implements IModel {
    private int errno;
    private String errmsg;
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        return errno == 0;
    }

    @Override
    public int getCode() {
        return errno;
    }

    @Override
    public String getErrorMsg() {
        return errmsg;
    }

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
