/*
 * Builds Retrofit services on demand from the anonymous NetProvider. Its timeouts and interceptors
 * are read when a url is first requested, then configHttps may change the builder before the
 * client is built. getApiService() always uses the fixed default url; getFullMap is a separate
 * helper for query maps.
 */
package com.mimeria.android.http;

import com.android.lib.utils.net.CommonInterceptor;
import com.android.lib.utils.net.NetProvider;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口入口: 每个 baseUrl 一个 ApiService (Gson + RxJava2, 经 CommonInterceptor 带 token)
 */
public class Api {

    public static final String API_BASE_URL = "https://api.example/wine-framework/api/";

    /**
     * Used only inside the synchronized getApiService, which keeps this HashMap consistent across
     * threads.
     */
    private static final Map<String, ApiService> services = new HashMap<>();

    private static final NetProvider provider = new NetProvider() {
        // Leaves the builder untouched, so OkHttp's default TLS setup applies.
        @Override
        public void configHttps(OkHttpClient.Builder builder) {
        }

        @Override
        public long configConnectTimeoutMills() {
            // 10 * 1000L is 10000 ms; the L makes the product a long.
            return 10 * 1000L;
        }

        @Override
        public long configReadTimeoutMills() {
            return 30 * 1000L;
        }

        @Override
        public Interceptor[] configInterceptors() {
            return new Interceptor[]{new CommonInterceptor()};
        }
    };

    public static ApiService getApiService() {
        return getApiService(API_BASE_URL);
    }

    /**
     * synchronized, so two threads asking for the same new url cannot both build and store a
     * service; the second gets the cached one.
     */
    public static synchronized ApiService getApiService(String baseUrl) {
        ApiService service = services.get(baseUrl);
        if (service == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS)
                    .readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
            // addInterceptor makes CommonInterceptor an application interceptor, so it runs once
            // on every call through this client.
            for (Interceptor interceptor : provider.configInterceptors()) {
                builder.addInterceptor(interceptor);
            }
            // Runs after the timeouts and interceptors are set, so any settings made there take
            // precedence.
            provider.configHttps(builder);
            // Retrofit rejects a base url with a path that does not end in "/"; API_BASE_URL ends
            // in one.
            service = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(builder.build())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            services.put(baseUrl, service);
        }
        return service;
    }

    /**
     * 复制参数, 去掉值为 null 的项 (QueryMap 不接受 null)
     */
    public static Map<String, Object> getFullMap(Map<String, Object> map) {
        // Keeps the caller's order. Example: {a=1, b=null, c=2} becomes {a=1, c=2}. The input map
        // must be non-null.
        Map<String, Object> full = new LinkedHashMap<>();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            if (entry.getValue() != null) {
                full.put(entry.getKey(), entry.getValue());
            }
        }
        return full;
    }
}
