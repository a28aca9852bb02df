/*
 * Application entry point. It records its own instance and registers the layouts the base library
 * uses for empty and network-error states. It also creates and registers the WeChat API client.
 * getShareAPI builds the share API from the stored instance.
 */
package com.mimeria.android;

import com.android.lib.base.MyApplication;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.UMShareAPI;

public class App extends MyApplication {
    // 微信开放平台的AppID（与WXLoginPresenter中的占位值一致）
    public static final String APP_ID = "YOUR_WECHAT_APP_ID";

    private static App instance;
    /**
     * Set in onCreate, so getWXAPI returns null before the application has been created.
     */
    private static IWXAPI wxApi;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // BaseRecyclerAdapter 在列表为空时加载这个布局
        MyApplication.setEmptyLayout(R.layout.layout_empty);
        MyApplication.setNetErrorLayout(R.layout.layout_net_error, R.id.net_refresh);
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID, true);
        wxApi.registerApp(APP_ID);
    }

    public static IWXAPI getWXAPI() {
        return wxApi;
    }

    public static UMShareAPI getShareAPI() {
        return UMShareAPI.get(instance);
    }
}
