/*
 * Binds OrderDetailActivity's views by id, routes clicks on its six action buttons to the
 * activity's onClick, and undoes all of it in unbind. The constructor looks up each view under the
 * given source view and assigns it to the activity's field. For each clickable button it also
 * keeps the view in one of its own fields, so unbind can remove the listener. unbind clears the
 * activity's view fields and those listeners, and it may run only once per binding.
 */
package com.mimeria.android.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled in unbind; a null value marks a binding that is already
   * cleared.
   */
  private OrderDetailActivity target;

  /**
   * This field and the five like it hold the views whose click listeners this binding set, one per
   * clickable button, so unbind can detach them.
   */
  private View view2131230847;

  private View view2131231252;

  private View view2131230921;

  private View view2131230882;

  private View view2131230935;

  private View view2131231449;

  @UiThread
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.confirmTime = Utils.findRequiredViewAsType(source, R.id.confirmTime, "field 'confirmTime'", TextView.class);
    target.orderSn = Utils.findRequiredViewAsType(source, R.id.orderSn, "field 'orderSn'", TextView.class);
    target.actualPrice = Utils.findRequiredViewAsType(source, R.id.actualPrice, "field 'actualPrice'", TextView.class);
    target.payStatus = Utils.findRequiredViewAsType(source, R.id.payStatus, "field 'payStatus'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.consignee = Utils.findRequiredViewAsType(source, R.id.consignee, "field 'consignee'", TextView.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", TextView.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
    target.orderPrice = Utils.findRequiredViewAsType(source, R.id.orderPrice, "field 'orderPrice'", TextView.class);
    target.tvActualPrice1 = Utils.findRequiredViewAsType(source, R.id.actualPrice1, "field 'tvActualPrice1'", TextView.class);
    target.freightPrice = Utils.findRequiredViewAsType(source, R.id.freightPrice, "field 'freightPrice'", TextView.class);
    // A clickable view is found once as a plain view, so the same instance gets the field, the
    // kept reference and the listener.
    view = Utils.findRequiredView(source, R.id.cancelOrder, "field 'cancelOrder' and method 'onClick'");
    target.cancelOrder = Utils.castView(view, R.id.cancelOrder, "field 'cancelOrder'", TextView.class);
    view2131230847 = view;
    // DebouncingOnClickListener drops a click that comes right after another, so a quick double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "field 'pay' and method 'onClick'");
    target.pay = Utils.castView(view, R.id.pay, "field 'pay'", TextView.class);
    view2131231252 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.drawback, "field 'drawback' and method 'onClick'");
    target.drawback = Utils.castView(view, R.id.drawback, "field 'drawback'", TextView.class);
    view2131230921 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "field 'confirm' and method 'onClick'");
    target.confirm = Utils.castView(view, R.id.confirm, "field 'confirm'", TextView.class);
    view2131230882 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.evaluate, "field 'evaluate' and method 'onClick'");
    target.evaluate = Utils.castView(view, R.id.evaluate, "field 'evaluate'", TextView.class);
    view2131230935 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.coupon_name = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'coupon_name'", TextView.class);
    target.shippingName = Utils.findRequiredViewAsType(source, R.id.shippingName, "field 'shippingName'", TextView.class);
    target.shippingNo = Utils.findRequiredViewAsType(source, R.id.shippingNo, "field 'shippingNo'", TextView.class);
    target.shippingInfo = Utils.findRequiredViewAsType(source, R.id.shippingInfo, "field 'shippingInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.shippingInfoBtn, "field 'shippingInfoBtn' and method 'onClick'");
    target.shippingInfoBtn = Utils.castView(view, R.id.shippingInfoBtn, "field 'shippingInfoBtn'", TextView.class);
    view2131231449 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.acceptRecyclerView = Utils.findRequiredViewAsType(source, R.id.acceptRecyclerView, "field 'acceptRecyclerView'", RecyclerView.class);
  }

  /**
   * Throws if called a second time. Otherwise it nulls the target reference first, then every view
   * field, so the activity holds no views afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.confirmTime = null;
    target.orderSn = null;
    target.actualPrice = null;
    target.payStatus = null;
    target.mRecyclerView = null;
    target.consignee = null;
    target.mobile = null;
    target.address = null;
    target.orderPrice = null;
    target.tvActualPrice1 = null;
    target.freightPrice = null;
    target.cancelOrder = null;
    target.pay = null;
    target.drawback = null;
    target.confirm = null;
    target.evaluate = null;
    target.coupon_name = null;
    target.shippingName = null;
    target.shippingNo = null;
    target.shippingInfo = null;
    target.shippingInfoBtn = null;
    target.acceptRecyclerView = null;

    // Detaches the six click listeners, so these views no longer call into the activity.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231252.setOnClickListener(null);
    view2131231252 = null;
    view2131230921.setOnClickListener(null);
    view2131230921 = null;
    view2131230882.setOnClickListener(null);
    view2131230882 = null;
    view2131230935.setOnClickListener(null);
    view2131230935 = null;
    view2131231449.setOnClickListener(null);
    view2131231449 = null;
  }
}
