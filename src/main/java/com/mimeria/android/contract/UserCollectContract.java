/*
 * Declares loading the collect list for a given UserVo with an int isPage argument, and a view
 * callback that receives a List of CollectVo.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.CollectVo;
import com.mimeria.android.vo.UserVo;

import java.util.List;

public interface UserCollectContract {

    interface IUserCollectPresenter extends IPresent<IUserCollectView> {
        void onLoadCollectList(UserVo currUser, int isPage);

    }

    interface IUserCollectView extends IView {
        void onLoadCollectListSuccess(List<CollectVo> data);
    }
}
