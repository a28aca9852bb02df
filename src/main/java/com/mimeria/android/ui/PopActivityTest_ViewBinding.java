/*
 * Ties PopActivityTest's selectRecyclerView field to its view and clears it again. The
 * one-argument constructor searches the activity's decor view. unbind may run only once: a second
 * call finds target null and throws IllegalStateException.
 */
package com.mimeria.android.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class PopActivityTest_ViewBinding implements Unbinder {
    private PopActivityTest target;

    @UiThread
    public PopActivityTest_ViewBinding(PopActivityTest target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PopActivityTest_ViewBinding(PopActivityTest target, View source) {
        this.target = target;

        // The description string names the field in the error that is raised when the required
        // view is absent or of the wrong type.
        target.selectRecyclerView = Utils.findRequiredViewAsType(source,
                R.id.social_publish_select_recyclerView,
                "field 'selectRecyclerView'",
                RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PopActivityTest target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the field, so any later unbind call fails at the null check
        // above.
        this.target = null;

        target.selectRecyclerView = null;
    }
}
