/*
 * Pairs an address view with its presenter. The presenter loads, saves, creates and deletes
 * addresses and checks the default address. Each request has a matching success callback on the
 * view, except deletion, which has none.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.mimeria.android.vo.AddressVo;
import com.mimeria.android.vo.UserVo;

import java.util.List;

/**
 * 地址契约
 *
 */
public interface AddressContract {
    interface IAddressView extends IView {
        void onLoadAddressListSuccess(List<AddressVo> addressList);

        void onSaveAddressSuccess();

        void onCreateAddressSuccess();

        /**
         * Reports the default check as a boolean, while the presenter's save and create methods
         * take isDefault as an int.
         */
        void isDefaultAddressSuccess(boolean isDefault);
    }

    interface IAddressPresenter extends IPresent<IAddressView> {
        /**
         * Takes the UserVo explicitly, unlike isDefaultAddress, which takes no arguments.
         */
        void onLoadAddressList(UserVo user);

        /**
         * Takes the same fields as onCreateAddress, plus the addressId of the entry being changed.
         */
        void onSaveAddress(int addressId, String consignee, String mobile, String province, String city, String district, String address, int isDefault);

        void onCreateAddress(String consignee, String mobile, String province, String city, String district, String address, int isDefault);

        /**
         * Takes addressId as a String, while onSaveAddress takes an int id.
         */
        void onDeleteAddress(String addressId);

        void isDefaultAddress();
    }
}
