package com.mimeria.android.bean;

import com.android.lib.base.mvp.model.BaseModel;
import com.mimeria.android.vo.IndexVo;

/**
 * 首页 index/index 应答
 */
public class AllBean extends BaseModel<IndexVo> {
}
