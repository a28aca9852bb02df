package com.mimeria.android.present;

import android.util.Log;

import com.android.lib.base.mvp.model.BaseModel;
import com.android.lib.base.mvp.present.XPresent;
import com.android.lib.utils.net.ApiSubscriber;
import com.android.lib.utils.net.NetError;
import com.android.lib.utils.net.XApi;
import com.google.gson.Gson;
import com.mimeria.android.bean.AllBean;
import com.mimeria.android.contract.HomeContract;
import com.mimeria.android.http.Api;
import com.mimeria.android.utils.MessageUtil;
import com.mimeria.android.vo.IndexVo;
import com.mimeria.android.vo.JudgeUserLevelVo;

import java.lang.reflect.Type;
import java.util.TreeMap;

/**
 * Presenter for the home screen index and the user level check.
 */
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
                        getV().onLoadIndexSuccess(model.getData());
                    }

                    // A failed index load does not stop at the toast. The error message is parsed
                    // as AllBean JSON and fed back through onNext.
                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), "9999999999999999");
                        Log.e("=========", "==============" + error.getMessage());
                        // the error message is parsed as the response body and passed on as a result
                        BaseModel allBeanBaseModel = (BaseModel) new Gson()
                                .fromJson(error.getMessage(), (Type) AllBean.class);
                        // This is the subscriber's own onNext, so onLoadIndexSuccess also runs
                        // after a failure, with the data of the parsed model. If the message is
                        // not valid JSON, Gson throws here instead.
                        onNext(allBeanBaseModel);
                    }
                });
    }

    @Override
    public void onJudgeUserLevel() {
        // No parameters of its own.
        TreeMap<String, Object> map = new TreeMap<>();
        Api.getApiService()
                .onJudgeUserLevel(Api.getFullMap(map))
                .compose(XApi.<BaseModel<JudgeUserLevelVo>>getApiTransformer(getV().getContext()))
                .compose(XApi.<BaseModel<JudgeUserLevelVo>>getScheduler())
                .compose(getV().<BaseModel<JudgeUserLevelVo>>bindLifecycle())
                .subscribe(new ApiSubscriber<BaseModel<JudgeUserLevelVo>>(getV().getContext()) {
                    @Override
                    public void onNext(BaseModel<JudgeUserLevelVo> model) {
                        getV().onJudgeUserLevelSuccess(model.getData());
                    }

                    @Override
                    protected void onFail(NetError error) {
                        MessageUtil.showToast(getV().getContext(), error.getMessage());
                    }
                });
    }


}
