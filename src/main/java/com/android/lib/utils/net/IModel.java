/*
 * Contract for response models: an error message, a numeric code and a success flag. ApiSubscriber
 * requires its type argument to implement it.
 */
package com.android.lib.utils.net;

public interface IModel {
    String getErrorMsg();

    int getCode();

    boolean isSuccess();
}
