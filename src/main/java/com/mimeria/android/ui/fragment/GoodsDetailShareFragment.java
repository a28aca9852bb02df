/*
 * Overlay that renders a goods card with picture, brief, name, secondary price and a
 * struck-through market price, plus a QR image. It shares that card layout as an image. Callers
 * must call init with a FragmentManager, a container id, the goods and a QR image URL before show,
 * because initData reads those fields when the views are created. show adds the fragment to the
 * container the first time and only unhides it afterwards, and dismiss hides it without removing
 * it. Without init, show and dismiss do nothing.
 */
package com.mimeria.android.ui.fragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.base.mvp.present.IPresent;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.ShareUtils;
import com.mimeria.android.vo.GoodsVo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GoodsDetailShareFragment extends XFragment {
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.share_goods_desc)
    TextView shareGoodsDesc;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_secondary_price)
    TextView shareSecondaryPrice;
    @BindView(R.id.share_market_price)
    TextView shareMarketPrice;
    @BindView(R.id.share_primary_pic_url)
    ImageView sharePrimaryPicUrl;
    @BindView(R.id.shareImageLayout)
    RelativeLayout shareImageLayout;

    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    private GoodsVo goodsVo;
    private String qrCodeUrl;

    /**
     * This fragment uses no presenter.
     */
    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_detail_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // With no goods, the goods views keep their layout defaults, but the QR image and the
        // strike-through are still applied.
        if(goodsVo!=null){
            ImageLoader.loadImage(getContext(),goodsVo.getPrimaryPicUrl(),sharePrimaryPicUrl);
            shareGoodsDesc.setText(goodsVo.getGoodsBrief());
            shareName.setText(goodsVo.getName());
            // Concatenating with "" passes a String to setText whatever type the getter returns.
            shareSecondaryPrice.setText(goodsVo.getSecondaryPrice()+"");
            String marketPrice="商城价¥"+goodsVo.getMarketPrice();
            shareMarketPrice.setText(marketPrice);
        }
        ImageLoader.loadImage(getContext(),qrCodeUrl,ivQrCode);
        // setPaintFlags replaces all paint flags, so anti-aliasing is ORed back in with the
        // strike-through.
        shareMarketPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG|Paint.ANTI_ALIAS_FLAG);
    }

    @OnClick({R.id.shareLayout, R.id.share_weixin, R.id.share_weixin_circle})
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.shareLayout:
                dismiss();
                break;
            case R.id.share_weixin:
                // The shareImageLayout view is shared to the WEIXIN target, and then the overlay
                // is hidden.
                ShareUtils.shareImage(getActivity(), shareImageLayout, SHARE_MEDIA.WEIXIN);
                dismiss();
                break;
            case R.id.share_weixin_circle:
                ShareUtils.shareImage(getActivity(), shareImageLayout, SHARE_MEDIA.WEIXIN_CIRCLE);
                dismiss();
                break;
        }
    }

    public GoodsDetailShareFragment init(FragmentManager fragmentManager, int frameLayoutId, GoodsVo goodsVo,String qrCodeUrl) {
        this.mFragmentManager =  fragmentManager;
        this.mFrameLayoutId = frameLayoutId;
        this.goodsVo=goodsVo;
        this.qrCodeUrl=qrCodeUrl;
        return this;
    }

    public void show() {
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // isAdded tells the first show, which must add the fragment to mFrameLayoutId, from
            // later shows, which only unhide it.
            if (isAdded()) {
                transaction.show(this);
            } else {
                transaction.add(mFrameLayoutId, this);
            }
            transaction.commit();
        }
    }

    public void dismiss() {
        if (mFragmentManager != null) {
            // Hiding keeps the fragment and its views, so a later init on the same instance
            // changes the fields but show does not rerun initData to redraw them.
            mFragmentManager.beginTransaction().hide(this).commit();
        }
    }
}
