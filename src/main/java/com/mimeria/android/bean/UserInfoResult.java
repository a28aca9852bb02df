/*
 * Wraps one UserInfo, read through getUserInfo.
 */
package com.mimeria.android.bean;

import com.mimeria.android.vo.UserInfo;

public class UserInfoResult {
    private UserInfo userInfo;

    public UserInfo getUserInfo() {
        return userInfo;
    }
}
