/*
 * Connects PayActivity's fields to its layout views and sends clicks on the six amount buttons and
 * the submit view to the activity's one onClick. The constructor finds each view by id under a
 * root view, casts it where a field needs it, and attaches a debouncing listener to each clickable
 * view. unbind nulls the activity's fields and detaches the seven listeners, and it can run only
 * once.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class PayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value here means the bindings were already cleared.
   */
  private PayActivity target;

  /**
   * One stored view per listener attached in the constructor, kept so unbind can remove each
   * listener.
   */
  private View tenMoneyView;
  private View twentyMoneyView;
  private View thirtyMoneyView;
  private View fourtyMoneyView;
  private View fiftyMoneyView;
  private View otherView;
  private View submitView;

  @UiThread
  public PayActivity_ViewBinding(PayActivity target) {
    // Searches from the window's decor view, so every id below must be present in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PayActivity_ViewBinding(final PayActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong class throws, and the quoted text names the field in the
    // error.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Each amount button is bound as a field and as a click target. The same view reference is
    // cast into btnN, stored for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.select_ten_money_tv, "field 'btn1' and method 'onClick'");
    target.btn1 = Utils.castView(view, R.id.select_ten_money_tv, "field 'btn1'", Button.class);
    tenMoneyView = view;
    // Every amount button forwards to the same target.onClick, which picks its branch by view id.
    // Clicks that come in before the previous one has been released on the main thread are
    // ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_twenty_money_tv, "field 'btn2' and method 'onClick'");
    target.btn2 = Utils.castView(view, R.id.select_twenty_money_tv, "field 'btn2'", Button.class);
    twentyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_thirty_money_tv, "field 'btn3' and method 'onClick'");
    target.btn3 = Utils.castView(view, R.id.select_thirty_money_tv, "field 'btn3'", Button.class);
    thirtyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fourty_money_tv, "field 'btn4' and method 'onClick'");
    target.btn4 = Utils.castView(view, R.id.select_fourty_money_tv, "field 'btn4'", Button.class);
    fourtyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.select_fifty_money_tv, "field 'btn5' and method 'onClick'");
    target.btn5 = Utils.castView(view, R.id.select_fifty_money_tv, "field 'btn5'", Button.class);
    fiftyMoneyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btn6 uses the same onClick. In the activity that branch opens the custom-amount popup
    // instead of setting an amount.
    view = Utils.findRequiredView(source, R.id.select_other_tv, "field 'btn6' and method 'onClick'");
    target.btn6 = Utils.castView(view, R.id.select_other_tv, "field 'btn6'", Button.class);
    otherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rechargeAmount = Utils.findRequiredViewAsType(source, R.id.rechargeAmount, "field 'rechargeAmount'", TextView.class);
    target.investMoney = Utils.findRequiredViewAsType(source, R.id.invest_money, "field 'investMoney'", TextView.class);
    target.systemRecharUpStrategyTips = Utils.findRequiredViewAsType(source, R.id.systemRecharUpStrategyTips, "field 'systemRecharUpStrategyTips'", RecyclerView.class);
    // submit_tv has no field. It is looked up only to attach the listener, which is why it needs
    // its own stored view for unbind.
    view = Utils.findRequiredView(source, R.id.submit_tv, "method 'onClick'");
    submitView = view;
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
    PayActivity target = this.target;
    // A repeated unbind stops here instead of calling methods on listener views that are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.btn1 = null;
    target.btn2 = null;
    target.btn3 = null;
    target.btn4 = null;
    target.btn5 = null;
    target.btn6 = null;
    target.rechargeAmount = null;
    target.investMoney = null;
    target.systemRecharUpStrategyTips = null;

    // Detaching each listener drops the view's reference to the anonymous listener, which holds
    // the activity.
    tenMoneyView.setOnClickListener(null);
    tenMoneyView = null;
    twentyMoneyView.setOnClickListener(null);
    twentyMoneyView = null;
    thirtyMoneyView.setOnClickListener(null);
    thirtyMoneyView = null;
    fourtyMoneyView.setOnClickListener(null);
    fourtyMoneyView = null;
    fiftyMoneyView.setOnClickListener(null);
    fiftyMoneyView = null;
    otherView.setOnClickListener(null);
    otherView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
