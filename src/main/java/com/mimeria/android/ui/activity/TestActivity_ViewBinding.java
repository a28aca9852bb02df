/*
 * Ties TestActivity's grid field to its view and sends clicks on the upload button to the
 * activity's upload method, then undoes both in unbind. The button is kept in a field so that
 * unbind can remove its listener. unbind may run only once: a second call finds target null and
 * throws IllegalStateException.
 */
package com.mimeria.android.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    private View uploadView;

    @UiThread
    public TestActivity_ViewBinding(TestActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final because the anonymous click listener below captures it.
     */
    @UiThread
    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        target.selectRecyclerView = Utils.findRequiredViewAsType(
                source,
                R.id.social_publish_select_recyclerView,
                "field 'selectRecyclerView'",
                RecyclerView.class);
        // The string names the bound method in the error raised when the upload view is absent
        // from the layout.
        uploadView = Utils.findRequiredView(source, R.id.upload, "method 'upload'");
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which
        // forwards the clicked view to upload.
        uploadView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.upload(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TestActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.selectRecyclerView = null;

        // The listener is removed before the reference is dropped, so the button no longer holds
        // the listener that captured the activity.
        uploadView.setOnClickListener(null);
        uploadView = null;
    }
}
