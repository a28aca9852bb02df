/*
 * Binds OrderResultActivity's three text views and its two action buttons. Each action view is
 * both a field and a click target, so it is looked up once, cast to TextView, stored, and given a
 * debouncing listener that calls the shared onClick, which tells the two apart by id. unbind nulls
 * every field, detaches both listeners and throws if called twice.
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

public class OrderResultActivity_ViewBinding implements Unbinder {
  private OrderResultActivity target;

  /**
   * Raw references to the two action views, kept so unbind can detach their listeners.
   */
  private View view2131230744;

  private View view2131230745;

  @UiThread
  public OrderResultActivity_ViewBinding(OrderResultActivity target) {
    // Binds against the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderResultActivity_ViewBinding(final OrderResultActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.resultMessage = Utils.findRequiredViewAsType(source, R.id.result_message, "field 'resultMessage'", TextView.class);
    target.overtimeMessage = Utils.findRequiredViewAsType(source, R.id.overtime_message, "field 'overtimeMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.action1, "field 'action1' and method 'onClick'");
    // castView fails when the found view is not a TextView; the quoted field name appears in that
    // error.
    target.action1 = Utils.castView(view, R.id.action1, "field 'action1'", TextView.class);
    view2131230744 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action2, "field 'action2' and method 'onClick'");
    target.action2 = Utils.castView(view, R.id.action2, "field 'action2'", TextView.class);
    view2131230745 = view;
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
    OrderResultActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.resultMessage = null;
    target.overtimeMessage = null;
    target.action1 = null;
    target.action2 = null;

    view2131230744.setOnClickListener(null);
    view2131230744 = null;
    // Both listeners are detached, because each action view was given its own listener.
    view2131230745.setOnClickListener(null);
    view2131230745 = null;
  }
}
