package com.android.lib.utils.image.model;

public class TException extends Exception {

    /**
     * The detail message for this Throwable. Note that there might well be
     * no detail message.
     */
    String detailMessage;

    /**
     * getMessage() and getDetailMessage() both return the type's string value.
     */
    public TException(TExceptionType exceptionType) {
        super(exceptionType.getStringValue());
        detailMessage = exceptionType.getStringValue();
    }

    public String getDetailMessage() {
        return detailMessage;
    }
}
