/*
 * Shows a goods share card from the mimeria_fragment_goods_detail_share44 layout inside a host
 * container. init stores the fragment manager, container id, goods info, QR image source and
 * price, and show then adds or reveals the fragment. initData fills the picture, name, price,
 * retail price and QR image. The two WeChat buttons share contentLayout through ShareUtils and
 * hide the card, while infoLayout only hides it; because the card is hidden, not removed, the
 * instance can be shown again.
 */
package com.mimeria.android.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.utils.T;
import com.mimeria.android.App;
import com.mimeria.android.R;
import com.mimeria.android.bean.PinTuanGoodsBean;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GoodsShareFragment_S extends XFragment {
    @BindView(R.id.share_goods_desc)
    TextView shareGoodsDesc;

    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_price)
    TextView sharePrice;
    @BindView(R.id.share_market_price)
    TextView shareMarketPrice;

    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.share_primary_pic_url)
    ImageView sharePrimaryPicUrl;
    @BindView(R.id.topLayout)
    RelativeLayout topLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;
    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;

    private int mFrameLayoutId;
    private FragmentManager mFragmentManager;

    /**
     * If null, initData leaves the goods views alone and only the QR image is loaded.
     */
    private PinTuanGoodsBean.DataBeanX.InfoBean goodsVo;

    private String code;//二维码

    private double tprice;//商品价格

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The goods fields are written only when goods info was supplied to init; the QR image
        // loads regardless.
        if (goodsVo != null) {
            ImageLoader.loadImage(getContext(), goodsVo.getPrimary_pic_url(), sharePrimaryPicUrl);
            shareName.setText(goodsVo.getName());

            // The displayed price is tprice, not a goodsVo value, and concatenation turns it into
            // text first, e.g. 45.8 becomes "45.8" before PriceUtil.formatPrice.
            sharePrice.setText(PriceUtil.formatPrice(tprice + ""));
            // As in GoodsShareFragment88, the label shows goodsVo's retail price.
            shareMarketPrice.setText("商城价¥" + PriceUtil.formatPrice(goodsVo.getRetail_price() + ""));
        }
        //加载二维码图片
        ImageLoader.loadImage(getContext(), code, ivQrCode);
    }

    @OnClick({R.id.share_weixin, R.id.share_weixin_circle, R.id.infoLayout, R.id.shareImageLayout})
    void onClick(View v) {
        // shareImageLayout is listed in @OnClick but has no case here, so its clicks end in the
        // empty default.
        switch (v.getId()) {
            case R.id.share_weixin:
                shareImage(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_weixin_circle:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.infoLayout:
                dismiss();
                break;
            default:
        }
    }

    //分享图片
    private void shareImage(SHARE_MEDIA shareMedia) {
        //未安装微信时提示
        if (!App.getWXAPI().isWXAppInstalled()) {
            // When WeChat is not installed, a toast is shown and the method returns early, so
            // nothing is shared and the card is not hidden.
            T.showShort(getContext(), "您的手机未安装微信客户端");
            return;
        }
        ShareUtils.shareImage(getActivity(), contentLayout, shareMedia);
        // dismiss runs only after ShareUtils has been called.
        dismiss();
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_detail_share44;
    }


    /**
     * show is a no-op until this has stored a fragment manager; the returned this allows
     * init(...).show().
     */
    public GoodsShareFragment_S init(FragmentManager fragmentManager, int frameLayoutId, PinTuanGoodsBean.DataBeanX.InfoBean goodsVo, String code, double tprice) {
        mFragmentManager = fragmentManager;
        mFrameLayoutId = frameLayoutId;
        this.goodsVo = goodsVo;
        this.code = code;
        this.tprice = tprice;
        return this;
    }

    public void show() {
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // An earlier dismiss only hid the fragment, so an added fragment is revealed instead
            // of being added a second time.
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
            // The fragment stays added after hide, so the next show just reveals it.
            mFragmentManager.beginTransaction().hide(this).commit();
        }
    }
}
