/*
 * Connects MineFragment to its layout. The constructor looks up each required view by id, stores
 * it in the fragment's fields, and sends taps on the avatar and four summary layouts to the
 * fragment's onClick through debouncing listeners. The clicked views are also kept in local fields
 * so unbind can remove their listeners. unbind nulls the fragment's view fields and those
 * listeners, and a second call throws because target is already null.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.mimeria.android.ui.widget.AutoGridView;
import com.mimeria.android.ui.widget.ImageViewPlus;

public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by the first unbind; null means the bindings are already
   * gone.
   */
  private MineFragment target;

  /**
   * Avatar view, kept so unbind can detach its listener; the four fields below do the same for
   * freeze_money_layout, distribution_profit_layout, retail_store_income_layout and
   * popularize_layout, in that order.
   */
  private View view2131230806;

  private View view2131230968;

  private View view2131230919;

  private View view2131231325;

  private View view2131231273;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or has the wrong type, and the quoted text
    // names the field in that error.
    target.mGridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'mGridView'", AutoGridView.class);
    view = Utils.findRequiredView(source, R.id.avatar_image, "field 'avatarImage' and method 'onClick'");
    // The single lookup above serves both the avatarImage field and the click listener.
    target.avatarImage = Utils.castView(view, R.id.avatar_image, "field 'avatarImage'", ImageViewPlus.class);
    view2131230806 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables them, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.levelName = Utils.findRequiredViewAsType(source, R.id.levelName, "field 'levelName'", TextView.class);
    target.userPromotBenefits = Utils.findRequiredViewAsType(source, R.id.user_promot_benefits, "field 'userPromotBenefits'", TextView.class);
    target.userShopRecharge = Utils.findRequiredViewAsType(source, R.id.user_shop_recharge, "field 'userShopRecharge'", TextView.class);
    target.userApplyCash = Utils.findRequiredViewAsType(source, R.id.user_apply_cash, "field 'userApplyCash'", TextView.class);
    target.userPromot = Utils.findRequiredViewAsType(source, R.id.user_promot, "field 'userPromot'", TextView.class);
    target.vip1Image = Utils.findRequiredViewAsType(source, R.id.vip1_image, "field 'vip1Image'", TextView.class);
    target.vip2Image = Utils.findRequiredViewAsType(source, R.id.vip2_image, "field 'vip2Image'", TextView.class);
    target.vip3Image = Utils.findRequiredViewAsType(source, R.id.vip3_image, "field 'vip3Image'", TextView.class);
    // The summary layouts are only click targets, not fragment fields, so only the local view
    // fields keep them.
    view = Utils.findRequiredView(source, R.id.distribution_profit_layout, "method 'onClick'");
    view2131230919 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.retail_store_income_layout, "method 'onClick'");
    view2131231325 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freeze_money_layout, "method 'onClick'");
    view2131230968 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.popularize_layout, "method 'onClick'");
    view2131231273 = view;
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
    MineFragment target = this.target;
    // A second unbind throws, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGridView = null;
    target.avatarImage = null;
    target.levelName = null;
    target.userPromotBenefits = null;
    target.userShopRecharge = null;
    target.userApplyCash = null;
    target.userPromot = null;
    target.vip1Image = null;
    target.vip2Image = null;
    target.vip3Image = null;

    // Removes the listeners so these views no longer send taps to the fragment.
    view2131230806.setOnClickListener(null);
    view2131230806 = null;
    view2131230919.setOnClickListener(null);
    view2131230919 = null;
    view2131231325.setOnClickListener(null);
    view2131231325 = null;
    view2131230968.setOnClickListener(null);
    view2131230968 = null;
    view2131231273.setOnClickListener(null);
    view2131231273 = null;
  }
}
