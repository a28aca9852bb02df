/*
 * Wraps the list held under data in a response; read it with getList.
 */
package com.android.lib.base.mvp.model;

/**
 * data 里的列表外壳 {list}。
 */
public class BaseData<T> {
    private T list;

    public T getList() {
        return list;
    }
}
