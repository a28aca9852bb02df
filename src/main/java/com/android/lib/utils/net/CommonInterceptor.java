/*
 * OkHttp interceptor that rewrites each outgoing request and logs the response text. intercept
 * passes the request through rebuildRequest, proceeds with the result, and logs the body that
 * readResponseStr reads without consuming it. rebuildRequest re-encodes non-multipart POST bodies
 * as JSON, sends GET through rebuildGetRequest to append commonParams, and adds the cached token
 * header. The other private helpers log request and response lines at a chosen level, merge
 * commonParams into form, multipart or JSON bodies, and test whether a buffer looks like text.
 */
package com.android.lib.utils.net;

import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.android.lib.utils.AppUtils;
import com.android.lib.utils.L;
import com.android.lib.utils.StringUtil;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.Connection;
import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.HttpHeaders;

import okio.Buffer;
import okio.BufferedSource;

import org.json.JSONException;
import org.json.JSONObject;

public class CommonInterceptor implements Interceptor {

    /**
     * Sink for the lines written by logRequestAndResponse. The no-argument constructor uses
     * LoggerInterceptor.Logger.DEFAULT.
     */
    private final LoggerInterceptor.Logger logger;

    /**
     * Volatile, so a level set by setLevel on one thread is seen by a request running on another.
     * It is NONE by default.
     */
    private volatile LoggerInterceptor.Level level = LoggerInterceptor.Level.NONE;

    /**
     * Extra key/value pairs merged into GET query strings and into form, multipart or JSON bodies.
     * Every merge step skips them when the map is null or empty.
     */
    private Map<String, String> commonParams;
    /**
     * Content type given to every body rebuilt as JSON in this class.
     */
    private MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json; charset=UTF-8");

    public CommonInterceptor() {
        this(LoggerInterceptor.Logger.DEFAULT);
    }

    public CommonInterceptor(LoggerInterceptor.Logger logger) {
        this.logger = logger;
    }

    /**
     * Rejects null with a NullPointerException and returns this, so calls can be chained.
     */
    public CommonInterceptor setLevel(LoggerInterceptor.Level level) {
        if (level == null) throw new NullPointerException("level == null. Use Level.NONE instead.");
        this.level = level;
        return this;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        // The chain proceeds with the rewritten request, so later interceptors and the server see
        // its body, URL and headers, not the original's.
        Request request = chain.request();
        Response result = chain.proceed(rebuildRequest(request));// 使用重新构造的request
        // readResponseStr buffers the body and reads a clone, so the caller can still read the
        // returned response's body. Bodies that fail isPlaintext are logged as null.
        L.msg("【返回数据】:" + readResponseStr(result));
        return result;
    }

