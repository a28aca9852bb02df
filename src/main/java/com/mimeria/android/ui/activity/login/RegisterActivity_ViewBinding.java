/*
 * Binds the registration screen's inputs and views into the activity and sends clicks from seven
 * controls to its one onClick method, which tells them apart by the clicked view. All lookups are
 * required, so the layout must contain every id. unbind clears the seven activity fields and the
 * seven listeners, and it can run only once.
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

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  /**
   * Click targets are kept here apart from the activity's fields, because alert_auth_layout,
   * login, back and user_agreement have no field there, yet unbind must still remove their
   * listeners.
   */
  private View textRegisterView;

  private View ivEyesView;

  private View sendCodeView;

  private View alertAuthLayoutView;

  private View loginView;

  private View backView;

  private View userAgreementView;

  @UiThread
  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Binds against the decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.password_et, "field 'passwordEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
    // register, eyes_iv and send_code are used twice: the found View is cast for the activity
    // field and also given the listener, and a type mismatch throws IllegalStateException naming
    // the field.
    view = Utils.findRequiredView(source, R.id.register, "field 'textRegister' and method 'onClick'");
    target.textRegister = Utils.castView(view, R.id.register, "field 'textRegister'", TextView.class);
    textRegisterView = view;
    // The debouncing listener ignores a second click posted before the next frame, across all such
    // listeners, so a double tap does not submit twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyes_iv, "field 'ivEyes' and method 'onClick'");
    target.ivEyes = Utils.castView(view, R.id.eyes_iv, "field 'ivEyes'", ImageView.class);
    ivEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // select_auth_iv is only looked up; no click listener is attached to it here.
    target.selectAuthIv = Utils.findRequiredViewAsType(source, R.id.select_auth_iv, "field 'selectAuthIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.send_code, "field 'sendCode' and method 'onClick'");
    target.sendCode = Utils.castView(view, R.id.send_code, "field 'sendCode'", TextView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.alert_auth_layout, "method 'onClick'");
    alertAuthLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onClick'");
    userAgreementView = view;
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
    RegisterActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneEt = null;
    target.passwordEt = null;
    target.codeEt = null;
    target.textRegister = null;
    target.ivEyes = null;
    target.selectAuthIv = null;
    target.sendCode = null;

    // Clearing each listener drops its reference to the activity, so the views can outlive the
    // activity without keeping it alive.
    textRegisterView.setOnClickListener(null);
    textRegisterView = null;
    ivEyesView.setOnClickListener(null);
    ivEyesView = null;
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    alertAuthLayoutView.setOnClickListener(null);
    alertAuthLayoutView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    backView.setOnClickListener(null);
    backView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
  }
}
