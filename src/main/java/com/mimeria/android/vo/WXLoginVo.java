/*
 * WeChat token reply exposing the access token and openid, with IModel status taken from errcode.
 */
package com.mimeria.android.vo;

import com.android.lib.utils.net.IModel;
import com.google.gson.annotations.SerializedName;

/**
 * 微信 sns/oauth2/access_token 应答, 出错时带 errcode/errmsg
 */
public class WXLoginVo implements IModel {
    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("openid")
    private String openId;
    /**
     * A primitive int is 0 when the reply has no errcode, so a normal reply counts as success; any
     * nonzero code, such as 1, fails.
     */
    private int errcode;
    private String errmsg;

    public String getAccessToken() {
        return accessToken;
    }

    public String getOpenId() {
        return openId;
    }

    @Override
    public boolean isSuccess() {
        return errcode == 0;
    }

    @Override
    public int getCode() {
        return errcode;
    }

    @Override
    public String getErrorMsg() {
        return errmsg;
    }
}
