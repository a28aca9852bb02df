/*
 * Carries an errno code, an errmsg text and an untyped Map payload, and exposes them through the
 * IModel interface. Only isSuccess looks at the stored fields.
 */
package com.mimeria.android.bean;

import com.android.lib.utils.net.IModel;

import java.util.Map;

public class CollectResult implements IModel {
    private int errno;
    private String errmsg;
    private Map data;

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    public Map getData() {
        return data;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setErrmsg(String errmsg) {
        this.errmsg = errmsg;
    }

    public void setData(Map data) {
        this.data = data;
    }

    @Override
    public boolean isSuccess() {
        // Success depends only on errno being 0. Any other value, negative ones included, counts
        // as failure.
        return errno == 0;
    }

    @Override
    public int getCode() {
        // Always 0, whatever errno holds. The stored code is read through getErrno.
        return 0;
    }

    @Override
    public String getErrorMsg() {
        // Always null. The stored message is read through getErrmsg.
        return null;
    }
}
