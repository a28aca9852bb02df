/*
 * Connects a GoodsShareFragment88 to its inflated view. The constructor looks up every annotated
 * view by id and stores it in the matching fragment field, then attaches click listeners to four
 * clickable views, each forwarding to the fragment's onClick. unbind reverses this by clearing the
 * fields and listeners, and it can succeed only once per binding.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class GoodsShareFragment88_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks this binding as already released.
   */
  private GoodsShareFragment88 target;

  /**
   * The four view fields keep the clickable views only so unbind can remove their listeners:
   * view2131231047 holds infoLayout, view2131231435 holds shareImageLayout, view2131231445 holds
   * share_weixin and view2131231446 holds share_weixin_circle.
   */
  private View view2131231047;

  private View view2131231446;

  private View view2131231445;

  private View view2131231435;

  @UiThread
  public GoodsShareFragment88_ViewBinding(final GoodsShareFragment88 target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field in its message, when the source view has no
    // such id or the view has another type, so the layout must contain all of these ids.
    target.shareGoodsDesc = Utils.findRequiredViewAsType(source, R.id.share_goods_desc, "field 'shareGoodsDesc'", TextView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.sharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'sharePrice'", TextView.class);
    target.shareMarketPrice = Utils.findRequiredViewAsType(source, R.id.share_market_price, "field 'shareMarketPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.sharePrimaryPicUrl = Utils.findRequiredViewAsType(source, R.id.share_primary_pic_url, "field 'sharePrimaryPicUrl'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onClick'");
    view2131231047 = view;
    // DebouncingOnClickListener ignores further clicks until a re-enable step posted after the
    // accepted click has run, then doClick hands the tapped view to onClick, where its id picks
    // the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImageLayout, "method 'onClick'");
    view2131231435 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
    view2131231445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onClick'");
    view2131231446 = view;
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
    GoodsShareFragment88 target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding on to views of a torn-down layout.
    target.shareGoodsDesc = null;
    target.shareName = null;
    target.sharePrice = null;
    target.shareMarketPrice = null;
    target.ivQrCode = null;
    target.sharePrimaryPicUrl = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.contentLayout = null;

    // Removing the listeners drops the anonymous classes that capture target, so these views no
    // longer reference the fragment.
    view2131231047.setOnClickListener(null);
    view2131231047 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231435.setOnClickListener(null);
    view2131231435 = null;
  }
}
