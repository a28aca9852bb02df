/*
 * Declares two list requests and their callbacks. The paged one returns a MoreResult of
 * UserPromotBenefitsVo, while onQueryPromotUserList takes no page and returns a MoreResult of
 * UserAccount.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.vo.UserAccount;
import com.mimeria.android.vo.UserPromotBenefitsVo;

public interface UserPromotContract {
    interface IUserPromotPresenter extends IPresent<IUserPromotView> {
        void onLoadUserPromotList(int page);
        void onQueryPromotUserList();
    }

    interface IUserPromotView extends IView {
        void onLoadUserPromotListSuccess(MoreResult<UserPromotBenefitsVo> data);
        void onQueryPromotUserListSuccess(MoreResult<UserAccount> data);
    }
}
