/*
 * Attaches LoginActivity to its layout: the constructor looks up five views into the activity's
 * fields and gives seven views click listeners that all call action. Each clicked view is kept in
 * its own field so unbind can detach its listener. The one-argument constructor uses the window's
 * decor view as the search root. unbind may run once; a second call throws IllegalStateException,
 * and the first clears the target and every stored view.
 */
package com.mimeria.android.ui.activity.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; null means the bindings are already
   * released.
   */
  private LoginActivity target;

  private View view2131230941;

  private View view2131231151;

  private View view2131231152;

  private View view2131230788;

  private View view2131230964;

  private View view2131231316;

  private View view2131231723;

  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with an error naming the field text when the id is missing or
    // of another type, so a layout change shows up at bind time rather than later.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobile_et, "field 'mobileEt'", EditText.class);
    target.pwdEt = Utils.findRequiredViewAsType(source, R.id.pwd_et, "field 'pwdEt'", EditText.class);
    // login_normal is both a field and a click target, so it is looked up once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.login_normal, "field 'textLogin' and method 'action'");
    target.textLogin = Utils.castView(view, R.id.login_normal, "field 'textLogin'", TextView.class);
    view2131231151 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables clicking
    // after the current one, so a quick double tap runs action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    target.selectAuthIv = Utils.findRequiredViewAsType(source, R.id.select_auth_iv, "field 'selectAuthIv'", ImageView.class);
    target.eyesIv = Utils.findRequiredViewAsType(source, R.id.eyes_iv, "field 'eyesIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.eyes_open_close, "method 'action'");
    view2131230941 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_wx, "method 'action'");
    view2131231152 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_auth_layout, "method 'action'");
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget_password, "method 'action'");
    view2131230964 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'action'");
    view2131231316 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'action'");
    view2131231723 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.action(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.pwdEt = null;
    target.textLogin = null;
    target.selectAuthIv = null;
    target.eyesIv = null;

    // Each stored view loses its listener before its reference is dropped, so no later click can
    // reach the released activity.
    view2131231151.setOnClickListener(null);
    view2131231151 = null;
    view2131230941.setOnClickListener(null);
    view2131230941 = null;
    view2131231152.setOnClickListener(null);
    view2131231152 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230964.setOnClickListener(null);
    view2131230964 = null;
    view2131231316.setOnClickListener(null);
    view2131231316 = null;
    view2131231723.setOnClickListener(null);
    view2131231723 = null;
  }
}