    /**
     * 日志拦截
     *
     * @param chain
     */
    private Response logRequestAndResponse(Chain chain) throws IOException {
        // The volatile field is read once, so the whole call uses one level even if setLevel runs
        // meanwhile.
        LoggerInterceptor.Level level = this.level;
        Request request = chain.request();
        Response response = chain.proceed(request);
        if (level == LoggerInterceptor.Level.NONE) {
            return chain.proceed(request);
        }

        // BODY also sets logHeaders, so BODY logs everything HEADERS does plus the bodies.
        boolean logBody = level == LoggerInterceptor.Level.BODY;
        boolean logHeaders = logBody || level == LoggerInterceptor.Level.HEADERS;

        RequestBody requestBody = request.body();
        boolean hasRequestBody = requestBody != null;

        Connection connection = chain.connection();
        Protocol protocol = connection != null ? connection.protocol() : Protocol.HTTP_1_1;
        String requestStartMessage = "--> " + request.method() + ' ' + request.url() + ' ' + protocol(protocol);
        if (!logHeaders && hasRequestBody) {
            requestStartMessage += " (" + requestBody.contentLength() + "-byte body)";
        }
        logger.log(requestStartMessage);

        if (logHeaders) {
            if (hasRequestBody) {
                // Request body headers are only present when installed as a network interceptor. Force
                // them to be included (when available) so there values are known.
                if (requestBody.contentType() != null) {
                    logger.log("Content-Type: " + requestBody.contentType());
                }
                if (requestBody.contentLength() != -1) {
                    logger.log("Content-Length: " + requestBody.contentLength());
                }
            }

            Headers headers = request.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                String name = headers.name(i);
                // Skip headers from the request body as they are explicitly logged above.
                if (!"Content-Type".equalsIgnoreCase(name) && !"Content-Length".equalsIgnoreCase(name)) {
                    logger.log(name + ": " + headers.value(i));
                }
            }

            // The request body is printed only at BODY level, only when there is one, and only
            // when bodyEncoded reports no content encoding.
            if (!logBody || !hasRequestBody) {
                logger.log("--> END " + request.method());
            } else if (bodyEncoded(request.headers())) {
                logger.log("--> END " + request.method() + " (encoded body omitted)");
            } else {
                // writeTo copies the body into a scratch buffer. The charset falls back to UTF-8
                // when the content type names none.
                Buffer buffer = new Buffer();
                requestBody.writeTo(buffer);

                Charset charset = UTF8;
                MediaType contentType = requestBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                logger.log("");
                logger.log(buffer.readString(charset));

                logger.log("--> END " + request.method()
                        + " (" + requestBody.contentLength() + "-byte body)");
            }
        }

        long startNs = System.nanoTime();

