package com.android.lib.utils.net;

/**
 * 日志拦截器。LoggerInterceptor.Level / LoggerInterceptor.Logger(含DEFAULT)
 * 即CommonInterceptor中声明的嵌套类型，通过继承取得。
 */
public class LoggerInterceptor extends CommonInterceptor {
}
