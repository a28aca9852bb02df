/*
 * Wraps a WebView in a FrameLayout together with a centered tap-to-retry text and a thin progress
 * bar across the top. Page progress from the chrome client drives the bar directly below 95. From
 * 95 up, the value is handed to the bar once with the time value and an end listener; that
 * listener fills the bar to 100 and fades it out over one second. A load error shows the retry
 * text and runs the bar to 100 before the same fade, leaving the text visible. Tapping the text
 * hides it and reloads the page.
 */
package com.mimeria.android.ui.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.http.SslError;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.lib.utils.AppUtils;

@SuppressWarnings("unused")
public class ProgressWebView extends FrameLayout {

    private static final String TAG = ProgressWebView.class.getSimpleName();
    private WebView mWebView;
    private TextView mReLoadingView;
    private HLoadingProgress mLoadingView;

    /**
     * Target value for the error path, equal to the bar's max of 100.
     */
    private static final int curProgress = 100;
    private static final int RLM = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int RLW = ViewGroup.LayoutParams.WRAP_CONTENT;
    private static final String mReText = "轻触屏幕重新加载";

    /**
     * Bar height in dp at construction; initViews converts it with AppUtils.dip2px.
     */
    private int mTopLoadingHeight = 3;
    private String mLoadingColor = "#ffaaff";


    public ProgressWebView(Context context) {
        this(context, null);
    }

