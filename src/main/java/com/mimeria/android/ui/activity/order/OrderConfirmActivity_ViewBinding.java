/*
 * Connects the fields of OrderConfirmActivity to views looked up by id inside a source view, and
 * sends clicks on the address row and the pay button to the activity's onClick. The one-argument
 * constructor uses the window's decor view as the source. unbind reverses every assignment and
 * detaches both listeners, and it may be called only once.
 */
package com.mimeria.android.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.android.lib.widget.AutoHeightRecyclerView;
import com.mimeria.android.R;

public class OrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; a null value marks the bindings as already cleared.
   */
  private OrderConfirmActivity target;

  /**
   * Both click-target views are kept only so unbind can detach their listeners.
   */
  private View view2131231410;

  private View view2131230977;

  @UiThread
  public OrderConfirmActivity_ViewBinding(OrderConfirmActivity target) {
    // Binds against the whole window, so the activity's content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderConfirmActivity_ViewBinding(final OrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails if the id is missing or has another type; the quoted text names
    // the field in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.totalPrice1 = Utils.findRequiredViewAsType(source, R.id.total_price1, "field 'totalPrice1'", TextView.class);
    target.totalPrice2 = Utils.findRequiredViewAsType(source, R.id.total_price2, "field 'totalPrice2'", TextView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.userName, "field 'tvUserName'", TextView.class);
    target.tvTelNumber = Utils.findRequiredViewAsType(source, R.id.telNumber, "field 'tvTelNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'tvAddress'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", AutoHeightRecyclerView.class);
    target.toolbar2 = Utils.findRequiredViewAsType(source, R.id.toolbar2, "field 'toolbar2'", RelativeLayout.class);
    target.tv_coupon_purcher = Utils.findRequiredViewAsType(source, R.id.tv_coupon_purcher, "field 'tv_coupon_purcher'", TextView.class);
    target.hasDefaultAddressLayout = Utils.findRequiredViewAsType(source, R.id.has_default_address_layout, "field 'hasDefaultAddressLayout'", RelativeLayout.class);
    target.noDefaultAddressLayout = Utils.findRequiredViewAsType(source, R.id.no_default_address_layout, "field 'noDefaultAddressLayout'", RelativeLayout.class);
    target.isDefaultAddress = Utils.findRequiredViewAsType(source, R.id.isDefaultAddress, "field 'isDefaultAddress'", ImageView.class);
    target.tv_agreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'tv_agreement'", TextView.class);
    target.rl_coupon_group = Utils.findRequiredViewAsType(source, R.id.rl_coupon_group, "field 'rl_coupon_group'", RelativeLayout.class);
    target.iv_button = Utils.findRequiredViewAsType(source, R.id.iv_button, "field 'iv_button'", ImageView.class);
    target.top_image = Utils.findRequiredViewAsType(source, R.id.top_image, "field 'top_image'", ImageView.class);
    target.tv_coupon_name = Utils.findRequiredViewAsType(source, R.id.tv_coupon_name, "field 'tv_coupon_name'", TextView.class);
    target.tv_red_word = Utils.findRequiredViewAsType(source, R.id.tv_red_word, "field 'tv_red_word'", TextView.class);
    // Both click targets send clicks to the same onClick, which tells them apart by view id.
    view = Utils.findRequiredView(source, R.id.select_address, "method 'onClick'");
    view2131231410 = view;
    // A debouncing listener drops rapid repeat taps, so a quick double tap does not open the
    // picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.go_pay, "method 'onClick'");
    view2131230977 = view;
    // The same debouncing applies to the pay button, which keeps a quick double tap from starting
    // two submissions.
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
    OrderConfirmActivity target = this.target;
    // A second call throws, because target is nulled below on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets those views be released with the window.
    target.title = null;
    target.totalPrice1 = null;
    target.totalPrice2 = null;
    target.tvUserName = null;
    target.tvTelNumber = null;
    target.tvAddress = null;
    target.mRecyclerView = null;
    target.toolbar2 = null;
    target.tv_coupon_purcher = null;
    target.hasDefaultAddressLayout = null;
    target.noDefaultAddressLayout = null;
    target.isDefaultAddress = null;
    target.tv_agreement = null;
    target.rl_coupon_group = null;
    target.iv_button = null;
    target.top_image = null;
    target.tv_coupon_name = null;
    target.tv_red_word = null;

    // Listeners are detached before the references are dropped, so no stale click can reach the
    // unbound activity.
    view2131231410.setOnClickListener(null);
    view2131231410 = null;
    view2131230977.setOnClickListener(null);
    view2131230977 = null;
  }
}
