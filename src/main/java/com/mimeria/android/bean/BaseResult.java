package com.mimeria.android.bean;

import com.android.lib.utils.net.IModel;

/**
 * {errno, errmsg, data} 应答, data 为字符串 (提示语或图片地址)
 */
public class BaseResult implements IModel {
    private int errno;
    private String errmsg;
    private String data;

    public String getData() {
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
}
