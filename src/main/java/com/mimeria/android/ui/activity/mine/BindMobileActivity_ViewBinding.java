/*
 * Connects BindMobileActivity's annotated fields and its click handler to views in the layout, and
 * undoes that wiring in unbind. The constructor looks up each required id under a root view, casts
 * it to the field's type and stores it on the target. The four clickable views get listeners that
 * forward to target.onClick, which branches on the view id. Those four views are also kept here so
 * unbind can detach their listeners.
 */
package com.mimeria.android.ui.activity.mine;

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
import com.mimeria.android.ui.widget.ImageViewPlus;

public class BindMobileActivity_ViewBinding implements Unbinder {
  private BindMobileActivity target;

  private View onGetCodeView;

  private View onSubmitView;

  private View eyesOpenCloseLayout1View;

  private View eyesOpenCloseLayout2View;

  @UiThread
  public BindMobileActivity_ViewBinding(BindMobileActivity target) {
    // Uses the window's decor view as the search root, so any id in the activity's content can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindMobileActivity_ViewBinding(final BindMobileActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type throws. The description string names the field in
    // that error.
    target.mobileEt = Utils.findRequiredViewAsType(source, R.id.mobileEt, "field 'mobileEt'", EditText.class);
    target.passwordEt = Utils.findRequiredViewAsType(source, R.id.passwordEt, "field 'passwordEt'", EditText.class);
    target.rePasswordEt = Utils.findRequiredViewAsType(source, R.id.rePasswordEt, "field 'rePasswordEt'", EditText.class);
    target.codeEt = Utils.findRequiredViewAsType(source, R.id.codeEt, "field 'codeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.onGetCode, "field 'onGetCode' and method 'onClick'");
    target.onGetCode = Utils.castView(view, R.id.onGetCode, "field 'onGetCode'", TextView.class);
    onGetCodeView = view;
    // The debouncing listener drops rapid repeat taps before forwarding to onClick, alongside the
    // countdown's own disabling.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subTitle = Utils.findRequiredViewAsType(source, R.id.sub_title, "field 'subTitle'", TextView.class);
    target.userNickName = Utils.findRequiredViewAsType(source, R.id.userNickName, "field 'userNickName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.onSubmit, "field 'onSubmit' and method 'onClick'");
    target.onSubmit = Utils.castView(view, R.id.onSubmit, "field 'onSubmit'", TextView.class);
    onSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.ivpUserAvatarUrl = Utils.findRequiredViewAsType(source, R.id.userAvatarUrl, "field 'ivpUserAvatarUrl'", ImageViewPlus.class);
    target.ivEyes1 = Utils.findRequiredViewAsType(source, R.id.ivEyes1, "field 'ivEyes1'", ImageView.class);
    target.ivEyes2 = Utils.findRequiredViewAsType(source, R.id.ivEyes2, "field 'ivEyes2'", ImageView.class);
    // The eye-toggle containers have no field on the activity; only their click listener is wired
    // and their view kept for unbind.
    view = Utils.findRequiredView(source, R.id.eyes_open_close_layout1, "method 'onClick'");
    eyesOpenCloseLayout1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.eyes_open_close_layout2, "method 'onClick'");
    eyesOpenCloseLayout2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindMobileActivity target = this.target;
    // Clearing target first means a second unbind call hits this check and throws instead of
    // nulling things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileEt = null;
    target.passwordEt = null;
    target.rePasswordEt = null;
    target.codeEt = null;
    target.onGetCode = null;
    target.title = null;
    target.subTitle = null;
    target.userNickName = null;
    target.onSubmit = null;
    target.ivpUserAvatarUrl = null;
    target.ivEyes1 = null;
    target.ivEyes2 = null;

    // Detaching listeners stops clicks from reaching onClick after the activity's fields have been
    // set to null.
    onGetCodeView.setOnClickListener(null);
    onGetCodeView = null;
    onSubmitView.setOnClickListener(null);
    onSubmitView = null;
    eyesOpenCloseLayout1View.setOnClickListener(null);
    eyesOpenCloseLayout1View = null;
    eyesOpenCloseLayout2View.setOnClickListener(null);
    eyesOpenCloseLayout2View = null;
  }
}
