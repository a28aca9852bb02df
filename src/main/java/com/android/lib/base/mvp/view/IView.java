package com.android.lib.base.mvp.view;

import android.content.Context;

import com.trello.rxlifecycle2.LifecycleTransformer;

/**
 * MVP View层抽象
 */

public interface IView {
    /**
     * 绑定到lifecycle
     */
    <T> LifecycleTransformer<T> bindLifecycle();

    /**
     * 获取当前context
     */
    Context getContext();
}
