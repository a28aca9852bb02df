/*
 * Declares one request, with no arguments, for the apply cash list, and a view callback that
 * receives it wrapped in a UserApplyCashResult.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.UserApplyCashResult;

public interface UserApplyCashContract {

    interface IUserApplyCashPresenter extends IPresent<IUserApplyCashView> {
        void onQueryApplyCashList();

    }

    interface IUserApplyCashView extends IView {
        void onQueryApplyCashListSuccess(UserApplyCashResult result);
    }
}
