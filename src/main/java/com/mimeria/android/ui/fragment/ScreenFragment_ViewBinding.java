/*
 * Wires ScreenFragment to its inflated layout: it looks up each required view by id in source,
 * stores it in the fragment's fields, and routes clicks from seven views to the fragment's
 * onClick. The constructor must run before the fragment touches those fields, and unbind reverses
 * the work exactly once. Each clickable view is also kept in a private field here, so its listener
 * can be removed even after the fragment's fields have been set to null.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class ScreenFragment_ViewBinding implements Unbinder {
    /**
     * Also serves as the "still bound" flag, since unbind sets it to null.
     */
    private ScreenFragment target;

    /**
     * Private references to the clickable views, used only by unbind. contentView has no matching
     * field on the fragment.
     */
    private View dismissView;
    private View beFewerThanView;
    private View betweenView;
    private View moreThanView;
    private View resetView;
    private View okView;
    private View contentView;

    @UiThread
    public ScreenFragment_ViewBinding(ScreenFragment target, View source) {
        this.target = target;

        // Throws with the given description if the id is absent from source or the view is not a
        // LinearLayout.
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        View view;
        // One local variable is reused for each clickable view, so each view's assignments must
        // finish before the next lookup overwrites it.
        view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onClick'");
        target.dismiss = view;
        dismissView = view;
        // The debouncing listener drops a click that arrives while an earlier click from any such
        // listener is still being handled, so rapid double taps do not run onClick twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.lowPriceEt = Utils.findRequiredViewAsType(source, R.id.low_price_et, "field 'lowPriceEt'", EditText.class);
        target.highPriceEt = Utils.findRequiredViewAsType(source, R.id.high_price_et, "field 'highPriceEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.be_fewer_than_tv, "field 'beFewerThanTv' and method 'onClick'");
        // findRequiredView only checks that the view exists, and castView then checks that it is a
        // TextView.
        target.beFewerThanTv = Utils.castView(view, R.id.be_fewer_than_tv, "field 'beFewerThanTv'", TextView.class);
        beFewerThanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.between_tv, "field 'betweenTv' and method 'onClick'");
        target.betweenTv = Utils.castView(view, R.id.between_tv, "field 'betweenTv'", TextView.class);
        betweenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_than_tv, "field 'moreThanTv' and method 'onClick'");
        target.moreThanTv = Utils.castView(view, R.id.more_than_tv, "field 'moreThanTv'", TextView.class);
        moreThanView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
        resetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // This view gets only a click listener and no fragment field, so the fragment cannot
        // reference it directly.
        view = Utils.findRequiredView(source, R.id.content, "method 'onClick'");
        contentView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    /**
     * Clears the fragment's fields first, then removes the click listeners, so the views stop
     * holding listeners that refer to the fragment.
     */
    @Override
    @CallSuper
    public void unbind() {
        ScreenFragment target = this.target;
        // A second call fails here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.root = null;
        target.dismiss = null;
        target.mRecyclerView = null;
        target.lowPriceEt = null;
        target.highPriceEt = null;
        target.beFewerThanTv = null;
        target.betweenTv = null;
        target.moreThanTv = null;
        target.reset = null;
        target.ok = null;

        dismissView.setOnClickListener(null);
        dismissView = null;
        beFewerThanView.setOnClickListener(null);
        beFewerThanView = null;
        betweenView.setOnClickListener(null);
        betweenView = null;
        moreThanView.setOnClickListener(null);
        moreThanView = null;
        resetView.setOnClickListener(null);
        resetView = null;
        okView.setOnClickListener(null);
        okView = null;
        contentView.setOnClickListener(null);
        contentView = null;
    }
}
