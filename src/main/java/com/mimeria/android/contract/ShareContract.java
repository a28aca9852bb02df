/*
 * Declares a QR code request by id, source and type, and a view callback that receives the QR code
 * URL string.
 */
package com.mimeria.android.contract;

import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;

public interface ShareContract {

    interface ISharePresenter extends IPresent<IShareView> {
        void onGetQrCode(int id,String source,String type);
    }

    interface IShareView extends IView {
        void onGetQrCodeSuccess(String qrCodeUrl);
    }
}
