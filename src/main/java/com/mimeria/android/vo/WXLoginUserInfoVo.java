/*
 * WeChat user profile whose IModel answers depend on errcode alone.
 */
package com.mimeria.android.vo;

import com.android.lib.utils.net.IModel;

/**
 * 微信 sns/userinfo 应答, 原样作为 userInfo 提交给 auth/loginByWeixinForApp
 */
public class WXLoginUserInfoVo implements IModel {
    private String openid;
    private String unionid;
    private String nickname;
    private String headimgurl;
    private int sex;
    private String province;
    private String city;
    private String country;
    /**
     * Boxed so that a missing errcode stays null. isSuccess treats null or 0 as success, and
     * getCode reports null as 0.
     */
    private Integer errcode;
    private String errmsg;

    @Override
    public boolean isSuccess() {
        return errcode == null || errcode == 0;
    }

    @Override
    public int getCode() {
        return errcode == null ? 0 : errcode;
    }

    @Override
    public String getErrorMsg() {
        return errmsg;
    }
}
