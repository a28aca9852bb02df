/*
 * Loads the home index content and the user level check for the home view. Each method starts one
 * independent request through the API transformer, the scheduler and the view's lifecycle binding,
 * then forwards the response payload to the view without a null check. The two methods share no
 * state and may be called in either order.
 */
package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.mimeria.android.contract.HomeContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.IndexVo;
import com.mimeria.android.vo.JudgeUserLevelVo;

import java.util.TreeMap;

public class HomePresenter extends XPresent<HomeContract.IHomeView> implements HomeContract.IHomePresenter {

    @Override
    public void onLoadIndex() {
        Api.getApiService()
                .onLoadHomeIndex()
                .compose(XApi.<BaseModel<IndexVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<IndexVo>>getScheduler())
                .compose(getV().<BaseModel<IndexVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<IndexVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<IndexVo> model) {
                        // The index payload is forwarded as is, so a null data field reaches the
                        // view unchanged.
                        getV().onLoadIndexSuccess(model.getData());
                    }

                    // A failed index load stops at the toast: the error message is plain text,
                    // not a response body, so it is not passed on as a result.
                    @Override
                    protected void onFail(NetError error) {
                        // The toast shows a fixed string, and the actual error message goes only
                        // to the log.
                        MessageUtil.showToast(getV().getContext(), "9999999999999999");
                        Log.e("=========", "==============" + error.getMessage());
                    }
                });
    }

    @Override
    public void onJudgeUserLevel() {
        // The level check adds no parameters of its own; the empty map still goes through
        // Api.getFullMap.
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService()
                .onJudgeUserLevel(Api.getFullMap(map))
                .compose(XApi.<BaseModel<JudgeUserLevelVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<JudgeUserLevelVo>>getScheduler())
                .compose(getV().<BaseModel<JudgeUserLevelVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<JudgeUserLevelVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<JudgeUserLevelVo> model) {
                        // The level payload is forwarded as is, including null.
                        getV().onJudgeUserLevelSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }


}
