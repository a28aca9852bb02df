/*
 * Shows a card for a product item and lets the user share a picture of it to WeChat. init stores
 * the fragment manager, container id, item, QR image source and a group price that is supplied
 * separately from the item. show adds the fragment or reveals it again, and initData fills the
 * bound views from the stored values. Clicking the backdrop hides the card, and each share button
 * passes contentLayout to ShareUtils and then hides it.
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

public class GoodsShareFragment6 extends XFragment {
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

    /**
     * Unset until init runs; show and dismiss are no-ops while mFragmentManager is null.
     */
    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    /**
     * When null, initData skips the picture, name and both prices.
     */
    private PinTuanGoodsBean.DataBeanX.InfoBean goodsVo;
    private String code;
    /**
     * Held apart from goodsVo and shown only when goodsVo is non-null.
     */
    private double groupPrice;

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_detail_share;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if(null!=goodsVo){
            ImageLoader.loadImage(getContext(), goodsVo.getPrimary_pic_url(), sharePrimaryPicUrl);

            shareName.setText(goodsVo.getName());
            // Concatenation turns the double into text before formatting. For example, 19.9
            // becomes "19.9" and 20 becomes "20.0".
            sharePrice.setText(PriceUtil.formatPrice(""+groupPrice));
            shareMarketPrice.setText("商城价¥"+PriceUtil.formatPrice(""+goodsVo.getRetail_price()));
        }
        // Runs even when goodsVo is null, so the QR view is loaded regardless.
        ImageLoader.loadImage(getContext(), code, ivQrCode);
    }
    @OnClick({R.id.infoLayout, R.id.shareImageLayout, R.id.share_weixin, R.id.share_weixin_circle})
    void onClick(View view) {
        switch (view.getId()) {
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

    private void shareImage(SHARE_MEDIA platform) {
        // With no WeChat client installed, a short notice is shown and nothing is shared or
        // hidden.
        if (!App.getWXAPI().isWXAppInstalled()) {
            T.showShort(getContext(), "您的手机未安装微信客户端");
            return;
        }

        // Hands over the view that holds the whole card together with the chosen platform, then
        // hides the fragment.
        ShareUtils.shareImage(getActivity(), contentLayout, platform);
        dismiss();
    }

    /**
     * Stores its arguments and returns this for chaining with show. It has to run before the view
     * is created, since initData reads these fields.
     */
    public GoodsShareFragment6 init(FragmentManager fragmentManager, int frameLayoutId, PinTuanGoodsBean.DataBeanX.InfoBean goodsVo, String code, double groupPrice) {
        mFragmentManager = fragmentManager;
        mFrameLayoutId = frameLayoutId;

        this.goodsVo = goodsVo;
        this.code = code;
        this.groupPrice = groupPrice;
        return this;
    }

    public void show() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // Re-adding a fragment that is already added would throw, so a hidden one is simply
            // shown again.
            if (isAdded()) {
                ft.show(this);
            } else {
                ft.add(mFrameLayoutId, this);
            }
            // The transaction is applied asynchronously, and commit throws if the activity has
            // already saved its state.
            ft.commit();
        }
    }

    public void dismiss() {
        if (mFragmentManager != null) {
            // Hiding keeps the fragment added with its views intact for the next show.
            mFragmentManager.beginTransaction().hide(this).commit();
        }
    }
}
