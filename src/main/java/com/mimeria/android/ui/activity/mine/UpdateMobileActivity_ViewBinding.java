/*
 * Binds UpdateMobileActivity's title, sub-title and two edit fields, and sends clicks on the
 * sub-title and the SMS code field to the activity's onClick. Views are found by id under a root
 * view. unbind reverses this by nulling the fields and detaching both listeners, and a second call
 * throws.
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

public class UpdateMobileActivity_ViewBinding implements Unbinder {
  private UpdateMobileActivity target;

  /**
   * These are the views given listeners, kept so unbind can remove the listeners.
   */
  private View subTitleView;
  private View smsCodeEtView;

  @UiThread
  public UpdateMobileActivity_ViewBinding(UpdateMobileActivity target) {
    // Uses the decor view as the root, so the ids must exist in the activity's window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdateMobileActivity_ViewBinding(final UpdateMobileActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sub_title, "field 'subTitle' and method 'onClick'");
    target.subTitle = Utils.castView(view, R.id.sub_title, "field 'subTitle'", TextView.class);
    subTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    // The SMS code EditText is bound as a field and also as a click target, so a tap on it reaches
    // onClick.
    view = Utils.findRequiredView(source, R.id.sms_code_et, "field 'smsCodeEt' and method 'onClick'");
    target.smsCodeEt = Utils.castView(view, R.id.sms_code_et, "field 'smsCodeEt'", EditText.class);
    smsCodeEtView = view;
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
    UpdateMobileActivity target = this.target;
    // A second call fails here before it touches the already-cleared listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subTitle = null;
    target.mobileEt = null;
    target.smsCodeEt = null;

    // Removing each listener drops the view's reference to the listener, which holds the activity.
    subTitleView.setOnClickListener(null);
    subTitleView = null;
    smsCodeEtView.setOnClickListener(null);
    smsCodeEtView = null;
  }
}
