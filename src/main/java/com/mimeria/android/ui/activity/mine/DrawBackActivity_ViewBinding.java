/*
 * Connects DrawBackActivity's annotated view fields and click handler to the views under a layout
 * root. The one-argument constructor uses the window's decor view as that root. The two-argument
 * constructor looks up each required view by id, casts it, stores it in the activity field, and
 * attaches debounced listeners to submit, cause and type that all forward to onClick. The three
 * clickable views are kept in fields so unbind can detach their listeners after nulling the
 * activity's references.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.lwkandroid.widget.ninegridview.NineGridView;

public class DrawBackActivity_ViewBinding implements Unbinder {
  private DrawBackActivity target;

  private View view2131231491;

  private View view2131230856;

  private View view2131231692;

  @UiThread
  public DrawBackActivity_ViewBinding(DrawBackActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DrawBackActivity_ViewBinding(final DrawBackActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted description if the id is missing under source or the view
    // has a different type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.typeValue = Utils.findRequiredViewAsType(source, R.id.type_value, "field 'typeValue'", TextView.class);
    target.causeValue = Utils.findRequiredViewAsType(source, R.id.cause_value, "field 'causeValue'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    // Submit is both a field and a click target, so the view is found once, cast for the field,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    view2131231491 = view;
    // The debouncing listener drops clicks that arrive in quick succession before forwarding to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.uploadImageRecyclerView, "field 'nineGridView'", NineGridView.class);
    target.etApplyExplain = Utils.findRequiredViewAsType(source, R.id.etApplyExplain, "field 'etApplyExplain'", EditText.class);
    // Cause and type are click targets only and have no activity field.
    view = Utils.findRequiredView(source, R.id.cause, "method 'onClick'");
    view2131230856 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.type, "method 'onClick'");
    view2131231692 = view;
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
    DrawBackActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.typeValue = null;
    target.causeValue = null;
    target.textSize = null;
    target.submit = null;
    target.mRecyclerView = null;
    target.nineGridView = null;
    target.etApplyExplain = null;

    // Listeners are detached so the views no longer refer back to the activity.
    view2131231491.setOnClickListener(null);
    view2131231491 = null;
    view2131230856.setOnClickListener(null);
    view2131230856 = null;
    view2131231692.setOnClickListener(null);
    view2131231692 = null;
  }
}
