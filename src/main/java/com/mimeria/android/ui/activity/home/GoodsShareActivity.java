/*
 * Shows a share card for one product and shares it to WeChat chats or Moments as an image.
 * initData fills the card from a GoodsVo parcelable and a QR-code image URL passed in the
 * launching intent. It picks the market-price line from the signed-in user's level name. A share
 * button click captures contentLayout through ShareUtils and then removes this activity from
 * ActivityController.
 */
package com.mimeria.android.ui.activity.home;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.L;
import com.mimeria.android.R;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.PriceUtil;
import com.mimeria.android.utils.ShareUtils;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.GoodsVo;
import com.mimeria.android.vo.UserInfo;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class GoodsShareActivity extends XActivity {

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


    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_goods_detail_share;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The extra may be absent. In that case the text views keep their layout defaults, and
        // only the QR code below is loaded.
        GoodsVo goodsVo = getIntent().getParcelableExtra("GoodsVo");

        if (goodsVo != null) {
            ImageLoader.loadImage(context, goodsVo.getPrimaryPicUrl(), sharePrimaryPicUrl);
            shareGoodsDesc.setText(goodsVo.getGoodsBrief());
            shareName.setText(goodsVo.getName());
            sharePrice.setText(goodsVo.getSecondaryPrice());
            final UserInfo userInfo = UserManager.getInstance().getUserInfo();
            // Stays empty when no user is signed in or the level name matches none of the three
            // cases, so the market-price view is then set to an empty string.
            String marketPrice = "";
            if(userInfo != null) {
                switch (userInfo.getLevelName()) {
                    case "总经销商":
                        // Each level shows a different price field after the same label prefix:
                        // the first case uses the secondary price, the second the primary price,
                        // the third the retail price.
                        marketPrice = "商城价¥" + PriceUtil.formatPrice(goodsVo.getSecondaryPrice());
                        break;
                    case "分经销商":
                        marketPrice = "商城价¥" + PriceUtil.formatPrice(goodsVo.getPrimaryPrice());
                        break;
                    case "普通会员":
                        marketPrice = "商城价¥" + PriceUtil.formatPrice(goodsVo.getRetailPrice());
                        break;
                }
            }
            shareMarketPrice.setText(marketPrice);
        }
        // Runs whether or not a GoodsVo was supplied, using the "code" string extra as the image
        // source.
        ImageLoader.loadImage(context, getIntent().getStringExtra("code"), ivQrCode);
        L.msg("测量高度  "+sharePrimaryPicUrl.getMeasuredHeight());
    }

    @OnClick({R.id.shareLayout, R.id.share_weixin, R.id.share_weixin_circle})
    void onClick(View view) {

        switch (view.getId()) {

            // shareLayout is bound to this handler but does nothing when clicked.
            case R.id.shareLayout:
                break;
            case R.id.share_weixin:
                shareImage(SHARE_MEDIA.WEIXIN);
                break;

            case R.id.share_weixin_circle:
                shareImage(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
        }
    }

    /**
     * 分享图片
     */
    private void shareImage(SHARE_MEDIA shareMedia) {
        // contentLayout, the whole card, is what gets shared. Removal from ActivityController
        // happens right after the share call returns.
        ShareUtils.shareImage(activity, contentLayout, shareMedia);
        ActivityController.removeActivity(this);
    }
}
