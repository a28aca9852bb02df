/*
 * Connects a GoodsShareFragment_S to its inflated layout: the constructor looks up nine views by
 * id and stores them in the fragment's fields, then routes clicks on four more views to the
 * fragment's single onClick method. Each click passes through ButterKnife's
 * DebouncingOnClickListener, which drops a second click that arrives before the first has been
 * handled, and onClick tells the views apart by the View it receives. unbind undoes all of this
 * and may be called only once per binding.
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

public class GoodsShareFragment_S_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the binding as already released.
   */
  private GoodsShareFragment_S target;

  /**
   * The clickable views are kept here only so unbind can detach their listeners.
   */
  private View infoLayoutView;

  private View shareImageLayoutView;

  private View shareWeixinView;

  private View shareWeixinCircleView;

  @UiThread
  public GoodsShareFragment_S_ViewBinding(final GoodsShareFragment_S target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from source or the
    // view has another type; the quoted field name goes into that message.
    target.shareGoodsDesc = Utils.findRequiredViewAsType(source, R.id.share_goods_desc, "field 'shareGoodsDesc'", TextView.class);
    target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
    target.sharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'sharePrice'", TextView.class);
    target.shareMarketPrice = Utils.findRequiredViewAsType(source, R.id.share_market_price, "field 'shareMarketPrice'", TextView.class);
    target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
    target.sharePrimaryPicUrl = Utils.findRequiredViewAsType(source, R.id.share_primary_pic_url, "field 'sharePrimaryPicUrl'", ImageView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
    // These ids are only clicked, never stored in the fragment, so findRequiredView without a type
    // check is enough.
    view = Utils.findRequiredView(source, R.id.infoLayout, "method 'onClick'");
    infoLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target here is the final constructor parameter, so the listener would keep calling the
        // fragment even after this.target is cleared; unbind removes the listener to stop that.
        target.onClick(p0);
      }
    });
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
    GoodsShareFragment_S target = this.target;
    // A second unbind fails here instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be collected while the fragment lives
    // on, and any later use of a field fails at once with a null reference.
    target.shareGoodsDesc = null;
    target.shareName = null;
    target.sharePrice = null;
    target.shareMarketPrice = null;
    target.ivQrCode = null;
    target.sharePrimaryPicUrl = null;
    target.topLayout = null;
    target.bottomLayout = null;
    target.contentLayout = null;

    // Listeners are removed before the references are dropped, so the views no longer hold the
    // inner classes that point back at the fragment.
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
