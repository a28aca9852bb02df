/*
 * Wires OrderListActivity's Butter Knife fields and its home button: the constructor looks up each
 * view in the source view and attaches a debouncing click listener, and unbind clears all of it.
 */
package com.mimeria.android.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Kept so unbind can remove the click listener from the home button.
   */
  private View view2131230974;

  @UiThread
  public OrderListActivity_ViewBinding(OrderListActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent or the view is not of the given type; the
    // quoted field name appears in that error.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radioGroup, "field 'radioGroup'", RadioGroup.class);
    target.orderListRecyclerView = Utils.findRequiredViewAsType(source, R.id.orderListRecyclerView, "field 'orderListRecyclerView'", RecyclerView.class);
    target.orderEmptyLayout = Utils.findRequiredViewAsType(source, R.id.orderEmptyLayout, "field 'orderEmptyLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.goHome, "method 'onClick'");
    view2131230974 = view;
    // The debouncing listener drops a click that comes too soon after another, then forwards to
    // the activity's onClick, which matches the goHome id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderListActivity target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmartRefreshLayout = null;
    target.title = null;
    target.radioGroup = null;
    target.orderListRecyclerView = null;
    target.orderEmptyLayout = null;

    view2131230974.setOnClickListener(null);
    view2131230974 = null;
  }
}
