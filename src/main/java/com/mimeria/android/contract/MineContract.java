/*
 * Pairs a personal-page view with a presenter that loads the user's info and level, each with its
 * own callback.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.UserInfo;

/**
 * 我的契约
 *
 */
public interface MineContract {
    interface IMineView extends IView {
        void onLoadUserInfoSuccess(UserInfo userInfo);

        /**
         * The level arrives as a String.
         */
        void onLoadUserLevelSuccess(String userLevel);
    }

    interface IMinePresenter extends IPresent<IMineView> {
        void onLoadUserInfo();

        //加载用户等级
        void onLoadUserLevel();
    }

}
