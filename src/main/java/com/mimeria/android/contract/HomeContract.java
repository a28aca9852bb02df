/*
 * Pairs a home screen view with a presenter that loads the index data and checks the user's level.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.IndexVo;
import com.mimeria.android.vo.JudgeUserLevelVo;

/**
 * 首页契约
 *
 */
public interface HomeContract {
    interface IHomeView extends IView {
        void onLoadIndexSuccess(IndexVo index);

        /**
         * The level check result arrives as a JudgeUserLevelVo, separately from the index data.
         */
        void onJudgeUserLevelSuccess(JudgeUserLevelVo result);
    }

    interface IHomePresenter extends IPresent<IHomeView> {
        void onLoadIndex();

        //判断用户等级
        void onJudgeUserLevel();
    }
}
