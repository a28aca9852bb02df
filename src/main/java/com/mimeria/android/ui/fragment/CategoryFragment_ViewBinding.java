/*
 * Wires CategoryFragment's four view fields and the search-area click handler to the inflated view
 * tree, and undoes both in unbind. The constructor throws if a required id is missing or has the
 * wrong view type, and unbind may run only once.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class CategoryFragment_ViewBinding implements Unbinder {
  private CategoryFragment target;

  /**
   * Kept so unbind can detach the click listener from the search area.
   */
  private View view2131231391;

  @UiThread
  public CategoryFragment_ViewBinding(final CategoryFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tvGoodsCount, "field 'tvGoodsCount'", TextView.class);
    target.rgCategory = Utils.findRequiredViewAsType(source, R.id.rgCategory, "field 'rgCategory'", RadioGroup.class);
    target.rvCategory = Utils.findRequiredViewAsType(source, R.id.rvCategory, "field 'rvCategory'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.searchLayout, "method 'onClick'");
    view2131231391 = view;
    // DebouncingOnClickListener forwards a click to target.onClick and drops rapid repeat clicks.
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
    CategoryFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the fragment.
    this.target = null;

    target.title = null;
    target.tvGoodsCount = null;
    target.rgCategory = null;
    target.rvCategory = null;

    view2131231391.setOnClickListener(null);
    view2131231391 = null;
  }
}
