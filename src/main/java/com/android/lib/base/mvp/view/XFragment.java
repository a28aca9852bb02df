/*
 * Base MVP fragment that puts an optional network-error view and the subclass's content view into
 * a FrameLayout and toggles the content's visibility with connectivity. Network handling is off by
 * default; when a subclass turns it on, a receiver on API 24 and above reports losses, and
 * onResume and a tap on the error view recheck the state. onAttach must store the context before
 * onCreateView uses it. onActivityCreated registers the event buses and runs bindEvent then
 * initData, while onDestroyView releases the receiver, buses, presenter and binding. getP creates
 * the presenter lazily.
 */
package com.android.lib.base.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.lib.R;
import com.android.lib.base.MyApplication;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.utils.KnifeKit;
import com.android.lib.utils.L;
import com.android.lib.utils.NetBroadcastReceiver;
import com.android.lib.utils.NetUtil;
import com.android.lib.utils.event.BusProvider;
import com.android.lib.widget.state.VaryViewHelperController;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP Fragment
 */

public abstract class XFragment<P extends IPresent> extends RxFragment implements IView, LifecycleProvider<FragmentEvent>, NetBroadcastReceiver.NetChangeListener {
    private Unbinder unbinder;
    private P p;

    public Toolbar toolbar;
    public TextView title;
    protected LayoutInflater mLayoutInflater;

    private FrameLayout root;

    /**
     * Set in onAttach; onCreateView needs it non-null to register the receiver and build the state
     * helper.
     */
    private Context context;                    //当前
    private Activity mActivity;                 //activity

    /**
     * Stays null unless getLoadingTargetView returns a view; showError and showEmpty are no-ops
     * then.
     */
    private VaryViewHelperController mVaryViewHelperController = null;

    private View mNetConnectErrorView;          //网络异常
    /**
     * onDestroyView clears it so that the next onCreateView inflates again.
     */
    private View mNetConnectView;               //要锁定view

    private NetBroadcastReceiver mMetBroadcastReceiver;     //广播
    private int currentNetStatus;

    private String TAG = getClass().getSimpleName();

    @Override
    public void onChangeListener(int currentNetStatus) {
        this.currentNetStatus = currentNetStatus;
        if (!NetUtil.isNetConnect(currentNetStatus)) {
            //没有网络
            if (mNetConnectErrorView != null) {
                mNetConnectErrorView.setVisibility(View.VISIBLE);
                mNetConnectView.setVisibility(View.GONE);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        root = new FrameLayout(inflater.getContext());

        // useCheckNetStatus returns false here, so this block runs only when a subclass overrides
        // it to true.
        if (useCheckNetStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mMetBroadcastReceiver = new NetBroadcastReceiver();
                mMetBroadcastReceiver.setNetChangeListener(this);
                //注册广播
                IntentFilter mFilter = new IntentFilter();
                mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(mMetBroadcastReceiver, mFilter);
            }
            if (MyApplication.getNetErrorLayout() > 0) {
                //添加一个占位view
                mNetConnectErrorView = inflater.inflate(MyApplication.getNetErrorLayout(), null);
                root.addView(mNetConnectErrorView);
                mNetConnectErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The retry queries the live state through the activity; on success it
                        // shows the content and calls onNetConnected.
                        if (NetUtil.isNetConnect(NetUtil.getNetWorkState(mActivity))) {
                            //有网络
                            mNetConnectView.setVisibility(View.VISIBLE);
                            mNetConnectErrorView.setVisibility(View.GONE);
                            onNetConnected();
                        } else {
                            //没有网络
                            mNetConnectView.setVisibility(View.GONE);
                            mNetConnectErrorView.setVisibility(View.VISIBLE);
                        }
                    }
                });
            }
        }

        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(context, getLoadingTargetView());
        }

        // Inflates only when no content view exists and the layout id is positive; otherwise root
        // holds at most the error view.
        if (mNetConnectView == null && getLayoutId() > 0) {
            mNetConnectView = inflater.inflate(getLayoutId(), null);
            toolbar = mNetConnectView.findViewById(R.id.toolbar);
            title = mNetConnectView.findViewById(R.id.title);
            unbinder = KnifeKit.bind(this, mNetConnectView);
            // Added after the error view, so it is drawn over it.
            root.addView(mNetConnectView);
        }

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus()) {
            //注册到事件主线
            BusProvider.getBus().register(this);
            // EventBus throws when an object registers twice, hence the guard.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        // Listeners are bound before initData starts loading.
        bindEvent();
        initData(savedInstanceState);
    }

    /**
     * 为false，则无网络不敢自动切换到当前。
     */
    protected boolean useCheckNetStatus() {
        // The default false means no receiver, no error view and no checks in onResume.
        return false;
    }

    //src相关的空视图。一般是setContentview的视图。
    protected View getLoadingTargetView() {
        return null;
    }

    //监听系统网络链接情况
    protected void onNetConnected() {

    }

    protected P getP() {
        // Creates the presenter on first use and attaches this view whenever it has none; a null
        // from newP is retried on each call.
        if (p == null) {
            p = newP();
        }
        if (p != null && !p.hasV()) {
            p.attachV(this);
        }
        return p;
    }

    protected abstract P newP();

    @Override
    public void onResume() {
        super.onResume();
        // 检测网络状态
        if (useCheckNetStatus()) {
            // Only the content's visibility changes here; with the content gone, the error view
            // beneath shows through. Requires a content view when checking is on.
            if (NetUtil.isNetConnect(NetUtil.getNetWorkState(context))) {
                //有网络
                L.msg("网络连接正常");
                mNetConnectView.setVisibility(View.VISIBLE);
            } else {
                //没有网络
                L.msg("网络连接失败");
                mNetConnectView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mActivity is set only for an Activity context; the error-view tap handler uses it.
        if (context instanceof Activity)
            this.mActivity = (Activity) context;
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (useEventBus()) {
            //取消注册事件主线
            BusProvider.getBus().unregister(this);
            EventBus.getDefault().unregister(this);
        }
        // The receiver exists only on API 24 and above and only when checking is on.
        if (useCheckNetStatus() && (mMetBroadcastReceiver != null) && (context != null)) {
            context.unregisterReceiver(mMetBroadcastReceiver);
            mMetBroadcastReceiver = null;
        }
        // If no presenter existed, getP creates and attaches one just to detach it.
        if (getP() != null) {
            getP().detachV();
        }
        // Cleared so the next view creation builds a new presenter.
        p = null;
        KnifeKit.unbind(unbinder);

        mNetConnectView = null;
    }

    //绑定事件。
    protected void bindEvent() {

    }

    protected View getRoot() {
        return root;
    }

    public void showError(View.OnClickListener onClickListener) {
        if (null != mVaryViewHelperController) {
            mVaryViewHelperController.showError(onClickListener);
        }
    }

    public void showEmpty(String emptyTip, View.OnClickListener onClickListener) {
        if (null != mVaryViewHelperController) {
            mVaryViewHelperController.showEmpty(emptyTip, onClickListener);
        }
    }

    /**
     * 设置应用Title
     */
    public void setAppTitle(int resId) {
        // Requires R.id.title in the content layout; otherwise title is null and this throws.
        title.setText(resId);
    }

    public void setAppTitle(String resId) {
        title.setText(resId);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the context from onAttach, which is null before attach.
        return context;
    }

    /**
     * 初始化数据，参数不要传null到下一个方法。
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 绑定layout，不能返回0。
     */
    protected abstract int getLayoutId();

    protected boolean useEventBus() {
        return false;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
