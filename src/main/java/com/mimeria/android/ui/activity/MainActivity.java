/*
 * Hosts the app's four main tabs in a bottom bar, each tab a fragment placed in the container
 * view. Intent extras and activity results can change the selected tab. The back key exits the app
 * only when pressed twice within two seconds. No presenter is created, since newP returns null.
 */
package com.mimeria.android.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.AppUtils;
import com.android.lib.utils.T;
import com.android.lib.widget.BottomBar;
import com.mimeria.android.R;
import com.mimeria.android.contract.LoginContract;
import com.mimeria.android.ui.fragment.CategoryFragment;
import com.mimeria.android.ui.fragment.HomeFragment;
import com.mimeria.android.ui.fragment.MineFragment;
import com.mimeria.android.ui.fragment.ShopCartFragment;

public class MainActivity extends XActivity<LoginContract.ILoginPresenter> {

    @BindView(R.id.bottom)
    BottomBar mBottomBar;
    private long mExitTime = 0;

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Tabs are added in order, which gives them positions 0 to 3: home, category, cart, mine.
        // jump and jumpTo below refer to tabs by these positions.
        mBottomBar.setContainer(R.id.container)
                .setTitleBeforeAndAfterColor("#333333", "#B4282D")
                .addItem(HomeFragment.class, "首页", R.mipmap.ic_menu_choice_nor, R.mipmap.ic_menu_choice_pressed)
                .addItem(CategoryFragment.class, "分类", R.mipmap.ic_menu_sort_nor, R.mipmap.ic_menu_sort_pressed)
                .addItem(ShopCartFragment.class, "购物车", R.mipmap.ic_menu_shoping_nor, R.mipmap.ic_menu_shoping_pressed)
                .addItem(MineFragment.class, "我的", R.mipmap.ic_menu_me_nor, R.mipmap.ic_menu_me_pressed)
                .setCallback(new BottomBar.Callback() {
                    @Override
                    public void onBefore(int position) {
                        // onBefore jumps straight to the given position; onNext and onError do
                        // nothing.
                        mBottomBar.jump(position);
                    }

                    @Override
                    public void onNext(int position) {

                    }

                    @Override
                    public void onError(int newTab, Throwable e) {

                    }
                })
                .build(savedInstanceState);

        // Both extras default to 0 when absent, so a plain launch keeps the bar's initial tab.
        // Example: flag=1 with flag2=1 calls jump(0) for home; flag=1 with any other flag2 calls
        // jumpTo(2) for the cart.
        int flag = getIntent().getIntExtra("flag", 0);
        int flag2 = getIntent().getIntExtra("flag2", 0);
        if (flag != 0) {
            if (flag2 == 1) {
                mBottomBar.jump(0);
            } else {
                mBottomBar.jumpTo(2);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            // The request code doubles as a tab position. A child started with request code 3 that
            // returns RESULT_OK selects the "mine" tab.
            mBottomBar.jump(requestCode);
        }
    }

    @Override
    protected void bindEvent() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.mimeria_activity_main;
    }

    @Override
    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected boolean useEventBus() {
        return false;
    }

    @Override
    protected LoginContract.ILoginPresenter newP() {
        return null;
    }

    @Override
    public void onBackPressed() {
        // mExitTime starts at 0, so the first press only records the time and shows the hint.
        // Example: a second press 1500 ms later is within 2000 and exits; one 2500 ms later just
        // resets the timer and shows the hint again.
        if (System.currentTimeMillis() - mExitTime > 2000) {
            mExitTime = System.currentTimeMillis();
            T.showShort(context, "再按一次退出程序");
        } else {
            // Finishes every activity tracked by ActivityController, then this one, then calls
            // AppUtils.exit.
            ActivityController.finishAll();
            finish();
            AppUtils.exit();
        }
    }
}
