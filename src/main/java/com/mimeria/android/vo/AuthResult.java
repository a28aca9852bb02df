/*
 * Holds only the token field, exposed through a getter.
 */
package com.mimeria.android.vo;

/**
 * 微信登录应答, token 用于后续请求
 */
public class AuthResult {
    private String token;

    public String getToken() {
        return token;
    }
}
