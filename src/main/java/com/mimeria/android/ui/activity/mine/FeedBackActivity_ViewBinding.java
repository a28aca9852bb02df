/*
 * Butter Knife binding for FeedBackActivity. The constructor finds six views in the source, stores
 * them in the activity's fields, and routes clicks on the submit and type-selector views to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class FeedBackActivity_ViewBinding implements Unbinder {
  private FeedBackActivity target;

  private View view7f0802b7;

  private View view7f080303;

  @UiThread
  public FeedBackActivity_ViewBinding(FeedBackActivity target) {
    // With no source given, the activity's window decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedBackActivity_ViewBinding(final FeedBackActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.selectFeedBackTypeTv = Utils.findRequiredViewAsType(source, R.id.select_feed_back_type_tv, "field 'selectFeedBackTypeTv'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    // submit is both a field and a click target, so it is fetched once and then cast. It is also
    // kept in view7f080303 so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view7f080303 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a burst of
    // taps reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.feedBackContentEt = Utils.findRequiredViewAsType(source, R.id.feed_back_content_et, "field 'feedBackContentEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.select_feed_back_type_layout, "method 'onClick'");
    view7f0802b7 = view;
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
    FeedBackActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.selectFeedBackTypeTv = null;
    target.textSize = null;
    target.submit = null;
    target.phoneEt = null;
    target.feedBackContentEt = null;

    // Clearing the listeners releases the anonymous classes that hold the activity.
    view7f080303.setOnClickListener(null);
    view7f080303 = null;
    view7f0802b7.setOnClickListener(null);
    view7f0802b7 = null;
  }
}
