/*
 * Connects a GoodsShareFragment2 to its inflated layout. The constructor looks up nine child views
 * by resource id and stores them in the fragment's fields. It then attaches click listeners to
 * four more views, and every one of them forwards to the fragment's onClick. unbind undoes both
 * steps and can succeed only once per binding. The four clickable views are held in this object's
 * own fields so that unbind can still reach them.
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

public class GoodsShareFragment2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; null means the binding has already been
   * released.
   */
  private GoodsShareFragment2 target;

  /**
   * Kept only so unbind can detach the listener; the fragment has no field for these four
   * clickable views.
   */
  private View infoLayoutView;
  private View shareImageLayoutView;
  private View shareWeixinView;
  private View shareWeixinCircleView;

  @UiThread
  public GoodsShareFragment2_ViewBinding(final GoodsShareFragment2 target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type, naming the quoted
    // field in the message. A layout mismatch therefore fails here rather than later as a null
    // dereference.
    target.shareGoodsDesc = Utils.findRequiredViewAsType(source, R.id.share_goods_desc, "field 'shareGoodsDesc'", TextView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.sharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'sharePrice'", TextView.class);
    target.shareMarketPrice = Utils.findRequiredViewAsType(source, R.id.share_market_price, "field 'shareMarketPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.sharePrimaryPicUrl = Utils.findRequiredViewAsType(source, R.id.share_primary_pic_url, "field 'sharePrimaryPicUrl'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onClick'");
    infoLayoutView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive before it re-enables on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All four handlers pass the clicked view through, so the fragment's onClick has to tell them
    // apart by view id.
    view = Utils.findRequiredView(source, R.id.shareImageLayout, "method 'onClick'");
    shareImageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
    shareWeixinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onClick'");
    shareWeixinCircleView = view;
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
    GoodsShareFragment2 target = this.target;
    // A second call fails here, before it reaches the listener views that were nulled the first
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.shareGoodsDesc = null;
    target.shareName = null;
    target.sharePrice = null;
    target.shareMarketPrice = null;
    target.ivQrCode = null;
    target.sharePrimaryPicUrl = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.contentLayout = null;

    // Removing the listeners releases the anonymous instances that captured target, so the views
    // no longer keep the fragment reachable.
    infoLayoutView.setOnClickListener(null);
    infoLayoutView = null;
    shareImageLayoutView.setOnClickListener(null);
    shareImageLayoutView = null;
    shareWeixinView.setOnClickListener(null);
    shareWeixinView = null;
    shareWeixinCircleView.setOnClickListener(null);
    shareWeixinCircleView = null;
  }
}
