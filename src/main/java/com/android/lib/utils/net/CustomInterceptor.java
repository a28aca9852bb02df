/*
 * OkHttp interceptor that logs each request's URL, method and body, and resends the body recreated
 * with a JSON content type. It then reads the whole response body, logs it, and returns a copy of
 * the response with that text as a new JSON body plus an X-Nideshop-Token header.
 */
package com.android.lib.utils.net;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.L;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;

public class CustomInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=utf-8");

        Request originalRequest = chain.request();

        RequestBody requestBody = originalRequest.body();
        // An empty JSON body stands in only so there is something to write and log.
        if(null == requestBody || requestBody.contentLength() == 0){
            requestBody = RequestBody.create(MEDIA_TYPE_JSON, "");
        }


        Buffer buffer = new Buffer();
        requestBody.writeTo(buffer);
        String paramStr = buffer.readUtf8();

        L.msg("【请求地址：" + originalRequest.url() + " 请求方式:" + originalRequest.method() + "，请求数据：" + paramStr + "】");
        requestBody = RequestBody.create(MEDIA_TYPE_JSON, paramStr);
        L.msg("xxx");
        // A request without a body keeps a null body, since OkHttp rejects a body on GET.
        Request request = originalRequest.newBuilder().method(originalRequest.method(), originalRequest.body() == null ? null : requestBody).build();
        L.msg("yyy");
        Response response = chain.proceed(request);
        // string() reads and closes the body, which is why a new body is built from the text
        // before returning.
        String originalRespBodyString = response.body().string();

        L.msg("【响应地址：" + response.request().url() + "，响应数据(原始数据)：" + originalRespBodyString + "】");
        ResponseBody responseBody1 = ResponseBody.create(MEDIA_TYPE_JSON, originalRespBodyString);

        return response.newBuilder().addHeader("X-Nideshop-Token", AppUtils.getCacheToken()).body(responseBody1).build();
    }
}
