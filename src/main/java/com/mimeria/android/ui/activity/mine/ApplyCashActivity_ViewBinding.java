/*
 * Binds the withdrawal screen's views and clicks: the constructor finds each required view under
 * the root by id, stores it in the matching activity field, and attaches debouncing click
 * listeners to the submit and account-type views that forward to the activity's onClick. unbind
 * must run at most once; it nulls every field and detaches both listeners.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.lwkandroid.widget.ninegridview.NineGridView;

public class ApplyCashActivity_ViewBinding implements Unbinder {
  private ApplyCashActivity target;

  private View viewSelectAccountType;

  private View viewSubmit;

  @UiThread
  public ApplyCashActivity_ViewBinding(ApplyCashActivity target) {
    // Uses the window's decor view as the root to search.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyCashActivity_ViewBinding(final ApplyCashActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view has the wrong type; the quoted text names the field
    // in that error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.canApplyCash = Utils.findRequiredViewAsType(source, R.id.canApplyCash, "field 'canApplyCash'", TextView.class);
    target.tvAccountType = Utils.findRequiredViewAsType(source, R.id.account_type, "field 'tvAccountType'", TextView.class);
    target.textSize = Utils.findRequiredViewAsType(source, R.id.textSize, "field 'textSize'", TextView.class);
    // submit is looked up once as a plain View so that the same view fills the field, gets the
    // listener and is kept for unbind.
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    viewSubmit = view;
    // The debouncing listener collapses rapid repeat taps before they reach onClick, on top of the
    // disabled-button guard in submit.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'radioGroup'", RadioGroup.class);
    target.wxAccount = Utils.findRequiredViewAsType(source, R.id.wx_account, "field 'wxAccount'", RadioButton.class);
    target.alipayAccount = Utils.findRequiredViewAsType(source, R.id.alipay_account, "field 'alipayAccount'", RadioButton.class);
    target.bankAccount = Utils.findRequiredViewAsType(source, R.id.bank_account, "field 'bankAccount'", RadioButton.class);
    target.accountIdEt = Utils.findRequiredViewAsType(source, R.id.account_id_et, "field 'accountIdEt'", EditText.class);
    target.amountOfMoneyEt = Utils.findRequiredViewAsType(source, R.id.amount_of_money_et, "field 'amountOfMoneyEt'", EditText.class);
    target.remarksEt = Utils.findRequiredViewAsType(source, R.id.remarks_et, "field 'remarksEt'", EditText.class);
    target.nineGridView = Utils.findRequiredViewAsType(source, R.id.uploadImageRecyclerView, "field 'nineGridView'", NineGridView.class);
    // This view has no field; only its listener is attached, and the reference is kept so unbind
    // can remove it.
    view = Utils.findRequiredView(source, R.id.select_account_type, "method 'onClick'");
    viewSelectAccountType = view;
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
    ApplyCashActivity target = this.target;
    // A second call fails here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.canApplyCash = null;
    target.tvAccountType = null;
    target.textSize = null;
    target.submit = null;
    target.radioGroup = null;
    target.wxAccount = null;
    target.alipayAccount = null;
    target.bankAccount = null;
    target.accountIdEt = null;
    target.amountOfMoneyEt = null;
    target.remarksEt = null;
    target.nineGridView = null;

    // Removing the listeners stops the views from keeping the activity reachable through the
    // anonymous classes.
    viewSubmit.setOnClickListener(null);
    viewSubmit = null;
    viewSelectAccountType.setOnClickListener(null);
    viewSelectAccountType = null;
  }
}
