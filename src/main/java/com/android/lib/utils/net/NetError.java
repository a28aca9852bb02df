/*
 * Exception carrying a network failure category and an optional wrapped throwable. getMessage
 * gives a fixed user-facing text for each of the three category codes and otherwise falls back to
 * a message from the wrapped throwable or the superclass.
 */
package com.android.lib.utils.net;

import android.support.annotation.NonNull;

public class NetError extends Exception {

    public static final int OTHER_ERROR = 0x333333;
    public static final int NO_CONNECT_ERROR = 0x111111;
    public static final int PARSE_ERROR = 0x222222;

    private Throwable exception;
    private String detailMessage;

    /**
     * Stays 0 when a constructor takes no type, and 0 matches none of the three codes.
     */
    private int type;

    private static final String OtherError = "未知异常";
    private static final String NoConnectError = "网络连接异常，请检查网络！";
    private static final String ParseError = "数据解析失败,请稍后再试";


    public NetError(@NonNull Throwable exception) {
        this.exception = exception;
    }

    public NetError(Throwable exception, int type) {
        this.exception = exception;
        this.type = type;
    }

    public NetError(String msg, int type) {
        super(msg);
        this.type = type;
    }

    public NetError(String msg) {
        super(msg);
    }

    public void setMessage(@NonNull String message) {

    }

    /**
     * new NetError(e, PARSE_ERROR) returns the parse-failure text whatever e says. new NetError(e)
     * returns e's message, and new NetError("x") returns "x".
     */
    @Override
    public String getMessage() {
        if (NO_CONNECT_ERROR == getType()) {
            return NoConnectError;
        } else if (PARSE_ERROR == getType()) {
            return ParseError;
        } else if (OTHER_ERROR == getType()) {
            return OtherError;
        } else if (exception != null) {
            return exception.getMessage();
        } else {
            return super.getMessage();
        }
    }

    public int getType() {

        return type;
    }

    @Override
    public String toString() {
        return "NetError{" +
                "exception=" + exception +
                ", detailMessage='" + detailMessage + '\'' +
                ", type=" + type +
                '}';
    }
}
