/*
 * Connects GoodsShareActivity's annotated fields to its layout's views and sends clicks on three
 * share views to the activity's onClick(View). The constructor assigns nine typed view fields,
 * then attaches a debouncing listener to each clickable view and keeps a reference to it. unbind()
 * clears the fields and removes those listeners, and it can run only once.
 */
package com.mimeria.android.ui.activity.home;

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

public class GoodsShareActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind(). A second call to unbind() sees the null and throws.
     */
    private GoodsShareActivity target;

    /**
     * These three views hold listeners that capture the activity, so unbind() needs them to detach
     * the listeners.
     */
    private View shareLayoutClickView;
    private View shareWeixinClickView;
    private View shareWeixinCircleClickView;

    @UiThread
    public GoodsShareActivity_ViewBinding(GoodsShareActivity target) {
        // Looks views up from the window's decor view, so the layout must already be set. A
        // missing or mistyped view makes the lookup throw IllegalStateException.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GoodsShareActivity_ViewBinding(final GoodsShareActivity target, View source) {
        this.target = target;

        View view;
        target.shareGoodsDesc = Utils.findRequiredViewAsType(source, R.id.share_goods_desc, "field 'shareGoodsDesc'", TextView.class);
        target.shareName = Utils.findRequiredViewAsType(source, R.id.share_name, "field 'shareName'", TextView.class);
        target.sharePrice = Utils.findRequiredViewAsType(source, R.id.share_price, "field 'sharePrice'", TextView.class);
        target.shareMarketPrice = Utils.findRequiredViewAsType(source, R.id.share_market_price, "field 'shareMarketPrice'", TextView.class);
        target.ivQrCode = Utils.findRequiredViewAsType(source, R.id.ivQrCode, "field 'ivQrCode'", ImageView.class);
        target.sharePrimaryPicUrl = Utils.findRequiredViewAsType(source, R.id.share_primary_pic_url, "field 'sharePrimaryPicUrl'", ImageView.class);
        target.topLayout = Utils.findRequiredViewAsType(source, R.id.topLayout, "field 'topLayout'", RelativeLayout.class);
        target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
        target.contentLayout = Utils.findRequiredViewAsType(source, R.id.contentLayout, "field 'contentLayout'", RelativeLayout.class);
        // The clickable views have no activity field. They are only looked up, remembered here and
        // given a listener.
        view = Utils.findRequiredView(source, R.id.shareLayout, "method 'onClick'");
        shareLayoutClickView = view;
        // The debouncing listener drops a repeat click arriving before the previous one is
        // handled, so a quick double tap does not share twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weixin, "method 'onClick'");
        shareWeixinClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_weixin_circle, "method 'onClick'");
        shareWeixinCircleClickView = view;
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
        // The target is nulled before cleanup, which makes a repeated unbind() fail fast.
        GoodsShareActivity target = this.target;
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

        // No null checks are made here, because a fully completed constructor always sets all
        // three click views.
        shareLayoutClickView.setOnClickListener(null);
        shareLayoutClickView = null;
        shareWeixinClickView.setOnClickListener(null);
        shareWeixinClickView = null;
        shareWeixinCircleClickView.setOnClickListener(null);
        shareWeixinCircleClickView = null;
    }
}
