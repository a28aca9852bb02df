/*
 * Connects ShopCartFragment's annotated fields to views in a given root view and routes clicks on
 * four views to the fragment's onClick. The constructor looks up each view by id and fails if a
 * required one is missing or of the wrong type. It keeps the four clickable views in fields so
 * unbind can detach their listeners later. unbind nulls the fragment's view fields and clears
 * those listeners; a second call throws IllegalStateException.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class ShopCartFragment_ViewBinding implements Unbinder {
  private ShopCartFragment target;

  private View view2131231411;

  private View view2131231270;

  private View view2131231715;

  private View view2131230976;

  @UiThread
  public ShopCartFragment_ViewBinding(final ShopCartFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mRecyclerViewEdit = Utils.findRequiredViewAsType(source, R.id.recycler_view_edit, "field 'mRecyclerViewEdit'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // select_all is both a field and a click target, so it is found once and then cast instead of
    // being looked up twice.
    view = Utils.findRequiredView(source, R.id.select_all, "field 'selectAll' and method 'onClick'");
    target.selectAll = Utils.castView(view, R.id.select_all, "field 'selectAll'", TextView.class);
    view2131231411 = view;
    // DebouncingOnClickListener filters out rapid repeated clicks before forwarding them to the
    // fragment's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.totalPrice = Utils.findRequiredViewAsType(source, R.id.totalPrice, "field 'totalPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.place_oan_order, "field 'placeOanOrder' and method 'onClick'");
    target.placeOanOrder = Utils.castView(view, R.id.place_oan_order, "field 'placeOanOrder'", TextView.class);
    view2131231270 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.update_shop_cart, "field 'updateShopCart' and method 'onClick'");
    target.updateShopCart = Utils.castView(view, R.id.update_shop_cart, "field 'updateShopCart'", TextView.class);
    view2131231715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", RelativeLayout.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", RelativeLayout.class);
    // go_home has no matching field, so only its listener is wired. The view is kept just so
    // unbind can detach that listener.
    view = Utils.findRequiredView(source, R.id.go_home, "method 'onClick'");
    view2131230976 = view;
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
    ShopCartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before anything else, so any later call fails the null check above.
    this.target = null;

    target.mRecyclerView = null;
    target.mRecyclerViewEdit = null;
    target.title = null;
    target.selectAll = null;
    target.totalPrice = null;
    target.placeOanOrder = null;
    target.updateShopCart = null;
    target.contentLayout = null;
    target.emptyLayout = null;

    // Removing the listeners drops the anonymous listeners that capture the fragment from the
    // views.
    view2131231411.setOnClickListener(null);
    view2131231411 = null;
    view2131231270.setOnClickListener(null);
    view2131231270 = null;
    view2131231715.setOnClickListener(null);
    view2131231715 = null;
    view2131230976.setOnClickListener(null);
    view2131230976 = null;
  }
}
