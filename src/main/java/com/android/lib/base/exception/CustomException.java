/*
 * Unchecked exception carrying only a message; any NullPointerException handler also catches it.
 */
package com.android.lib.base.exception;

//异常
public class CustomException extends NullPointerException {
    public CustomException(String message) {
        super(message);
    }
}
