/*
 * WeChat login callback screen. The SDK's handleIntent passes the incoming result to onResp, and
 * an authorization code goes to WXLoginPresenter. The presenter answers through onWXLoginSuccess
 * or onWXLoginFail. Failure paths toast and finish the screen; success opens MainActivity and
 * removes both LoginActivity and this screen.
 */
package com.mimeria.android.wxapi;

import android.content.Intent;
import android.os.Bundle;

import com.android.lib.base.mvp.view.XActivity;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.T;
import com.android.lib.utils.router.Router;
import com.mimeria.android.App;
import com.mimeria.android.contract.WXLoginContract;
import com.mimeria.android.present.WXLoginPresenter;
import com.mimeria.android.ui.activity.MainActivity;
import com.mimeria.android.ui.activity.login.LoginActivity;
import com.mimeria.android.utils.AppManager;
import com.mimeria.android.vo.AuthResult;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信授权登录回调：拿到code后由WXLoginPresenter换取token、用户信息并登录
 */
public class WXEntryActivity extends XActivity<WXLoginContract.IWXLoginPresenter>
        implements IWXAPIEventHandler, WXLoginContract.IWXLoginView {

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected boolean useCheckNetStatus() {
        return false;
    }

    @Override
    protected WXLoginContract.IWXLoginPresenter newP() {
        return new WXLoginPresenter();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // When the SDK cannot handle the launching intent, nothing would reach onResp, so the
        // screen closes at once.
        if (!App.getWXAPI().handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent in step with the newest callback before handing that callback to the
        // SDK.
        setIntent(intent);
        App.getWXAPI().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only an OK result that is a SendAuth reply carries a code. A user cancel shows 授权取消, and
        // every other result shows 授权失败.
        if (resp.errCode == BaseResp.ErrCode.ERR_OK && resp instanceof SendAuth.Resp) {
            getP().onGetAccessToken(((SendAuth.Resp) resp).code);
        } else {
            T.showShort(this, resp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL ? "授权取消" : "授权失败");
            finish();
        }
    }

    @Override
    public void onWXLoginSuccess(AuthResult userInfo) {
        // Marks the session as a WeChat login before MainActivity starts, then closes
        // LoginActivity and this screen through ActivityController.
        AppManager.getInstance().setAsWXLogin(true);
        Router.newIntent(this).to(MainActivity.class).launch();
        ActivityController.removeActivity(LoginActivity.class);
        ActivityController.removeActivity(this);
    }

    @Override
    public void onWXLoginFail(String msg) {
        T.showShort(this, msg);
        finish();
    }
}
