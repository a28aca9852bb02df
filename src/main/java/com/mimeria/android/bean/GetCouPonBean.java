package com.mimeria.android.bean;

import com.android.lib.base.mvp.model.BaseModel;

/**
 * 领取优惠券的应答，只读取是否成功
 */
public class GetCouPonBean extends BaseModel<Object> {
}
