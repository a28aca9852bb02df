/*
 * Connects UserApplyCashActivity's view fields to the widgets in its layout and disconnects them
 * again. The constructor looks up each id under a root view and assigns the typed widget. unbind
 * sets those fields back to null and may be called only once.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class UserApplyCashActivity_ViewBinding implements Unbinder {
  private UserApplyCashActivity target;

  @UiThread
  public UserApplyCashActivity_ViewBinding(UserApplyCashActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserApplyCashActivity_ViewBinding(UserApplyCashActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type; the quoted text names
    // the field in that error.
    target.userApplyCashRecyclerView = Utils.findRequiredViewAsType(source, R.id.userApplyCashRecyclerView, "field 'userApplyCashRecyclerView'", RecyclerView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.emptyLayout, "field 'emptyLayout'", TextView.class);
    target.recyclerViewLayout = Utils.findRequiredViewAsType(source, R.id.recycler_view_layout, "field 'recyclerViewLayout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserApplyCashActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.userApplyCashRecyclerView = null;
    target.title = null;
    target.emptyLayout = null;
    target.recyclerViewLayout = null;
  }
}
