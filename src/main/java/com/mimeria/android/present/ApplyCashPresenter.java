/*
 * Handles a cash application flow: querying whether the user can apply for cash, and submitting an
 * application. Both requests pass a sorted parameter map through Api.getFullMap and then the XApi
 * transformer, scheduler and lifecycle chain. The query reports its result to the view and toasts
 * errors. The application reports both success and failure to the view.
 */
package com.mimeria.android.present;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.StringUtil;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.bean.BaseResult;
import com.mimeria.android.bean.CanApplyCashResult;
import com.mimeria.android.contract.ApplyCashContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.utils.MultipartBuilder;

import java.io.File;
import java.util.TreeMap;

public class ApplyCashPresenter extends XPresent<ApplyCashContract.IApplyCashView> implements ApplyCashContract.IApplyCashPresenter {
    @Override
    public void onQueryCanApplyCash() {
        // The query takes no inputs of its own, but the empty map is still passed through
        // Api.getFullMap.
        TreeMap<String, Object> params = new TreeMap<>();
        Api.getApiService().onQueryCanApplyCash(Api.getFullMap(params))
                .compose(XApi.<BaseModel<CanApplyCashResult>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<CanApplyCashResult>>getScheduler())
                .compose(getV().<BaseModel<CanApplyCashResult>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<CanApplyCashResult>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<CanApplyCashResult> canApplyCashResult) {
                        // Unwraps getCanApplyCash from the response data before handing it to the
                        // view.
                        getV().onQueryCanApplyCashSuccess(canApplyCashResult.getData().getCanApplyCash());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }

    @Override
    public void onApplyCash(String applyAmount, String rechargeRecordImg, int accountType, String accountId, String password) {
        TreeMap<String, Object> params = new TreeMap<>();
        // The key is spelled applyAmout as the code has it, and the amount stays a String.
        params.put("applyAmout", applyAmount);
        // If StringUtil.Empty.check reports rechargeRecordImg as empty, the integer 10 is put
        // instead; otherwise the string itself is sent.
        params.put("rechargeRecordImg", StringUtil.Empty.check(rechargeRecordImg) ? 10 : rechargeRecordImg);
        params.put("accountType", accountType);
        params.put("accountId", accountId);
        // The password argument travels under the applyRemark key.
        params.put("applyRemark", password);
        Api.getApiService().onApplyCash(Api.getFullMap(params))
                .compose(XApi.<BaseResult>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseResult>getScheduler())
                .compose(getV().<BaseResult>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseResult>(getV().getContext(), false, false) {
                    @Override
                    public void onNext(BaseResult baseResult) {
                        getV().onApplyCashSuccess(baseResult.getErrorMsg());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        getV().onApplyCashFail(error.getMessage());
                    }
                });
    }

    @Override
    public void onUpload(File file) {
        MultipartBuilder.filesToMultipartBodyParts(file);
        TreeMap<String, Object> params = new TreeMap<>();
        params.put("type", "enclosure");
        params.put("UploadForm[file]", file);

    }


}
