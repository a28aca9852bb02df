/*
 * Shows the user's profile page: an avatar, a level name, three tier badges, four money and count
 * figures, and a grid of twelve shortcuts that each open another screen. newP creates the
 * presenter, and user info is requested on every onResume and whenever the fragment is shown again
 * after being hidden. Results come back through the IMineView callbacks, which store the UserInfo
 * and repaint the views. initData builds the shared logout dialog and the grid adapter, whose tap
 * positions follow the order of the two parallel title and icon arrays. Tapping the avatar asks to
 * log out, and each of the four summary areas opens its own detail screen.
 */
package com.mimeria.android.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.lib.base.mvp.XFragment;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.android.lib.utils.router.RouterCallback;
import com.mimeria.android.R;
import com.mimeria.android.adapter.MineAdapter;
import com.mimeria.android.contract.MineContract;
import com.mimeria.android.present.MinePresenter;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.ui.activity.mine.AddressManagerActivity;
import com.mimeria.android.ui.activity.mine.ApplyCashActivity;
import com.mimeria.android.ui.activity.mine.BindMobileActivity;
import com.mimeria.android.ui.activity.mine.FeedBackActivity;
import com.mimeria.android.ui.activity.mine.FootprintActivity;
import com.mimeria.android.ui.activity.mine.PayActivity;
import com.mimeria.android.ui.activity.mine.UserApplyCashActivity;
import com.mimeria.android.ui.activity.mine.UserCollectActivity;
import com.mimeria.android.ui.activity.mine.UserPromotActivity;
import com.mimeria.android.ui.activity.mine.UserPromotBenefitsActivity;
import com.mimeria.android.ui.activity.mine.UserShopRechargeActivity;
import com.mimeria.android.ui.activity.order.OrderListActivity;
import com.mimeria.android.ui.activity.pintuan.ActivityActivity;
import com.mimeria.android.ui.activity.pintuan.CouponActivity;
import com.mimeria.android.ui.widget.AutoGridView;
import com.mimeria.android.ui.widget.ImageViewPlus;
import com.mimeria.android.ui.widget.Pop;
import com.mimeria.android.utils.AppManager;
import com.mimeria.android.utils.DialogManager;
import com.mimeria.android.utils.ImageLoader;
import com.mimeria.android.utils.UserManager;
import com.mimeria.android.vo.UserInfo;

/**
 * 用户界面
 */
public class MineFragment extends XFragment<MineContract.IMinePresenter> implements MineContract.IMineView {
    /**
     * The view fields below are filled in by the generated MineFragment_ViewBinding when the
     * layout is bound, and are set back to null by its unbind.
     */
    @BindView(R.id.grid_view)
    AutoGridView mGridView;
    @BindView(R.id.avatar_image)
    ImageViewPlus avatarImage;
    @BindView(R.id.levelName)
    TextView levelName;
    @BindView(R.id.user_promot_benefits)
    TextView userPromotBenefits;
    @BindView(R.id.user_shop_recharge)
    TextView userShopRecharge;
    @BindView(R.id.user_apply_cash)
    TextView userApplyCash;
    @BindView(R.id.user_promot)
    TextView userPromot;
    @BindView(R.id.vip1_image)
    TextView vip1Image;
    @BindView(R.id.vip2_image)
    TextView vip2Image;
    @BindView(R.id.vip3_image)
    TextView vip3Image;
    /**
     * Logout confirm dialog, built once in initData and reused on every avatar tap; onDestroyView
     * dismisses and clears it if it is still showing.
     */
    private Pop.Builder dialog;

    /**
     * Latest profile from onLoadUserInfoSuccess; it stays null until the first load returns, which
     * is why the bind-phone item checks it.
     */
    private UserInfo userInfo;
    /**
     * Grid labels. Entry i pairs with mineSubItemImages[i] and with case i of the item click
     * switch, so reordering one means changing all three together.
     */
    private String[] mineSubItemTitles = new String[]{"我的订单", "地址管理", "我的收藏", "我的足迹", "充值", "联系客服", "意见反馈", "绑定手机", "提现","我的活动","代理收益","我的优惠券"};

