/*
 * Binds OrderPayActivity's title and price views and routes the pay button to its onClick through
 * a debouncing listener; unbind nulls the fields, detaches the listener and throws if called
 * twice.
 */
package com.mimeria.android.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  /**
   * Held so unbind can detach the pay button's listener.
   */
  private View view2131230975;

  @UiThread
  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails when the id is absent or the view is not a TextView; the quoted
    // field name appears in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.orderPriceMoney = Utils.findRequiredViewAsType(source, R.id.order_price_money, "field 'orderPriceMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.goPay, "method 'onClick'");
    view2131230975 = view;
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
    OrderPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.orderPriceMoney = null;

    view2131230975.setOnClickListener(null);
    view2131230975 = null;
  }
}
