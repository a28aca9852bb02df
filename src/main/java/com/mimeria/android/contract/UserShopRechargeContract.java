/*
 * Declares a paged recharge list request and one view callback, onLoadUserPromotListSuccess, that
 * receives the result as a MoreResult of ShopUserRechargeVo.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.bean.MoreResult;
import com.mimeria.android.vo.ShopUserRechargeVo;

public interface UserShopRechargeContract {

    interface IUserShopRechargePresenter extends IPresent<IUserShopRechargePromotView> {
        void onLoadUserShopRechargeList(int page);
    }

    interface IUserShopRechargePromotView extends IView {
        void onLoadUserPromotListSuccess(MoreResult<ShopUserRechargeVo> data);
    }

}
