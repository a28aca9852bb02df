/*
 * Reports to the update-mobile view directly: updateMobile and sendCode each call their matching
 * success callback at once with a fixed message string.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.present.XPresent;
import com.mimeria.android.contract.UpdateMobileContract;

public class UpdateMobilePresenter extends XPresent<UpdateMobileContract.IUpdateMobileView> implements UpdateMobileContract.IUpdateMobilePresenter {
    @Override
    public void updateMobile(String mobile, String code) {

        getV().onUpdateMobileSuccess("修改手机号成功");
    }

    @Override
    public void sendCode(String mobile) {


        getV().onSendCodeSuccess("验证码已发送");
    }
}
