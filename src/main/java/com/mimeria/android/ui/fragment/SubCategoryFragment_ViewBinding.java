/*
 * Binds the recycler view, subtitle and banner of SubCategoryFragment from a source view into its
 * fields, and sets those fields back to null on unbind.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class SubCategoryFragment_ViewBinding implements Unbinder {
  private SubCategoryFragment target;

  @UiThread
  public SubCategoryFragment_ViewBinding(SubCategoryFragment target, View source) {
    this.target = target;

    // Each required lookup names its field, so a missing or mistyped view reports which binding
    // failed.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoryFragment target = this.target;
    // Unbinding twice throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.subTitle = null;
    target.banner = null;
  }
}
