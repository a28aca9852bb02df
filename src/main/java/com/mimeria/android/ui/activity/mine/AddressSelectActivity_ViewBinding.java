/*
 * Binds the title, create button and RecyclerView of AddressSelectActivity from a root view, which
 * defaults to the window's decor view. Create button clicks go through a debouncing listener to
 * target.onClick. unbind nulls the three fields and detaches that listener. It throws
 * IllegalStateException if run twice because target is cleared on the first call.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class AddressSelectActivity_ViewBinding implements Unbinder {
  private AddressSelectActivity target;

  /**
   * Kept so unbind can remove the create button's listener.
   */
  private View view2131230896;

  @UiThread
  public AddressSelectActivity_ViewBinding(AddressSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressSelectActivity_ViewBinding(final AddressSelectActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.create_tv, "field 'createTv' and method 'onClick'");
    target.createTv = Utils.castView(view, R.id.create_tv, "field 'createTv'", TextView.class);
    view2131230896 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Row clicks are not bound here; the activity sets them through its adapter.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressSelectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.createTv = null;
    target.mRecyclerView = null;

    // Detaching the listener drops the button's reference to the activity.
    view2131230896.setOnClickListener(null);
    view2131230896 = null;
  }
}
