/*
 * Overlay for a PinTuanGoodsBean item that shows its picture, name, a main price passed to init,
 * and its retail price, plus a QR image. It shares contentLayout as an image only when the WX app
 * is installed. init must run before show, because initData reads goodsVo, code and tprice when
 * the views are created. show adds the fragment on first use and only unhides it afterwards, and
 * dismiss hides it without removing it.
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

public class GoodsShareFragment2 extends XFragment {
    @BindView(R.id.share_primary_pic_url)
    ImageView sharePrimaryPicUrl;

    @BindView(R.id.share_price)
    TextView sharePrice;
    @BindView(R.id.share_market_price)
    TextView shareMarketPrice;
    @BindView(R.id.share_name)
    TextView shareName;
    @BindView(R.id.share_goods_desc)
    TextView shareGoodsDesc;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    @BindView(R.id.contentLayout)
    RelativeLayout contentLayout;

    @BindView(R.id.topLayout)
    RelativeLayout topLayout;


    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    private PinTuanGoodsBean.DataBeanX.InfoBean goodsVo;
    private String code;
    /**
     * The main price shown on the card, given to init rather than read from goodsVo.
     */
    private double tprice;

    /**
     * This fragment uses no presenter.
     */
    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_detail_share4;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Without an item, only the QR image is loaded, and the price and name views keep their
        // layout defaults.
        if (goodsVo != null) {
            ImageLoader.loadImage(getContext(), goodsVo.getPrimary_pic_url(), sharePrimaryPicUrl);
            shareName.setText(goodsVo.getName());
            // The double becomes a String through concatenation before formatting. For example,
            // 19.9 gives "19.9", and 20 gives "20.0", since Java prints a double with at least one
            // decimal.
            sharePrice.setText(PriceUtil.formatPrice(tprice+""));
            // The retail price is likewise turned into a String with "" before
            // PriceUtil.formatPrice, after the literal prefix.
            shareMarketPrice.setText("商城价¥" + PriceUtil.formatPrice(goodsVo.getRetail_price()+""));
        }

        ImageLoader.loadImage(getContext(), this.code, ivQrCode);
    }

    @OnClick({R.id.infoLayout, 2131231435, R.id.share_weixin, R.id.share_weixin_circle})
    void onClick(View v) {
        // Tapping infoLayout closes the overlay; the two share ids pick the share target. Any
        // other bound id does nothing.
        switch (v.getId()) {
            case R.id.infoLayout:
                dismiss();
                break;
            case R.id.share_weixin:
                shareImage(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.share_weixin_circle:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }


    private void shareImage(SHARE_MEDIA shareMedia) {
        // If the check fails, a short toast is shown and the method returns before sharing,
        // leaving the overlay open.
        if (!App.getWXAPI().isWXAppInstalled()) {
            T.showShort(getContext(), "您的手机未安装微信客户端");
            return;
        }
        // contentLayout is the view that gets shared, and the overlay is hidden only after a
        // share.
        ShareUtils.shareImage(getActivity(), contentLayout, shareMedia);
        dismiss();
    }

    /**
     * Stores the arguments for initData and returns this, so it can be chained with show.
     */
    public GoodsShareFragment2 init(FragmentManager fragmentManager, int frameLayoutId, PinTuanGoodsBean.DataBeanX.InfoBean goodsVo, String code,double tprice) {
        this.mFragmentManager = fragmentManager;
        this.mFrameLayoutId = frameLayoutId;
        this.goodsVo = goodsVo;
        this.code = code;
        this.tprice=tprice;
        return this;
    }

    public void show() {
        if (mFragmentManager != null) {
            FragmentTransaction transaction = mFragmentManager.beginTransaction();
            // isAdded tells the first show, which adds the fragment to mFrameLayoutId, from later
            // shows, which only unhide it.
            if (isAdded()) {
                transaction.show(this);
            } else {
                transaction.add(mFrameLayoutId, this);
            }
            transaction.commit();
        }
    }

    public void dismiss() {
        // Hiding keeps the fragment and views, so a later init with another item or price does not
        // change what is already shown.
        if (mFragmentManager != null) {
            mFragmentManager.beginTransaction().hide(this).commit();
        }
    }
}
