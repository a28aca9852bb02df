/*
 * Holds one page of flash-sale items under data.data. DataBean adds no fields to SeckillVo.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.SeckillVo;

import java.util.List;

/**
 * seckill/list: 秒杀活动列表 (分页)
 */
public class SeckilListBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean extends SeckillVo {
        }
    }
}
