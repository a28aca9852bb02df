/*
 * Connects GoodsListActivity's annotated fields to the views of its inflated layout and routes
 * clicks on ten of those views to the activity's single onClick(View) method. The constructor
 * looks up each view by resource ID. It assigns it to the activity field, and for clickable views
 * it also keeps a private reference and attaches a debouncing listener. unbind() undoes all of
 * this once: it clears the activity fields, detaches every listener and drops the references it
 * kept. The activity must call unbind() at most once, after construction has completed.
 */
package com.mimeria.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class GoodsListActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It becomes null in unbind(), and that null value is how a second
     * unbind() call is detected and rejected.
     */
    private GoodsListActivity target;

    /**
     * Each clickable view is kept here so unbind() can remove its listener later. The listeners
     * capture the activity, so any view left attached would keep the activity reachable.
     */
    private View synthesizeBtnClickView;
    private View salesVolumeBtnClickView;
    private View priceBtnClickView;
    private View screenBtnClickView;
    private View beFewerThanTvClickView;
    private View betweenTvClickView;
    private View moreThanTvClickView;
    private View resetClickView;
    private View okClickView;
    private View dismissClickView;

    @UiThread
    public GoodsListActivity_ViewBinding(GoodsListActivity target) {
        // Searches the whole window's decor view, so the layout must already be inflated into the
        // window. Otherwise every required lookup below fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsListActivity_ViewBinding(final GoodsListActivity target, View source) {
        this.target = target;

        View view;
        // ButterKnife throws IllegalStateException naming the field in the quoted description if
        // the ID is missing or the view is not of the requested class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
        target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
        // Clickable views are found first and cast separately. This lets the same View object be
        // assigned to the field, remembered for unbind(), and given a listener.
        view = Utils.findRequiredView(source, R.id.synthesize_btn, "field 'synthesizeBtn' and method 'onClick'");
        target.synthesizeBtn = Utils.castView(view, R.id.synthesize_btn, "field 'synthesizeBtn'", RadioButton.class);
        synthesizeBtnClickView = view;
        // ButterKnife's debouncing listener ignores a repeat click posted before the previous one
        // is handled. All ten listeners forward to the same target.onClick, which must tell the
        // views apart by ID.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.sales_volume_btn, "field 'salesVolumeBtn' and method 'onClick'");
        target.salesVolumeBtn = Utils.castView(view, R.id.sales_volume_btn, "field 'salesVolumeBtn'", RadioButton.class);
        salesVolumeBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.price_btn, "field 'priceBtn' and method 'onClick'");
        target.priceBtn = Utils.castView(view, R.id.price_btn, "field 'priceBtn'", RadioButton.class);
        priceBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.screen_btn, "field 'screenBtn' and method 'onClick'");
        target.screenBtn = Utils.castView(view, R.id.screen_btn, "field 'screenBtn'", RadioButton.class);
        screenBtnClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        // These views are only assigned to fields and get no listener, so unbind() only has to
        // null their fields.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
        target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
        target.titleLayout = Utils.findRequiredViewAsType(source, R.id.title_layout, "field 'titleLayout'", LinearLayout.class);
        target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", LinearLayout.class);
        target.screenRecyclerView = Utils.findRequiredViewAsType(source, R.id.screenRecyclerView, "field 'screenRecyclerView'", RecyclerView.class);
        target.lowPriceEt = Utils.findRequiredViewAsType(source, R.id.low_price_et, "field 'lowPriceEt'", EditText.class);
        target.highPriceEt = Utils.findRequiredViewAsType(source, R.id.high_price_et, "field 'highPriceEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.be_fewer_than_tv, "field 'beFewerThanTv' and method 'onClick'");
        target.beFewerThanTv = Utils.castView(view, R.id.be_fewer_than_tv, "field 'beFewerThanTv'", TextView.class);
        beFewerThanTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.between_tv, "field 'betweenTv' and method 'onClick'");
        target.betweenTv = Utils.castView(view, R.id.between_tv, "field 'betweenTv'", TextView.class);
        betweenTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.more_than_tv, "field 'moreThanTv' and method 'onClick'");
        target.moreThanTv = Utils.castView(view, R.id.more_than_tv, "field 'moreThanTv'", TextView.class);
        moreThanTvClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.reset, "field 'reset' and method 'onClick'");
        target.reset = Utils.castView(view, R.id.reset, "field 'reset'", TextView.class);
        resetClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ok, "field 'ok' and method 'onClick'");
        target.ok = Utils.castView(view, R.id.ok, "field 'ok'", TextView.class);
        okClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.dismiss, "field 'dismiss' and method 'onClick'");
        // dismiss is stored as a plain View with no cast, so any view class in the layout
        // satisfies it.
        target.dismiss = view;
        dismissClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is copied to a local and the field is nulled before any clearing. A second call
        // therefore fails immediately instead of touching already-cleared references.
        GoodsListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the activity fields drops its references to the view hierarchy. After this, any
        // code in the activity that uses these fields will hit null.
        target.mRecyclerView = null;
        target.mRadioGroup = null;
        target.synthesizeBtn = null;
        target.salesVolumeBtn = null;
        target.priceBtn = null;
        target.screenBtn = null;
        target.title = null;
        target.title1 = null;
        target.title2 = null;
        target.titleLayout = null;
        target.root = null;
        target.screenRecyclerView = null;
        target.lowPriceEt = null;
        target.highPriceEt = null;
        target.beFewerThanTv = null;
        target.betweenTv = null;
        target.moreThanTv = null;
        target.reset = null;
        target.ok = null;
        target.dismiss = null;

        // Each click field is dereferenced without a null check. This relies on the constructor
        // having run to completion, which sets all ten of them.
        synthesizeBtnClickView.setOnClickListener(null);
        synthesizeBtnClickView = null;
        salesVolumeBtnClickView.setOnClickListener(null);
        salesVolumeBtnClickView = null;
        priceBtnClickView.setOnClickListener(null);
        priceBtnClickView = null;
        screenBtnClickView.setOnClickListener(null);
        screenBtnClickView = null;
        beFewerThanTvClickView.setOnClickListener(null);
        beFewerThanTvClickView = null;
        betweenTvClickView.setOnClickListener(null);
        betweenTvClickView = null;
        moreThanTvClickView.setOnClickListener(null);
        moreThanTvClickView = null;
        resetClickView.setOnClickListener(null);
        resetClickView = null;
        okClickView.setOnClickListener(null);
        okClickView = null;
        dismissClickView.setOnClickListener(null);
        dismissClickView = null;
    }
}
