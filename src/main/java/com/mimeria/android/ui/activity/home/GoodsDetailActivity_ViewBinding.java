/*
 * Connects GoodsDetailActivity to the views of its layout and sends clicks on ten of those views
 * to the activity's onClick. The constructor runs on the UI thread and finds each view by resource
 * id under a root view. It writes the views into the activity's fields and attaches debounced
 * click listeners. It keeps each clickable view in a private field of its own, because unbind
 * needs those fields to remove the listeners later. unbind reverses the binding and is allowed
 * only once per instance.
 */
package com.mimeria.android.ui.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.mimeria.android.R;
import com.youth.banner.Banner;

/**
 * Implements Unbinder so the activity can hold this object and release every binding through one
 * call, typically when it is destroyed.
 */
public class GoodsDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; it becomes null after unbind, and unbind uses that null to detect a
   * second call.
   */
  private GoodsDetailActivity target;

  /**
   * Holds the collectLayout view so that unbind can detach its click listener; the nine fields
   * below do the same for the other clickable views.
   */
  private View view2131230880;

  private View view2131230809;

  private View view2131230764;

  private View view2131230746;

  private View view2131231452;

  private View view2131231430;

  private View view2131230761;

  private View view2131230754;

  private View view2131231433;

  private View view2131231422;

  /**
   * The convenience form binds against the window's decor view, so it should run only after the
   * activity's content view is set, or the lookups will fail.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(GoodsDetailActivity target) {
    // Delegates to the two-argument constructor, which does the actual lookups.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source view is the root whose subtree is searched for every id below.
   */
  @UiThread
  public GoodsDetailActivity_ViewBinding(final GoodsDetailActivity target, View source) {
    this.target = target;

    // One local is reused for every clickable view, and each is copied into its own field right
    // after lookup.
    View view;
    // findRequiredViewAsType fails with an exception that names the quoted field if the id is
    // missing or the view is of another class, so a layout change shows up at bind time and not
    // later as a null.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.goodsBrief = Utils.findRequiredViewAsType(source, R.id.goodsBrief, "field 'goodsBrief'", TextView.class);
    target.primaryPriceTitle = Utils.findRequiredViewAsType(source, R.id.primaryPriceTitle, "field 'primaryPriceTitle'", TextView.class);
    target.primaryPrice = Utils.findRequiredViewAsType(source, R.id.primaryPrice, "field 'primaryPrice'", TextView.class);
    target.secondaryPriceTitle = Utils.findRequiredViewAsType(source, R.id.secondaryPriceTitle, "field 'secondaryPriceTitle'", TextView.class);
    target.secondaryPrice = Utils.findRequiredViewAsType(source, R.id.secondaryPrice, "field 'secondaryPrice'", TextView.class);
    target.sellVolume = Utils.findRequiredViewAsType(source, R.id.sellVolume, "field 'sellVolume'", TextView.class);
    target.goodsNumber = Utils.findRequiredViewAsType(source, R.id.goodsNumber, "field 'goodsNumber'", TextView.class);
    target.question = Utils.findRequiredViewAsType(source, R.id.question, "field 'question'", TextView.class);
    target.specificationPrice = Utils.findRequiredViewAsType(source, R.id.specification_price, "field 'specificationPrice'", TextView.class);
    target.appExclusivePrice = Utils.findRequiredViewAsType(source, R.id.appExclusivePrice, "field 'appExclusivePrice'", TextView.class);
    target.shopCartNum = Utils.findRequiredViewAsType(source, R.id.shop_cart_num, "field 'shopCartNum'", TextView.class);
    target.specificationMessage = Utils.findRequiredViewAsType(source, R.id.specificationMessage, "field 'specificationMessage'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.joinShopCartLayout = Utils.findRequiredViewAsType(source, R.id.join_shop_cart_layout, "field 'joinShopCartLayout'", RelativeLayout.class);
    target.attributeLayout = Utils.findRequiredViewAsType(source, R.id.attribute_layout, "field 'attributeLayout'", RelativeLayout.class);
    // Clickable views are looked up as plain Views first, because the same reference is needed
    // both for the field and for the listener.
    view = Utils.findRequiredView(source, R.id.collectLayout, "field 'collectLayout' and method 'onClick'");
    // castView checks the type separately, so a wrong type is reported against the field name and
    // not the method name.
    target.collectLayout = Utils.castView(view, R.id.collectLayout, "field 'collectLayout'", RelativeLayout.class);
    // This must be stored before the constructor returns; otherwise unbind would dereference a
    // null field.
    view2131230880 = view;
    // The debouncing listener drops clicks that come in quick succession, so a double tap runs
    // onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All ten listeners call the same onClick with the clicked view, so the activity has to
        // tell the actions apart by the view's id.
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_goods_detail_layout, "field 'backGoodsDetailLayout' and method 'onClick'");
    target.backGoodsDetailLayout = Utils.castView(view, R.id.back_goods_detail_layout, "field 'backGoodsDetailLayout'", RelativeLayout.class);
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The two lists are only bound here; their adapters and layout managers have to be set up
    // elsewhere.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.specificationRecyclerView = Utils.findRequiredViewAsType(source, R.id.specification_recycler_view, "field 'specificationRecyclerView'", RecyclerView.class);
    // The quantity entry field sits next to the minus and add buttons bound below, but nothing in
    // this class links the three.
    target.shopCartNumEt = Utils.findRequiredViewAsType(source, R.id.shop_cart_num_et, "field 'shopCartNumEt'", EditText.class);
    target.specificationImage = Utils.findRequiredViewAsType(source, R.id.specification_image, "field 'specificationImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.action_minus, "field 'actionMinus' and method 'onClick'");
    target.actionMinus = Utils.castView(view, R.id.action_minus, "field 'actionMinus'", ImageView.class);
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_add, "field 'actionAdd' and method 'onClick'");
    target.actionAdd = Utils.castView(view, R.id.action_add, "field 'actionAdd'", ImageView.class);
    view2131230746 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // backGoodsDetail and collect are the images inside the two clickable layouts bound above;
    // clicks go to the layouts and not to these images.
    target.backGoodsDetail = Utils.findRequiredViewAsType(source, R.id.back_goods_detail, "field 'backGoodsDetail'", ImageView.class);
    target.collect = Utils.findRequiredViewAsType(source, R.id.collect, "field 'collect'", ImageView.class);
    target.tv_price_coupon = Utils.findRequiredViewAsType(source, R.id.tv_price_coupon, "field 'tv_price_coupon'", TextView.class);
    target.tv_price2 = Utils.findRequiredViewAsType(source, R.id.tv_price2, "field 'tv_price2'", TextView.class);
    target.iv_obtain_coupon = Utils.findRequiredViewAsType(source, R.id.iv_obtain_coupon, "field 'iv_obtain_coupon'", ImageView.class);
    target.lv_mendian = Utils.findRequiredViewAsType(source, R.id.lv_mendian, "field 'lv_mendian'", ListView.class);
    target.tv_name_more_men_dian = Utils.findRequiredViewAsType(source, R.id.tv_name_more_men_dian, "field 'tv_name_more_men_dian'", TextView.class);
    target.lv_param_goods = Utils.findRequiredViewAsType(source, R.id.lv_param_goods, "field 'lv_param_goods'", ListView.class);
    target.rl_get_coupon = Utils.findRequiredViewAsType(source, R.id.rl_get_coupon, "field 'rl_get_coupon'", RelativeLayout.class);
    target.rl_mendian = Utils.findRequiredViewAsType(source, R.id.rl_mendian, "field 'rl_mendian'", RelativeLayout.class);
    // These three are kept as plain Views with no cast, so the layout may use any View type for
    // them.
    target.collectLine = Utils.findRequiredView(source, R.id.collect_line, "field 'collectLine'");
    target.backGoodsDetailLine = Utils.findRequiredView(source, R.id.back_goods_detail_line, "field 'backGoodsDetailLine'");
    target.shopCartLine = Utils.findRequiredView(source, R.id.shop_cart_line, "field 'shopCartLine'");
    // This view and the five that follow are bound only for clicks and have no field in the
    // activity, so the stored reference here is their only handle.
    view = Utils.findRequiredView(source, R.id.shop_cart, "method 'onClick'");
    view2131231452 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLayout, "method 'onClick'");
    view2131231430 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_join_shop_cart, "method 'onClick'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.action_buy, "method 'onClick'");
    view2131230754 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'onClick'");
    view2131231433 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // This is the last listener set; after it every clickable view has a stored field and a
    // listener.
    view = Utils.findRequiredView(source, R.id.select_specification, "method 'onClick'");
    view2131231422 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  /**
   * CallSuper requires any subclass that overrides unbind to call this method, so the listeners
   * and fields are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local first, so the field can be cleared before the activity's
    // fields are touched.
    GoodsDetailActivity target = this.target;
    // A second call finds target null and throws at once, before it could touch the view fields it
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this instance as spent even if a later line fails.
    this.target = null;

    // Every field the constructor set on the activity is nulled, 39 in all, so the activity keeps
    // no view references after unbind.
    target.title = null;
    target.mBanner = null;
    target.name = null;
    target.goodsBrief = null;
    target.primaryPriceTitle = null;
    target.primaryPrice = null;
    target.secondaryPriceTitle = null;
    target.secondaryPrice = null;
    target.sellVolume = null;
    target.goodsNumber = null;
    target.question = null;
    target.specificationPrice = null;
    target.appExclusivePrice = null;
    target.shopCartNum = null;
    target.specificationMessage = null;
    // The WebView reference is only dropped here; the WebView itself is not stopped or destroyed
    // by this method.
    target.mWebView = null;
    target.joinShopCartLayout = null;
    target.attributeLayout = null;
    target.collectLayout = null;
    target.backGoodsDetailLayout = null;
    target.mRecyclerView = null;
    target.specificationRecyclerView = null;
    target.shopCartNumEt = null;
    target.specificationImage = null;
    target.actionMinus = null;
    target.actionAdd = null;
    target.backGoodsDetail = null;
    target.collect = null;
    target.tv_price_coupon = null;
    target.tv_price2 = null;
    target.iv_obtain_coupon = null;
    target.lv_mendian = null;
    target.tv_name_more_men_dian = null;
    target.lv_param_goods = null;
    target.rl_get_coupon = null;
    target.rl_mendian = null;
    target.collectLine = null;
    target.backGoodsDetailLine = null;
    target.shopCartLine = null;

    // Removing each listener drops the anonymous listener, which holds a reference to the
    // activity, and nulling the field releases the view. All ten stored views are handled this
    // way.
    view2131230880.setOnClickListener(null);
    view2131230880 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230746.setOnClickListener(null);
    view2131230746 = null;
    view2131231452.setOnClickListener(null);
    view2131231452 = null;
    view2131231430.setOnClickListener(null);
    view2131231430 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230754.setOnClickListener(null);
    view2131230754 = null;
    view2131231433.setOnClickListener(null);
    view2131231433 = null;
    // This is the last of the ten pairs; it matches the last listener set in the constructor.
    view2131231422.setOnClickListener(null);
    view2131231422 = null;
  }
}
