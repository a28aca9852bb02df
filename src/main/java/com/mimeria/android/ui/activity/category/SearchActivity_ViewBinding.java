/*
 * Looks up the search screen's views in a view tree, stores them in the activity's fields, and
 * sends clicks on five controls to the activity's single onClick method. The constructor must run
 * after the layout is set, because each lookup is required and throws when its id is absent.
 * unbind undoes every step, clearing the activity fields and each listener, and can succeed only
 * once per binding.
 */
package com.mimeria.android.ui.activity.category;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  /**
   * Each click target has its own field here so unbind can remove its listener, even for
   * search_btn, cancel, clear_history and synthesize_btn, which have no field in the activity.
   */
  private View priceBtnView;

  private View searchBtnView;

  private View cancelView;

  private View clearHistoryView;

  private View synthesizeBtnView;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    // Binds against the window's decor view, so the content view must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    target.historyLayout = Utils.findRequiredView(source, R.id.history_layout, "field 'historyLayout'");
    target.historyRecyclerView = Utils.findRequiredViewAsType(source, R.id.historyRecyclerView, "field 'historyRecyclerView'", RecyclerView.class);
    target.hotRecyclerView = Utils.findRequiredViewAsType(source, R.id.hotRecyclerView, "field 'hotRecyclerView'", RecyclerView.class);
    target.resultLayout = Utils.findRequiredView(source, R.id.result_layout, "field 'resultLayout'");
    // price_btn is both a field and a click target: it is found once and cast to RadioButton for
    // the field, and the same View gets the listener; a wrong widget type throws with the quoted
    // description in the message.
    view = Utils.findRequiredView(source, R.id.price_btn, "field 'priceBtn' and method 'onClick'");
    target.priceBtn = Utils.castView(view, R.id.price_btn, "field 'priceBtn'", RadioButton.class);
    priceBtnView = view;
    // Butter Knife's debouncing listener drops a further click that arrives before the next frame,
    // shared across all such listeners, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.categoryRecyclerView = Utils.findRequiredViewAsType(source, R.id.categoryRecyclerView, "field 'categoryRecyclerView'", RecyclerView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.search_btn, "method 'onClick'");
    searchBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_history, "method 'onClick'");
    clearHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.synthesize_btn, "method 'onClick'");
    synthesizeBtnView = view;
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
    SearchActivity target = this.target;
    // The target is copied to a local and the field nulled before anything else, so a second
    // unbind throws here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.searchEt = null;
    target.historyLayout = null;
    target.historyRecyclerView = null;
    target.hotRecyclerView = null;
    target.resultLayout = null;
    target.priceBtn = null;
    target.categoryRecyclerView = null;
    target.mRecyclerView = null;

    // Removing the listeners releases the anonymous classes that hold the activity, so the views
    // no longer reach it after unbind.
    priceBtnView.setOnClickListener(null);
    priceBtnView = null;
    searchBtnView.setOnClickListener(null);
    searchBtnView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    clearHistoryView.setOnClickListener(null);
    clearHistoryView = null;
    synthesizeBtnView.setOnClickListener(null);
    synthesizeBtnView = null;
  }
}
