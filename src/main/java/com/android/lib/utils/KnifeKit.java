/*
 * Chooses the ButterKnife bind overload by the runtime type of the argument, falling back to
 * Unbinder.EMPTY when it is not an Activity, Dialog or View.
 */
package com.android.lib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public class KnifeKit {

    /**
     * The target acts both as the object whose fields are bound and as the view source.
     */
    public static Unbinder bind(Object target) {
        if (target instanceof Activity) {
            return ButterKnife.bind((Activity)target);
        }
        if (target instanceof Dialog) {
            return ButterKnife.bind((Dialog)target);
        }
        if (target instanceof View) {
            return ButterKnife.bind((View)target);
        }
        return Unbinder.EMPTY;
    }

    /**
     * Here the source alone selects the overload; XLazyFragment passes itself as target and its
     * root view as source.
     */
    public static Unbinder bind(Object target, Object source) {
        if (source instanceof Activity) {
            return ButterKnife.bind(target, (Activity)source);
        }
        if (source instanceof Dialog) {
            return ButterKnife.bind(target, (Dialog)source);
        }
        if (source instanceof View) {
            return ButterKnife.bind(target, (View)source);
        }
        return Unbinder.EMPTY;
    }

    public static void unbind(Unbinder unbinder) {
        // Null is allowed, as when XLazyFragment never bound because it had no layout id, and
        // EMPTY needs no unbinding.
        if (unbinder != null && unbinder != Unbinder.EMPTY) {
            unbinder.unbind();
        }
    }
}
