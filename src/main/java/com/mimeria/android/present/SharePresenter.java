/*
 * Requests a QR code for a goods page and hands it to the share view. onGetQrCode builds the
 * scene, page and width parameters and calls onGetQrCode on the API service. The call goes through
 * XApi's transformer, XApi's scheduler and the view's lifecycle binding, and the QR code from the
 * response is passed to onGetQrCodeSuccess.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.T;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.ShareContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.vo.QrCodeVo;

import java.util.TreeMap;

public class SharePresenter extends XPresent<ShareContract.IShareView> implements ShareContract.ISharePresenter {

    @Override
    public void onGetQrCode(int goodsId, String promoCode, String width) {
        TreeMap<String, Object> map = new TreeMap<>();
        // scene packs both values into one query-style string: goodsId 42 with promoCode "AB1"
        // gives "id=42&promoCode=AB1".
        map.put("scene", "id=" + goodsId + "&" + "promoCode=" + promoCode);
        map.put("page", "pages/goods/goods");
        map.put("width", 128);

        Api.getApiService().onGetQrCode(Api.getFullMap(map))
                .compose(XApi.<BaseModel<QrCodeVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<QrCodeVo>>getScheduler())
                .compose(getV().<BaseModel<QrCodeVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<QrCodeVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<QrCodeVo> baseResult) {
                        // Only a response with data reaches the view; otherwise nothing is
                        // reported.
                        if (baseResult.getData() != null) {
                            getV().onGetQrCodeSuccess(baseResult.getData().getQrCode());
                        }
                    }

                    @Override
                    protected void onFail(NetError error) {
                        // The error is shown only when StringUtil.Empty.check returns false for
                        // its message, so the user sees no toast when that check passes.
                        if (!StringUtil.Empty.check(error.getMessage()))
                            T.showShort(getV().getContext(), error.getMessage());
                    }
                });
    }
}
