/*
 * Maps the common response shell onto IModel, so shared network code can check success, code and
 * message without knowing the payload type T.
 */
package com.android.lib.base.mvp.model;

import com.android.lib.utils.net.IModel;

/**
 * 接口返回的统一外壳 {errno, errmsg, data}，errno为0表示成功。
 */
public class BaseModel<T> implements IModel {
    private int errno;
    private String errmsg;
    private T data;

    public T getData() {
        return data;
    }

    @Override
    public boolean isSuccess() {
        // Any nonzero errno, negative ones included, counts as failure.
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

    @Override
    public String toString() {
        return "BaseModel{errno=" + errno + ", errmsg='" + errmsg + "', data=" + data + '}';
    }
}
