/*
 * Two ways to show a link. The container overload appends a new ProgressWebView loading the url
 * and leaves the container's existing children in place. The other overload starts WebViewActivity
 * through Router with "title" and "url" extras.
 */
package com.mimeria.android.utils;

import android.app.Activity;
import android.view.ViewGroup;

import com.android.lib.utils.router.Router;
import com.mimeria.android.ui.activity.common.WebViewActivity;
import com.mimeria.android.ui.widget.ProgressWebView;

/**
 * 链接跳转：在容器里用网页打开，或打开网页页面
 */
public class SchemeJumpUtil {

    public static void jump(Activity activity, ViewGroup container, String url) {
        container.addView(new ProgressWebView(activity).load(url));
    }

    public static void jump(Activity activity, String link, String title) {
        Router.newIntent(activity).to(WebViewActivity.class)
                .putString("title", title)
                .putString("url", link)
                .launch();
    }
}
