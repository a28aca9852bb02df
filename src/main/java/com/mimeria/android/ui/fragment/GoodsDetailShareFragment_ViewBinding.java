/*
 * Wires GoodsDetailShareFragment's seven view fields and three click targets to the inflated view
 * tree, and undoes them in unbind. All three clicks go to the one onClick method, which dispatches
 * on the view id. The constructor throws if a required id is missing or has the wrong type, and a
 * second unbind throws.
 */
package com.mimeria.android.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;

public class GoodsDetailShareFragment_ViewBinding implements Unbinder {
  private GoodsDetailShareFragment target;

  /**
   * The three click views are held only so unbind can detach their listeners.
   */
  private View view2131231436;

  private View view2131231445;

  private View view2131231446;

  @UiThread
  public GoodsDetailShareFragment_ViewBinding(final GoodsDetailShareFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class.
    // The quoted text names the field in that error.
    target.shareGoodsDesc = Utils.findRequiredViewAsType(source, R.id.share_goods_desc, "field 'shareGoodsDesc'", TextView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.shareSecondaryPrice = Utils.findRequiredViewAsType(source, R.id.share_secondary_price, "field 'shareSecondaryPrice'", TextView.class);
    target.shareMarketPrice = Utils.findRequiredViewAsType(source, R.id.share_market_price, "field 'shareMarketPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.sharePrimaryPicUrl = Utils.findRequiredViewAsType(source, R.id.share_primary_pic_url, "field 'sharePrimaryPicUrl'", ImageView.class);
    target.shareImageLayout = Utils.findRequiredViewAsType(source, R.id.shareImageLayout, "field 'shareImageLayout'", RelativeLayout.class);
    // The view variable is reused for each click target and stored in its own field right after
    // lookup.
    view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onClick'");
    view2131231436 = view;
    // Debouncing drops rapid repeat clicks before they reach onClick.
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
    GoodsDetailShareFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so this binding no longer holds the fragment.
    this.target = null;

    target.shareGoodsDesc = null;
    target.shareName = null;
    target.shareSecondaryPrice = null;
    target.shareMarketPrice = null;
    target.ivQrCode = null;
    target.sharePrimaryPicUrl = null;
    target.shareImageLayout = null;

    // Each listener is set to null before its field, so the views no longer call back into the
    // fragment.
    view2131231436.setOnClickListener(null);
    view2131231436 = null;
    view2131231445.setOnClickListener(null);
    view2131231445 = null;
    view2131231446.setOnClickListener(null);
    view2131231446 = null;
  }
}
