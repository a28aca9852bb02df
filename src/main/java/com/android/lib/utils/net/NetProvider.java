package com.android.lib.utils.net;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

/**
 * desc: 网络配置
 */
public interface NetProvider {
    //证书设置
    void configHttps(OkHttpClient.Builder builder);

    //暴露连接超时时间
    long configConnectTimeoutMills();

    //暴露读取超时时间
    long configReadTimeoutMills();

    //配置OKhttp的一些拦截器
    Interceptor[] configInterceptors();
}
