/*
 * Connects BrandDetailActivity's four annotated view fields (title, name, banner image and
 * recycler view) to views found by id, and releases them on unbind.
 */
package com.mimeria.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class BrandDetailActivity_ViewBinding implements Unbinder {
  private BrandDetailActivity target;

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target) {
    // With no explicit root, the window's decor view is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BrandDetailActivity_ViewBinding(BrandDetailActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view is not of the requested type, and names
    // the field in the message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.productNameTv = Utils.findRequiredViewAsType(source, R.id.name, "field 'productNameTv'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BrandDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before the fields makes any later unbind call throw
    // IllegalStateException.
    this.target = null;

    target.title = null;
    target.productNameTv = null;
    target.banner = null;
    target.mRecyclerView = null;
  }
}