        long tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - startNs);

        // peekBody returns a separate copy of the body, so reading it for the log leaves the
        // response body intact for the caller.
        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
        long contentLength = responseBody.contentLength();
        // A length of -1 means the server gave no length, which is shown as "unknown-length".
        String bodySize = contentLength != -1 ? contentLength + "-byte" : "unknown-length";
        logger.log("<-- "
                + response.code()
                + ' '
                + response.message()
                + ' '
                + response.request().url()
                + " ("
                + tookMs
                + "ms"
                + (!logHeaders ? ", " + bodySize + " body" : "")
                + ')');

        if (logHeaders) {
            Headers headers = response.headers();
            for (int i = 0, count = headers.size(); i < count; i++) {
                logger.log(headers.name(i) + ": " + headers.value(i));
            }

            if (!logBody) {
                logger.log("<-- END HTTP");
            } else if (bodyEncoded(response.headers())) {
                logger.log("<-- END HTTP (encoded body omitted)");
            } else {
                BufferedSource source = responseBody.source();
                source.request(Long.MAX_VALUE); // Buffer the entire body.
                Buffer buffer = source.buffer();

                Charset charset = UTF8;
                MediaType contentType = responseBody.contentType();
                if (contentType != null) {
                    charset = contentType.charset(UTF8);
                }

                // A zero-length body prints neither the blank separator nor any text, only the END
                // line with its byte count.
                if (contentLength != 0) {
                    logger.log("");
                    // Reading a clone leaves the buffer full, so buffer.size() below still reports
                    // the whole body size.
                    logger.log(buffer.clone().readString(charset));
                }

                logger.log("<-- END HTTP (" + buffer.size() + "-byte body)");
            }
        }

        // Returns a new Response built from this one, with the same status, headers and body.
        return response.newBuilder().build();
    }

    private static final Charset UTF8 = Charset.forName("UTF-8");

    /**
     * True for any Content-Encoding other than identity, compared ignoring case. "gzip" gives
     * true; "Identity" or a missing header gives false.
     */
    private boolean bodyEncoded(Headers headers) {
        String contentEncoding = headers.get("Content-Encoding");
        return contentEncoding != null && !contentEncoding.equalsIgnoreCase("identity");
    }

    /**
     * Tag for the Android log lines written by rebuildRequest.
     */
    private String TAG = getClass().getSimpleName();

    /**
     * 请求拦截
     * 重新构造 post请求 get请求
     *
     * @param request
     * @return
     */
    private Request rebuildRequest(@NonNull Request request) throws IOException {
        Request req = request;

        // The body is sent again with a JSON content type unless it is multipart; a form body
        // "a=1&b=2" goes out as that same string.
        if ("POST".equals(request.method()) && !(request.body() instanceof MultipartBody)) {
            String paramStr = getParamContent(request.body());
            Log.e(TAG, "【请求方式: POST  请求地址】:" + request.url().toString() + "  【请求参数】:" + paramStr);
            req = request.newBuilder().post(RequestBody.create(MEDIA_TYPE_JSON, paramStr)).build();
        } else if ("GET".equals(request.method())) {
            Request requestGET = rebuildGetRequest(request);
            Log.e(TAG, "【请求方式: GET  请求地址】:" + request.url().toString());
            req = requestGET;
        }
        // The token is read from AppUtils on every request. When StringUtil.Empty.check returns
        // true for it, no header is added. Otherwise addHeader appends X-Nideshop-Token, adding a
        // second value if the request already had one.
        if (StringUtil.Empty.check(AppUtils.getCacheToken())) {
            req = req.newBuilder().build();
        } else {
            req = req.newBuilder()
                    .addHeader("X-Nideshop-Token", AppUtils.getCacheToken())
                    .build();
        }
        return req;
    }

    private Request rebuildGetRequest(Request request) {
        Request req = request;

        // With no common params the request is returned as is, with its URL untouched.
        if (commonParams == null || commonParams.size() == 0) {
            return request;
        }

        String oldUrl = request.url().toString();
        int index = oldUrl.lastIndexOf("?");
        StringBuilder sb = new StringBuilder(oldUrl);
        if (index == -1) {
            sb.append("?");
        }
        Iterator<String> it = commonParams.keySet().iterator();
        while (it.hasNext()) {
            String key = it.next();
            String value = commonParams.get(key);
            sb.append("&");
            sb.append(key);
            sb.append("=");
            sb.append(value);
        }
        // get() also sets the method to GET with no body, and the builder reparses the new URL
        // string.
        req = req.newBuilder().get().url(sb.toString()).build();
        return req;
    }

    /**
     * Rebuilds a POST body by kind: form and multipart bodies get commonParams merged in. Any
     * other body is parsed as a JSON object, with zero length giving {}, then serialized again as
     * JSON. A raw body that is not a JSON object throws JSONException to the caller.
     */
    private Request rebuildPostRequest(Request request) throws IOException, JSONException {
        Request req = request;
        RequestBody body = request.body();
        RequestBody rBody;
        if (body instanceof FormBody) {
            rBody = formBodyWithCommonParams(request, new HashMap<String, String>());
        } else if (body instanceof MultipartBody) {
            rBody = multipartBodyWithCommonParams(request, new HashMap<String, String>());
        } else {// 默认body内容是raw body
            JSONObject jsonObject;
            if (body.contentLength() == 0) {
                jsonObject = new JSONObject();
            } else {
                String paramStr = getParamContent(body);
                jsonObject = new JSONObject(paramStr);
            }
            rBody = RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());
        }
        req = request.newBuilder().post(rBody).build();
        return req;
    }

    /**
     * 获取请求参数字符串
     *
     * @param body
     * @return
     * @throws IOException
     */
    private String getParamContent(RequestBody body) throws IOException {
        // Serializes the body into an in-memory buffer and decodes it as UTF-8, whatever charset
        // its content type names.
        Buffer buffer = new Buffer();
        body.writeTo(buffer);
        String param = buffer.readUtf8();
        return param;
    }

    /**
     * 重新构造 RequestBody，即对m方式为FormBody的post请求添加公共参数
     * 原有的参数也必须要添加进来，否则请求参数中就不会带有原来的参数
     *
     * @param request
     * @param paramsMap
     * @return
     */
    private RequestBody formBodyWithCommonParams(Request request, Map<String, String> paramsMap) {
        // Original fields are copied first, in order, and commonParams are appended after them. A
        // key present in both appears twice in the built form, while paramsMap ends with the
        // common value because putAll overwrites it.
        FormBody.Builder builder = new FormBody.Builder();
        FormBody formBody = (FormBody) request.body();
        int fieldSize = formBody == null ? 0 : formBody.size();

        for (int i = 0; i < fieldSize; i++) {
            builder.add(formBody.name(i), formBody.value(i));
            paramsMap.put(formBody.name(i), formBody.value(i));
        }
        if (commonParams != null && commonParams.size() > 0) {
            paramsMap.putAll(commonParams);
            for (String key : commonParams.keySet()) {
                builder.add(key, commonParams.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 对m方式MultipartBody的post请求添加公共参数
     *
     * @param request
     * @param paramsMap
     * @return
     */
    private RequestBody multipartBodyWithCommonParams(Request request, Map<String, String> paramsMap) {
        MultipartBody oldRequestBody = (MultipartBody) request.body();
        MultipartBody.Builder builder = new MultipartBody.Builder();
        if (oldRequestBody != null) {
            // 把原来已有的参数复制到新的builder中
            for (int i = 0; i < oldRequestBody.size(); i++) {
                MultipartBody.Part part = oldRequestBody.part(i);
                builder.addPart(part);
                if (part.body().contentType() == null) {// 过滤掉以文件方式提交参数
                    try {
                        String paramsContent = getParamContent(oldRequestBody.part(i).body());
                        Headers headers = part.headers();
                        if (!TextUtils.isEmpty(paramsContent) && headers != null) {
                            Set<String> names = headers.names();
                            for (String name : names) {
                                String value = headers.get(name);
                                if (!TextUtils.isEmpty(value)) {
                                    // Gets the field name from a header value like form-data;
                                    // name="user". The split gives two pieces, and the text before
                                    // the next quote, user, becomes the key for the part's
                                    // content. A value with no name=", or with it twice (as when
                                    // filename="a" follows), is skipped and the next header is
                                    // tried.
                                    String[] vArr = value.split("name=\"");
                                    if (vArr.length == 2) {
                                        paramsMap.put(vArr[1].split("\"")[0], paramsContent);
                                        break;
                                    }
                                }
                            }
                        }
                    } catch (Exception e) {
                        // A failure while reading one part only skips its paramsMap entry; the
                        // part is already in the new body.
                        e.printStackTrace();
                    }

                }
            }
        }

        // 添加公共参数
        if (commonParams != null && commonParams.size() > 0) {
            paramsMap.putAll(commonParams);
            for (String key : commonParams.keySet()) {
                // Common params are added as extra form-data text parts after all the copied
                // parts.
                builder.addFormDataPart(key, commonParams.get(key));
            }
        }
        return builder.build();
    }

    /**
     * 添加公共参数
     */
    private RequestBody jsonBodyWithCommonParams(RequestBody body) {
        // Parses the body as a JSON object, with zero length giving {}, then puts each common
        // param, replacing any key already present. {"a":1} with {b=2} becomes {"a":1,"b":"2"}.
        // Any exception, such as a body that is not a JSON object, returns the original body
        // unchanged.
        try {
            JSONObject jsonObject;
            if (body.contentLength() == 0) {
                jsonObject = new JSONObject();
            } else {
                String paramStr = getParamContent(body);
                jsonObject = new JSONObject(paramStr);
            }

            if (commonParams != null && commonParams.size() > 0) {
                for (String key : commonParams.keySet()) {
                    jsonObject.put(key, commonParams.get(key));
                }
            }
            return RequestBody.create(MEDIA_TYPE_JSON, jsonObject.toString());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return body;
    }

    /**
     * Response 拦截
     *
     * @param response
     * @return
     * @throws IOException
     */
    private Response printResponse(Response response) throws IOException {
        Charset charset = Charset.forName("UTF-8");

        // All reads here use the copy from peekBody, so the response is returned with its own body
        // unread.
        ResponseBody responseBody = response.peekBody(Long.MAX_VALUE);
        // HttpHeaders.hasBody is false for responses that cannot carry a body, such as a reply to
        // HEAD or a 204.
        if (HttpHeaders.hasBody(response)) {
            BufferedReader rd = new BufferedReader(new InputStreamReader(responseBody.byteStream(), charset));
            while (rd.readLine() != null) {
            }
            responseBody.string();
        }
        return response;
    }

    private String readResponseStr(Response response) {
        String rspStr = null;
        Charset UTF8 = Charset.forName("UTF-8");
        // This is the body of the response that intercept returns, so it must not be consumed.
        // request() loads the whole body into the source's buffer, and the text is read from a
        // clone of that buffer.
        ResponseBody responseBody = response.body();
        BufferedSource source = responseBody.source();
        try {
            source.request(Long.MAX_VALUE); // Buffer the entire body.
        } catch (Exception e) {
            // A failure while buffering prints the stack trace and returns null instead of
            // throwing.
            e.printStackTrace();
            return null;
        }
        MediaType contentType = responseBody.contentType();
        Charset charset;
        if (null != contentType) {
            charset = contentType.charset(UTF8);// 未指定时使用默认字符集
        } else {
            charset = UTF8;
        }
        Buffer buffer = source.buffer();// 读出中间流中的内容,先不要关闭中间流
        // A body that looks binary gives null rather than decoded text.
        if (isPlaintext(buffer)) {
            rspStr = buffer.clone().readString(charset);
        }
        return rspStr;
    }

    /**
     * Returns true if the body in question probably contains human readable text. Uses a small sample
     * of code points to detect unicode control characters commonly used in binary file signatures.
     */
    static boolean isPlaintext(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            // Samples at most the first 64 bytes and at most 16 code points of them; copyTo leaves
            // the source buffer unread. {"a":1} passes and an empty buffer passes. A leading NUL
            // byte is an ISO control that is not whitespace, so it fails, while tabs and newlines
            // pass.
            long byteCount = buffer.size() < 64 ? buffer.size() : 64;
            buffer.copyTo(prefix, 0, byteCount);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    break;
                }
                int codePoint = prefix.readUtf8CodePoint();
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException e) {
            return false;// Truncated UTF-8 sequence.
        }
    }

    private static String protocol(Protocol protocol) {
        // Only HTTP_1_0 prints as HTTP/1.0; every other protocol, HTTP/2 included, prints as
        // HTTP/1.1.
        return protocol == Protocol.HTTP_1_0 ? "HTTP/1.0" : "HTTP/1.1";
    }

    /**
     * How much of the request to log.
     */
    public enum Level {
        /**
         * No logs.
         */
        NONE,
        /**
         * Logs request and response lines and their respective headers.
         * <p>
         * <pre>{@code
         * --> GET /greeting 															// 这是请求行
         * Host: example.com 															// 这是请求头
         * --> END GET 																		// 这是request请求情况参数
         *
         * <-- 200 OK (22ms) 															// 这里是响应行，什么Code 200 22ms(响应时间)
         * Content-Type: plain/text 												// response headers
         * Content-Length: 6 																// response headers
         * <-- END HTTP																			// response body and 请求情况
         * }</pre>
         */
        HEADERS,
        /**
         * Logs request and response lines and their respective headers and bodies (if present).
         * <p>
         * Example:
         * <pre>{@code
         * --> POST /greeting http/1.1 (3-byte body)
         *
         * foo=bar															// information of request parameters
         * --> END POST
         *
         * <-- 200 OK (22ms, 6-byte body)							// response line and the time of response
         *
         * Hello!																			// response body
         * <-- END HTTP																// response 请求情况
         * }</pre>
         */
        BODY
    }

    /**
     * A nested log interface. Its DEFAULT constant is a LoggerInterceptor.Logger, the type the
     * logger field and constructors take, not an instance of this interface.
     */
    public interface Logger {
        // 自定义日志拦截接口
        void log(String message);

        /**
         * Writes each line to the Android log at error level under the tag LoggerInterceptor.
         */
        LoggerInterceptor.Logger DEFAULT = new LoggerInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("LoggerInterceptor", message);
            }
        };
    }
}