    public ProgressWebView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors end here, so the views and settings exist before any public method
     * runs; attrs go only to FrameLayout.
     */
    public ProgressWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
        initWebSetting();
    }


    private void initViews() {

        //加载页面
        mWebView = new WebView(getContext());
        mWebView.setBackgroundColor(Color.WHITE);
        mWebView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebView.setVerticalScrollBarEnabled(false);
        mWebView.setHorizontalScrollBarEnabled(false);
        mWebView.setLayoutParams(new FrameLayout.LayoutParams(RLM, RLM));

        //加载中的progress条
        mLoadingView = new HLoadingProgress(getContext());
        mLoadingView.setMax(100);
        mLoadingView.setColor(Color.parseColor(mLoadingColor));
        mLoadingView.setLayoutParams(new FrameLayout.LayoutParams(RLM, AppUtils.dip2px(getContext(), mTopLoadingHeight)));


        //重新加载页面的view
        mReLoadingView = new TextView(getContext());
        LinearLayout.LayoutParams lps = new LinearLayout.LayoutParams(RLM, RLM);
        mReLoadingView.setGravity(Gravity.CENTER);
        mReLoadingView.setText(mReText);
        mReLoadingView.setTextSize(18);
        mReLoadingView.setTextColor(Color.parseColor("#e0e0e0"));
        mReLoadingView.setVisibility(View.INVISIBLE);
        mReLoadingView.setLayoutParams(lps);
        // Tapping the retry text hides it and reloads the current page, but only while the WebView
        // is visible.
        mReLoadingView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                mReLoadingView.setVisibility(View.INVISIBLE);
                if (mWebView.getVisibility() == View.VISIBLE) {
                    mWebView.reload();
                }
            }


        });

        //开始正常加载
        addView(mWebView);
        addView(mReLoadingView);
        addView(mLoadingView);

        //设置progressWebView的宽高
        setLayoutParams(new FrameLayout.LayoutParams(RLM, RLM));

    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebSetting() {

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setDomStorageEnabled(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSetting.setDisplayZoomControls(false);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setJavaScriptEnabled(true);
        //禁止通过网页访问本地文件
        webSetting.setAllowFileAccess(false);
        //关闭内置缩放控件
        webSetting.setBuiltInZoomControls(false);
        //自适应屏幕
        webSetting.setLoadWithOverviewMode(true);
        //设置适应屏幕
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        int mDensity = metrics.densityDpi;
        Log.d(TAG, "mDensity = " + mDensity);
        // Maps exact densityDpi values to a default zoom. Any unlisted value, such as 480, falls
        // through to MEDIUM.
        if (mDensity == 240) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 160) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        } else if (mDensity == 120) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.CLOSE);
        } else if (mDensity == 320) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else if (mDensity == 213) {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        } else {
            webSetting.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                onProgressChangedObserver(view, newProgress);
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Cancelling stops the load on any certificate error; this path does not call
                // errorOperation, so no retry text appears.
                handler.cancel();
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description,
                                        String failingUrl) {
                // Only this older error callback is overridden, and it shows the retry state
                // through errorOperation.
                errorOperation();
            }
        });
    }

    /**
     * 加载网页
     */
    public ProgressWebView load(String url) {
        mWebView.loadUrl(url);
        return this;
    }


    public ProgressWebView setLoadingHeight(int topLoadingHeight) {
        mTopLoadingHeight = topLoadingHeight;
        // Unlike initViews, the value is used as given, without dip2px, so 3 here means 3 px.
        mLoadingView.setLayoutParams(new FrameLayout.LayoutParams(RLM, mTopLoadingHeight));

        return this;
    }

    /**
     * Keeps the string in mLoadingColor; Color.parseColor throws IllegalArgumentException for a
     * string it cannot parse.
     */
    public ProgressWebView setLoadingColor(String color) {
        mLoadingColor = color;
        mLoadingView.setColor(Color.parseColor(mLoadingColor));
        return this;
    }

    /**
     * Changes only the bar, not mLoadingColor.
     */
    public ProgressWebView setLoadingColor(@ColorInt int color) {
        mLoadingView.setColor(color);
        return this;
    }


    /**
     * Shows the bar again if a fade had hidden it and shows the retry text. It then drives the bar
     * to 100 with 1000 and calls finishOperation(false) at the end, which keeps the retry text
     * visible.
     */
    private void errorOperation() {
        //加载出错时显示重新加载提示
        if (View.INVISIBLE == mLoadingView.getVisibility()) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        mReLoadingView.setVisibility(View.VISIBLE);
        mLoadingView.setCurProgress(curProgress, 1000, new HLoadingProgress.OnEndListener() {
            @Override
            public void onEnd() {
                finishOperation(false);
            }
        });
    }

    /**
     * Snaps the bar to 100, shows the retry text only on failure, then starts the one-second fade.
     */
    private void finishOperation(boolean isFinish) {
        mLoadingView.setNormalProgress(100);
        mReLoadingView.setVisibility(isFinish ? View.INVISIBLE : View.VISIBLE);
        hideProgressWithAnim();
    }


    private void hideProgressWithAnim() {
        AnimationSet anim = getDismissAnim(getContext());
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The set does not keep its final alpha, so without this line the bar would
                // reappear at full opacity. INVISIBLE is also the state the progress and error
                // paths test before showing the bar again.
                mLoadingView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        mLoadingView.startAnimation(anim);
    }

    private AnimationSet getDismissAnim(Context context) {
        AnimationSet set = new AnimationSet(context, null);
        AlphaAnimation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(1000);
        set.addAnimation(alphaAnimation);
        return set;
    }

    /**
     * True from the first progress of 95 or more until that bar animation ends, so later updates
     * in that range do not start another animation.
     */
    private boolean isContinue = false;
    private int time = 300;

    private void onProgressChangedObserver(WebView view, int newProgress) {
        // Without an active connection, updates are ignored and the bar keeps its last state.
        if (!isNetworkAvailable(getContext())) {
            return;
        }

        if (View.INVISIBLE == mLoadingView.getVisibility()) {
            mLoadingView.setVisibility(View.VISIBLE);
        }
        // For updates 40, 80, 96, 100: 40 and 80 set the bar directly, 96 starts the animation and
        // sets isContinue, and 100 returns early. onEnd then calls finishOperation(true), which
        // snaps the bar to 100, and clears the flag.
        if (newProgress >= 95) {
            //为防止时间紧凑而进度没有执行完结果执行多次的问题。
            if (isContinue) {
                return;
            }
            mLoadingView.setCurProgress(newProgress, time, new HLoadingProgress.OnEndListener() {
                @Override
                public void onEnd() {
                    finishOperation(true);
                    isContinue = false;
                }
            });
            isContinue = true;
        } else {
            mLoadingView.setNormalProgress(newProgress);
        }
    }

    /**
     * Reports a network only when an active one exists and shows both isConnected and the
     * CONNECTED state; a missing ConnectivityManager counts as offline.
     */
    private boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo n = cm.getActiveNetworkInfo();
            if (n != null && n.isConnected() && n.getState() == NetworkInfo.State.CONNECTED) {
                return true;
            }
        }
        return false;
    }

    private void initWebControl() {

    }
}
