/*
 * Connects AddressCreateActivity's annotated fields and its onClick handler to views found under a
 * root view, and undoes that on unbind. The one-argument constructor uses the activity window's
 * decor view as that root. Four clickable views (region text, default checkbox, cancel and save)
 * each get a DebouncingOnClickListener that forwards to target.onClick. Those views are kept in
 * fields so unbind can detach them. unbind clears the target, nulls every bound field and removes
 * each listener; a second call throws IllegalStateException.
 */
package com.mimeria.android.ui.activity.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class AddressCreateActivity_ViewBinding implements Unbinder {
  private AddressCreateActivity target;

  /**
   * These four fields exist only so unbind can reach the views whose listeners were set in the
   * constructor.
   */
  private View view2131231431;

  private View view2131231379;

  private View view2131231294;

  private View view2131230850;

  @UiThread
  public AddressCreateActivity_ViewBinding(AddressCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddressCreateActivity_ViewBinding(final AddressCreateActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, when the id is not found under source. A
    // layout that drops one of these ids therefore fails at bind time.
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
    target.detailInfoEt = Utils.findRequiredViewAsType(source, R.id.detailInfo_et, "field 'detailInfoEt'", EditText.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, stored,
    // and then given the listener.
    view = Utils.findRequiredView(source, R.id.province_city_county_tv, "field 'provinceCityCountyTv' and method 'onClick'");
    target.provinceCityCountyTv = Utils.castView(view, R.id.province_city_county_tv, "field 'provinceCityCountyTv'", TextView.class);
    view2131231294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.set_default_address, "field 'setDefaultAddress' and method 'onClick'");
    target.setDefaultAddress = Utils.castView(view, R.id.set_default_address, "field 'setDefaultAddress'", CheckBox.class);
    view2131231431 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and save have no field on the activity; only their click listener binds them.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onClick'");
    view2131230850 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_tv, "method 'onClick'");
    view2131231379 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    AddressCreateActivity target = this.target;
    // A null target means unbind already ran. It is cleared first so that a repeat call reaches
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameEt = null;
    target.phoneEt = null;
    target.detailInfoEt = null;
    target.title = null;
    target.provinceCityCountyTv = null;
    target.setDefaultAddress = null;

    // Removing the listeners drops the views' reference to the activity through target.
    view2131231294.setOnClickListener(null);
    view2131231294 = null;
    view2131231431.setOnClickListener(null);
    view2131231431 = null;
    view2131230850.setOnClickListener(null);
    view2131230850 = null;
    view2131231379.setOnClickListener(null);
    view2131231379 = null;
  }
}
