/*
 * Plain holder pairing a token string with an arbitrary param object, with getters, setters and a
 * toString that prints both.
 */
package com.android.lib.utils.net;

public class Data {
    private String token;
    private Object param;

    public String getToken() {
        return token;
    }

    public Object getParam() {
        return param;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setParam(Object param) {
        this.param = param;
    }

    @Override
    public String toString() {
        return "Data{" +
                "token='" + token + '\'' +
                ", param=" + param +
                '}';
    }
}
