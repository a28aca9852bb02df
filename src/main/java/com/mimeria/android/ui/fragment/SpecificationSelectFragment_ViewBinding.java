/*
 * Binds the views of SpecificationSelectFragment from a source view into the fragment's fields. It
 * routes clicks on the minus button, the quantity field and the add button to the fragment's
 * single onClick method. The constructor runs on the UI thread once the layout exists. unbind then
 * clears every field and detaches the three listeners, and it may be called only once.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class SpecificationSelectFragment_ViewBinding implements Unbinder {
  private SpecificationSelectFragment target;

  /**
   * Keeps the minus button so unbind can remove its click listener; the next two fields do the
   * same for the quantity field and the add button.
   */
  private View actionMinusView;

  private View shopCartNumEtView;

  private View actionAddView;

  @UiThread
  public SpecificationSelectFragment_ViewBinding(final SpecificationSelectFragment target,
      View source) {
    this.target = target;

    View view;
    target.productImage = Utils.findRequiredViewAsType(source, R.id.product_image, "field 'productImage'", ImageView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.product_price, "field 'productPrice'", TextView.class);
    target.amountLayout = Utils.findRequiredViewAsType(source, R.id.amount_layout, "field 'amountLayout'", LinearLayout.class);
    // The description names both the field and the click method, so a lookup that fails reports
    // which binding it belongs to.
    view = Utils.findRequiredView(source, R.id.action_minus, "field 'actionMinus' and method 'onClick'");
    target.actionMinus = Utils.castView(view, R.id.action_minus, "field 'actionMinus'", ImageView.class);
    actionMinusView = view;
    // The debouncing listener collapses rapid repeated taps. All three controls forward to the
    // same onClick, which has to tell them apart by the view it is passed.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_cart_num_et, "field 'shopCartNumEt' and method 'onClick'");
    target.shopCartNumEt = Utils.castView(view, R.id.shop_cart_num_et, "field 'shopCartNumEt'", EditText.class);
    shopCartNumEtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_add, "field 'actionAdd' and method 'onClick'");
    target.actionAdd = Utils.castView(view, R.id.action_add, "field 'actionAdd'", ImageView.class);
    actionAddView = view;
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
    SpecificationSelectFragment target = this.target;
    // A second call finds target already null and throws instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImage = null;
    target.productPrice = null;
    target.amountLayout = null;
    target.actionMinus = null;
    target.shopCartNumEt = null;
    target.actionAdd = null;

    // Each listener is removed before its reference is dropped, so the view no longer calls back
    // into the fragment after unbinding.
    actionMinusView.setOnClickListener(null);
    actionMinusView = null;
    shopCartNumEtView.setOnClickListener(null);
    shopCartNumEtView = null;
    actionAddView.setOnClickListener(null);
    actionAddView = null;
  }
}
