package com.mimeria.android.bean;

import com.android.lib.base.mvp.model.BaseModel;

/**
 * {errno, errmsg, data} 应答, data 为字符串 (提示语或图片地址)
 */
public class BaseResult extends BaseModel<String> {
}
