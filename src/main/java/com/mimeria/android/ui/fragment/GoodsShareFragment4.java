/*
 * Shows a card for a group-order item and lets the user share a picture of it to WeChat. A caller
 * first calls init to store the fragment manager, container id, item and the image source for the
 * QR view, then calls show. Later, initData fills the bound views from those stored values.
 * Clicking the backdrop hides the fragment, and each share button hands contentLayout to
 * ShareUtils and then hides it. Hiding leaves the fragment added, so the next show only reveals
 * it.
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
import com.mimeria.android.bean.MyGroupOrderBean;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.utils.ShareUtils;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GoodsShareFragment4 extends XFragment {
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
     * Both stay unset until init runs; while mFragmentManager is null, show and dismiss do
     * nothing.
     */
    private FragmentManager mFragmentManager;
    private int mFrameLayoutId;
    /**
     * If null, initData leaves the picture, name and prices untouched but still loads the code
     * image.
     */
    private MyGroupOrderBean.DataBean goodsVo;
    private String code;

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
            ImageLoader.loadImage(getContext(), goodsVo.getListPicUrl(), sharePrimaryPicUrl);

            shareName.setText(goodsVo.getBrandName());
            // The value from getGroupPrice is concatenated onto an empty string, so formatPrice
            // always receives its text form.
            sharePrice.setText(PriceUtil.formatPrice("" + goodsVo.getGroupPrice()));
            // The market price gets a fixed label and currency prefix in front of the formatted
            // value.
            shareMarketPrice.setText("商城价¥"+PriceUtil.formatPrice("" + goodsVo.getRetailPrice()));
        }
        // Runs whether or not goodsVo is set, so the QR view is filled even without item details.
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
        // If the WeChat client is not installed, a short notice is shown and the method returns
        // early, leaving the card visible.
        if (!App.getWXAPI().isWXAppInstalled()) {
            T.showShort(getContext(), "您的手机未安装微信客户端");
            return;
        }

        // Passes the view that holds the whole card, along with the chosen platform, then hides
        // the fragment once the call returns.
        ShareUtils.shareImage(getActivity(), contentLayout, platform);
        dismiss();
    }

    /**
     * Only stores its arguments and returns this so it can be chained with show. It must run
     * before the view is created, or initData will see null values.
     */
    public GoodsShareFragment4 init(FragmentManager fragmentManager, int frameLayoutId, MyGroupOrderBean.DataBean goodsVo, String code) {
        mFragmentManager = fragmentManager;
        mFrameLayoutId = frameLayoutId;

        this.goodsVo = goodsVo;
        this.code = code;
        return this;
    }

    public void show() {
        if (mFragmentManager != null) {
            FragmentTransaction ft = mFragmentManager.beginTransaction();
            // A fragment that is already added, for example after dismiss hid it, is shown again.
            // Adding it a second time would throw.
            if (isAdded()) {
                ft.show(this);
            } else {
                ft.add(mFrameLayoutId, this);
            }
            // commit schedules the change rather than applying it at once, and it throws if the
            // host activity has already saved its state.
            ft.commit();
        }
    }

    public void dismiss() {
        if (mFragmentManager != null) {
            // hide keeps the fragment and its views attached, so the filled-in card survives until
            // the next show.
            mFragmentManager.beginTransaction().hide(this).commit();
        }
    }
}
