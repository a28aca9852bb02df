/*
 * Holds the current view for a presenter: attachV stores it and detachV clears it. getV returns
 * null after detaching, so callers check hasV first.
 */
package com.android.lib.base.mvp.present;

import com.android.lib.base.mvp.view.IView;

/**
 * 持有View的Present基类
 */
public class XPresent<V extends IView> implements IPresent<V> {
    private V v;

    @Override
    public void attachV(V view) {
        v = view;
    }

    @Override
    public void detachV() {
        v = null;
    }

    @Override
    public boolean hasV() {
        return v != null;
    }

    public V getV() {
        return v;
    }
}
