/*
 * Base MVP fragment that builds its view as a FrameLayout holding an optional network-error view
 * underneath the subclass's content view, and switches their visibility as connectivity changes.
 * Connectivity is reported by a broadcast receiver on API 24 and above, checked again in onResume,
 * and rechecked when the error view is tapped. onAttach must store the context before
 * onCreateView, which uses it to register the receiver and build the state helper.
 * onActivityCreated registers the event buses and then runs bindEvent and initData. onDestroyView
 * undoes the receiver, bus and binding work and drops the presenter, which getP creates lazily.
 */
package com.android.lib.base.mvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.lib.R;
import com.android.lib.base.MyApplication;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.base.mvp.view.IView;
import com.android.lib.utils.KnifeKit;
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
    /**
     * Bundle key under which onSaveInstanceState records the hidden flag; onCreateView reads it
     * back and re-applies hide or show.
     */
    private static final String STATE_SAVE_IS_HIDDEN = "STATE_SAVE_IS_HIDDEN";

    /**
     * Set in onAttach; onCreateView uses it for registerReceiver and VaryViewHelperController, so
     * it must not be null by then.
     */
    protected Context context;
    protected LayoutInflater mLayoutInflater;
    /**
     * Stays null unless getLoadingTargetView returns a view, and then showError and showEmpty do
     * nothing.
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    private Unbinder unbinder;
    private P p;
    /**
     * A new container is made in each onCreateView; the error view is added first and the content
     * view second, so the content is drawn on top.
     */
    private FrameLayout root;
    private String TAG = getClass().getSimpleName();

    /**
     * Null when the content layout has no R.id.toolbar; onCreateView assigns it by lookup and
     * again through the ButterKnife binding.
     */
    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @Nullable
    @BindView(R.id.title)
    public TextView title;

    private View mNetConnectErrorView;//网络异常
    /**
     * The subclass's inflated layout; onDestroyView clears it, so the next onCreateView inflates a
     * fresh one.
     */
    private View mNetConnectView;
    private Activity activity;
    private NetBroadcastReceiver mMetBroadcastReceiver;
    /**
     * Last status delivered by the receiver; it is only stored here.
     */
    private int currentNetStatus;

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

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putBoolean(STATE_SAVE_IS_HIDDEN, isHidden());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mLayoutInflater = inflater;
        root = new FrameLayout(inflater.getContext());
        // A bundle is present only when the fragment is recreated. Re-applying the saved flag in a
        // transaction brings a hidden fragment back hidden instead of visible.
        if (savedInstanceState != null) {
            boolean isSupportHidden = savedInstanceState.getBoolean(STATE_SAVE_IS_HIDDEN);

            FragmentManager fragmentManager = getFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            if (isSupportHidden) {
                ft.hide(this);
            } else {
                ft.show(this);
            }
            ft.commit();
        }

        // Below API 24 no receiver is registered, so connectivity is seen only in onResume and on
        // a tap on the error view.
        if (useCheckNetStatus()) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                mMetBroadcastReceiver = new NetBroadcastReceiver();
                mMetBroadcastReceiver.setNetChangeListener(this);
                //注册广播
                IntentFilter mFilter = new IntentFilter();
                mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                // Registered on the attached context; onDestroyView unregisters it, which gives
                // one registration per view creation.
                context.registerReceiver(mMetBroadcastReceiver, mFilter);
            }
            // A layout id of 0 or less means no error layout is configured, so there is no error
            // view and lost connections leave the content as it is.
            if (MyApplication.getNetErrorLayout() > 0) {
                mNetConnectErrorView = inflater.inflate(MyApplication.getNetErrorLayout(), null);
                // Starts hidden; onResume or the receiver makes it visible when there is no
                // connection.
                mNetConnectErrorView.setVisibility(View.GONE);
                root.addView(mNetConnectErrorView);
                mNetConnectErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The tap acts as a retry. It queries the current state through the
                        // activity; on success it brings the content back and calls the
                        // onNetConnected hook.
                        if (NetUtil.isNetConnect(NetUtil.getNetWorkState(activity))) {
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

        // onDestroyView nulls this view, so each new view hierarchy gets its own inflated content.
        if (mNetConnectView == null) {
            // With a layout id of 0 or less, root holds only the error view, if there is one, and
            // toolbar, title and unbinder stay unset.
            if (getLayoutId() > 0) {
                mNetConnectView = inflater.inflate(getLayoutId(), null);
                toolbar = mNetConnectView.findViewById(R.id.toolbar);
                title = mNetConnectView.findViewById(R.id.title);
                unbinder = KnifeKit.bind(this, mNetConnectView);
                root.addView(mNetConnectView);
            }
        }

        return root;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (useEventBus()) {
            //注册到事件主线
            BusProvider.getBus().register(this);
            // Registering an object twice with EventBus throws, hence the isRegistered check.
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
        // bindEvent runs before initData, so listeners are attached before data loading starts.
        bindEvent();
        initData(savedInstanceState);
    }

    /**
     * Creates the presenter on first use and attaches this view whenever the presenter has none.
     * If newP returns null, each call tries newP again and returns null.
     */
    protected P getP() {
        if (p == null) {
            p = newP();
        }
        if (p != null && !p.hasV()) {
            p.attachV(this);
        }
        return p;
    }

    @Override
    public void onResume() {
        super.onResume();

        if (useCheckNetStatus()) {
            // On success only the content is made visible; the error view keeps its visibility,
            // but it lies under the content in the FrameLayout.
            if (NetUtil.isNetConnect(NetUtil.getNetWorkState(context))) {
                //有网络
                if (mNetConnectView != null) {
                    mNetConnectView.setVisibility(View.VISIBLE);
                }
            } else {
                // The content is hidden only when an error view exists; without a configured error
                // layout the content stays visible.
                if (mNetConnectErrorView != null) {
                    mNetConnectErrorView.setVisibility(View.VISIBLE);
                    if (mNetConnectView != null) {
                        mNetConnectView.setVisibility(View.GONE);
                    }
                }
            }
        }
    }

    public View getRoot() {
        return root;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // activity is set only for an Activity context; the error-view tap handler queries the
        // network state through it.
        if (context instanceof Activity) {
            this.activity = (Activity) context;
        }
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
        if (useCheckNetStatus() && mMetBroadcastReceiver != null && context != null) {
            context.unregisterReceiver(mMetBroadcastReceiver);
            mMetBroadcastReceiver = null;
        }
        // If no presenter existed yet, getP creates and attaches one here only for it to be
        // detached at once.
        if (getP() != null) {
            getP().detachV();
        }
        // Cleared so the next view creation builds a new presenter through newP.
        p = null;

        KnifeKit.unbind(unbinder);

        mNetConnectView = null;
    }

    //绑定事件。
    protected void bindEvent() {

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

    public void setAppTitle(int resId) {
        // Requires R.id.title in the content layout; otherwise title is null and this throws.
        title.setText(resId);
    }

    public void setAppTitle(String resId) {
        title.setText(resId);
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        // RxFragment's bindToLifecycle ends bound streams at the matching fragment lifecycle
        // event.
        return this.bindToLifecycle();
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the context stored in onAttach, which is null before the first attach.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    protected abstract P newP();

    //src相关的空视图。一般是setContentview的视图。
    protected View getLoadingTargetView() {
        // The default null means no VaryViewHelperController is created.
        return null;
    }

    protected boolean useEventBus() {
        return false;
    }

    /**
     * Called only from the error-view tap, once connectivity is back.
     */
    protected void onNetConnected() {
    }

    protected boolean useCheckNetStatus() {
        // Defaults to true here, so network handling is on unless a subclass turns it off.
        return true;
    }
}
