/*
 * Binds the views of NewGoodsListActivity's layout into its fields and sends clicks on three radio
 * buttons to the activity's single onClick method. The constructor finds each view by id under one
 * root view and stores it in the matching field of the target. unbind undoes this by nulling those
 * fields and detaching the click listeners. It can run only once after construction.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class NewGoodsListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private NewGoodsListActivity target;

  /**
   * These are the views that received click listeners. They are kept only so unbind can remove
   * those listeners again.
   */
  private View synthesizeBtnView;
  private View priceBtnView;
  private View categoryBtnView;

  /**
   * Uses the activity window's decor view as the search root, so every bound id must exist
   * somewhere in that window.
   */
  @UiThread
  public NewGoodsListActivity_ViewBinding(NewGoodsListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewGoodsListActivity_ViewBinding(final NewGoodsListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.ivBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'ivBanner'", ImageView.class);
    target.mRadioGroup = Utils.findRequiredViewAsType(source, R.id.radio_group, "field 'mRadioGroup'", RadioGroup.class);
    // The button is fetched as a plain View first, so the same reference can be cast into the
    // field, kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.synthesize_btn, "field 'synthesizeBtn' and method 'onClick'");
    target.synthesizeBtn = Utils.castView(view, R.id.synthesize_btn, "field 'synthesizeBtn'", RadioButton.class);
    synthesizeBtnView = view;
    // All three buttons call the same target.onClick, which has to tell them apart by the clicked
    // view's id. The debouncing listener ignores a click that arrives before the previous click
    // has been released on the main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.price_btn, "field 'priceBtn' and method 'onClick'");
    target.priceBtn = Utils.castView(view, R.id.price_btn, "field 'priceBtn'", RadioButton.class);
    priceBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_btn, "field 'categoryBtn' and method 'onClick'");
    target.categoryBtn = Utils.castView(view, R.id.category_btn, "field 'categoryBtn'", RadioButton.class);
    categoryBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.newsGoodsListRecyclerView = Utils.findRequiredViewAsType(source, R.id.newsGoodsListRecyclerView, "field 'newsGoodsListRecyclerView'", RecyclerView.class);
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewGoodsListActivity target = this.target;
    // A second unbind fails here instead of reaching the listener views below, which were already
    // set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.ivBanner = null;
    target.mRadioGroup = null;
    target.synthesizeBtn = null;
    target.priceBtn = null;
    target.categoryBtn = null;
    target.newsGoodsListRecyclerView = null;
    target.categoryRecyclerView = null;
    target.mSmartRefreshLayout = null;

    // Clearing the listener drops the view's reference to the anonymous listener, which holds the
    // activity.
    synthesizeBtnView.setOnClickListener(null);
    synthesizeBtnView = null;
    priceBtnView.setOnClickListener(null);
    priceBtnView = null;
    categoryBtnView.setOnClickListener(null);
    categoryBtnView = null;
  }
}