    /**
     * Icons in the same order as mineSubItemTitles; the two arrays must stay the same length,
     * twelve entries each.
     */
    private int[] mineSubItemImages = new int[]{
            R.mipmap.ic_order, R.mipmap.ic_address, R.mipmap.ic_collect, R.mipmap.ic_footmark, R.mipmap.ic_invest_money,
            R.mipmap.ic_customer_service, R.mipmap.ic_feed_back, R.mipmap.ic_bind_phone, R.mipmap.ic_withdraw,R.mipmap.activity
            ,R.mipmap.incoming,R.mipmap.discounts
    };

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_fragment_mine;
    }

    @Override
    protected boolean useCheckNetStatus() {
        return false;
    }

    /**
     * Handles the avatar and the four summary layouts named in the annotation; each of those ids
     * needs a case below, or its tap does nothing.
     */
    @OnClick({R.id.avatar_image,R.id.retail_store_income_layout,R.id.freeze_money_layout,R.id.popularize_layout,R.id.distribution_profit_layout})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.avatar_image:
                // A tap on the avatar means log out; the listener passed here is the confirm
                // action of the reused dialog.
                DialogManager.getInstance().showCancelConfirmDialog(dialog,getActivity(), "确定退出登录?", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Router.newIntent(getActivity())
                                .to(LoginActivity.class)
                                .setCallback(new RouterCallback() {
                                    @Override
                                    public void onBefore(Activity activity, Class<?> clz) {
                                        // Clears the app cache and passes null to refreshToken
                                        // before the login screen is shown, so the old session's
                                        // data is not carried into the next login.
                                        AppManager.getInstance().clearCache();
                                        AppUtils.refreshToken(null);
                                    }

                                    @Override
                                    public void onNext(Activity activity, Class<?> clz) {
                                        // Finishes the activity the router hands back, so the
                                        // logged-out screen is not left behind the login screen.
                                        activity.finish();
                                    }

                                    @Override
                                    public void onError(Activity activity, Class<?> clz, Throwable e) {

                                    }
                                }).launch();
                    }
                });
                break;
            // Each summary area opens its matching detail screen with no extras.
            case R.id.distribution_profit_layout:
                Router.newIntent(getActivity())
                        .to(UserPromotBenefitsActivity.class)
                        .launch();
                break;
            case R.id.freeze_money_layout:
                Router.newIntent(getActivity())
                        .to(UserApplyCashActivity.class)
                        .launch();
                break;
            case R.id.popularize_layout:
                Router.newIntent(getActivity())
                        .to(UserPromotActivity.class)
                        .launch();
                break;
            case R.id.retail_store_income_layout:
                Router.newIntent(getActivity())
                        .to(UserShopRechargeActivity.class)
                        .launch();
                break;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Created here, once per view, so the same builder is shown on each avatar tap instead of
        // a new dialog every time.
        dialog = DialogManager.getInstance().createCancelConfirmDialog(getContext());
        // The adapter receives both arrays and the value 3, and reports taps as an index into
        // those arrays.
        MineAdapter adapter = new MineAdapter(getActivity(), mGridView, mineSubItemImages, mineSubItemTitles, 3);
        adapter.setOnItemClickListener(position -> {
            // position is the array index: for example 4 is 充值, 7 is 绑定手机 and 11 is 我的优惠券.
            switch (position){
                case 0:
                    Router.newIntent(getActivity())
                            .to(OrderListActivity.class)
                            .launch();
                    break;
                case 1:
                    Router.newIntent(getActivity())
                            .to(AddressManagerActivity.class)
                            .launch();
                    break;
                case 2:
                    Router.newIntent(getActivity())
                            .to(UserCollectActivity.class)
                            .launch();
                    break;
                case 3:
                    Router.newIntent(getActivity())
                            .to(FootprintActivity.class)
                            .launch();
                    break;
                case 4:
                    Intent intent = new Intent();
                    intent.setClass(getContext(), PayActivity.class);
                    // Unlike the other items, recharge is opened with startActivityForResult and
                    // request code 1.
                    startActivityForResult(intent, 1);
                    break;
                case 5:
                    //联系客服
                    Router.newIntent(getActivity()).to(WebViewActivity.class).putString("title", "联系客服").putString("url", "http://p.qiao.baidu.com/cps/chat?siteId=YOUR_SITE_ID&userId=YOUR_USER_ID").launch();
                    break;
                case 6:
                    Router.newIntent(getActivity())
                            .to(FeedBackActivity.class)
                            .launch();

                    break;
                case 7:
                    //绑定手机
                    if (userInfo == null){
                        break;
                    }
                    // When getAsWXLogin is false, an empty avatar URL shows the toast and stops;
                    // when it is true, this check is skipped and the bind screen always opens.
                    if (!AppManager.getInstance().getAsWXLogin()){
                        if (StringUtil.Empty.check(userInfo.getAvatarUrl())){
                            T.showShort(getContext(),"手机账号不可关联手机号");
                            break;
                        }
                    }
                    // Passes the avatar URL and nick name to the bind screen under the keys
                    // userAvatarUrl and userNickName.
                    Router.newIntent(getActivity())
                            .to(BindMobileActivity.class)
                            .putString("userAvatarUrl",userInfo.getAvatarUrl())
                            .putString("userNickName",userInfo.getNickName())
                            .launch();
                    break;
                case 8:
                    //用户提现
                    Router.newIntent(getActivity())
                            .to(ApplyCashActivity.class)
                            .launch();
                    break;
                case 9:
                    // Activities and coupons are opened with a plain startActivity rather than
                    // through Router.
                    startActivity(new Intent(getActivity(), ActivityActivity.class));
                    break;
                case 10:
                    // 代理收益 only shows a short toast and opens nothing.
                    Toast.makeText(getActivity(), "功能暂未开放", Toast.LENGTH_SHORT).show();
                break;
                case 11:
                    startActivity(new Intent(getActivity(), CouponActivity.class));
                break;
            }

        });
        mGridView.setAdapter(adapter);
    }

    @Override
    protected MineContract.IMinePresenter newP() {
        return new MinePresenter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, so values changed on screens opened from here are shown on
        // return.
        getP().onLoadUserInfo();
    }

    @Override
    public void onLoadUserLevelSuccess(String levelName) {
        // Only the three known level names turn a badge green, and nothing is turned gray here;
        // any other name leaves the badges unchanged.
        if ("普通会员".equals(levelName)) {
            vip1Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip1_green, 0, 0);
        } else if ("分经销商".equals(levelName)){
            vip2Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip2_green, 0, 0);
        } else if ("总经销商".equals(levelName)){
            vip3Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip3_green, 0, 0);
        }
    }

    @Override
    public void onLoadUserInfoSuccess(UserInfo userInfo) {
        // Keeps the profile for the bind-phone item and hands it to the UserManager cache.
        this.userInfo = userInfo;
        UserManager.getInstance().cacheUserInfo(this.userInfo);
        // The avatar is loaded only when the URL is non-empty; otherwise the current image stays.
        if (!StringUtil.Empty.check(this.userInfo.getAvatarUrl())){
            ImageLoader.loadImage(getContext(),this.userInfo.getAvatarUrl(),avatarImage);
        }
        levelName.setText(this.userInfo.getLevelName());

        // Levels 1 to 3 each make one badge green and the other two gray; for example, level 2
        // gives gray, green, gray. Any other level leaves the badges as they were.
        if (1 == this.userInfo.getUserLevel()){
            vip1Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip1_green, 0, 0);
            vip2Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip2_gray, 0, 0);
            vip3Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip3_gray, 0, 0);
        }else if (2 == this.userInfo.getUserLevel()){
            vip1Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip1_gray, 0, 0);
            vip2Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip2_green, 0, 0);
            vip3Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip3_gray, 0, 0);
        }else if (3 == this.userInfo.getUserLevel()){
            vip1Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip1_gray, 0, 0);
            vip2Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip2_gray, 0, 0);
            vip3Image.setCompoundDrawablesWithIntrinsicBounds(0, R.mipmap.ic_vip3_green, 0, 0);
        }
        // The three amounts are shown with a ¥ prefix; the promo count is turned into text by
        // appending it to an empty string.
        userPromotBenefits.setText("¥ "+userInfo.getIncomeAmount());
        userShopRecharge.setText("¥ "+userInfo.getRechargeAmount());
        userApplyCash.setText("¥ "+userInfo.getFrozenAccount());
        userPromot.setText(""+userInfo.getPromoCount());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dismisses a dialog that is still open so it does not outlive the view it was shown over.
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not call onResume, so the data is reloaded here when it
        // becomes visible again.
        if (!hidden){
            getP().onLoadUserInfo();
        }
    }
}
