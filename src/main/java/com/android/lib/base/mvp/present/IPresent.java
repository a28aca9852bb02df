package com.android.lib.base.mvp.present;

import com.android.lib.base.mvp.view.IView;

/**
 * MVP present
 */

public interface IPresent<V extends IView> {

    /**
     * present绑定View
     */
    void attachV(V view);

    /**
     * present解绑View
     */
    void detachV();

    /**
     * view判断是或否为空
     * @return boolean True表示不为空
     */
    boolean hasV();
}
