/*
 * A lazily built fragment base that puts a presenter-backed screen into a FrameLayout root,
 * holding an optional network-error layout below the subclass's content layout. onCreateViewLazy
 * builds the root, binds views, optionally registers a connectivity receiver and EventBus, then
 * calls bindEvent and initData in that order. The presenter is created on first getP call,
 * attached to this view, and detached and dropped in onDestroyLazy. Network checks in onResume, in
 * the receiver callback and on tapping the error view switch which of the two layouts is visible.
 */
package com.android.lib.base.mvp.view;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.android.lib.R;
import com.android.lib.base.MyApplication;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.utils.KnifeKit;
import com.android.lib.utils.NetBroadcastReceiver;
import com.android.lib.utils.NetUtil;
import com.android.lib.widget.state.VaryViewHelperController;
import com.trello.rxlifecycle2.LifecycleTransformer;

import org.greenrobot.eventbus.EventBus;

public abstract class XLazyFragment<P extends IPresent> extends LazyFragment implements IView, NetBroadcastReceiver.NetChangeListener {

    /**
     * Created only when getLoadingTargetView returns a view, so showError and showEmpty do nothing
     * otherwise.
     */
    private VaryViewHelperController mVaryViewHelperController = null;
    private String TAG = getClass().getSimpleName();
    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * The error view is added before the content view, so with both visible the content view is
     * drawn on top.
     */
    private FrameLayout root;
    private View mNetConnectErrorView;
    private View mNetConnectView;
    private P p;
    private int currentNetStatus;
    private Unbinder unbinder;
    private NetBroadcastReceiver mMetBroadcastReceiver;

    @Nullable
    @BindView(R.id.toolbar)
    public Toolbar toolbar;

    @Nullable
    @BindView(R.id.title)
    public TextView title;

    protected abstract P newP();

    protected abstract void initData(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    protected void bindEvent() {

    }

    /**
     * Returning true registers this fragment with the default EventBus during creation and
     * unregisters it in onDestroyLazy.
     */
    protected boolean useEventBus() {
        return false;
    }

    /**
     * Returning true turns on the connectivity receiver, the error layout and the visibility check
     * in onResume.
     */
    protected boolean useCheckNetStatus() {
        return false;
    }

    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Called only after the user taps the error view and the network is then found connected, not
     * from the receiver callback.
     */
    protected void onNetConnected() {

    }

    /**
     * The presenter is built once and reattached on any later call where it reports no view; if
     * newP returns null, null is returned and newP is tried again next time.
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

    public View getRoot() {
        return root;
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return bindToLifecycle();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        root = new FrameLayout(context);
        if (useCheckNetStatus()) {
            // The receiver is registered only on API 24 and above, so only there does
            // onChangeListener get called.
            if (Build.VERSION.SDK_INT >= 24) {
                mMetBroadcastReceiver = new NetBroadcastReceiver();
                mMetBroadcastReceiver.setNetChangeListener(XLazyFragment.this);
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                context.registerReceiver(mMetBroadcastReceiver, filter);
            }
            // A layout id of zero or less means the application supplies no error layout and no
            // error view is made.
            if (MyApplication.getNetErrorLayout() > 0) {
                mNetConnectErrorView = LayoutInflater.from(context).inflate(MyApplication.getNetErrorLayout(), null);
                root.addView(mNetConnectErrorView);
                mNetConnectErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap re-reads the network state: when connected it shows content and
                        // calls onNetConnected, otherwise the error view stays.
                        if (NetUtil.isNetConnect(NetUtil.getNetWorkState(context))) {
                            mNetConnectView.setVisibility(View.VISIBLE);
                            mNetConnectErrorView.setVisibility(View.GONE);
                            onNetConnected();
                        } else {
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
        // With no positive layout id there is no content view, no setContentView call and no
        // binding, so unbinder stays null.
        if (getLayoutId() > 0) {
            mNetConnectView = LayoutInflater.from(context).inflate(getLayoutId(), null);
            // The toolbar and title fields are set from the content view here, then KnifeKit.bind
            // binds the annotated fields again from the real root view.
            toolbar = mNetConnectView.findViewById(R.id.toolbar);
            title = mNetConnectView.findViewById(R.id.title);
            root.addView(mNetConnectView);
            setContentView(root);
            unbinder = KnifeKit.bind(XLazyFragment.this, getRealRootView());
        }
        if (useEventBus()) {
            // The isRegistered check keeps EventBus from throwing when this fragment is already
            // registered.
            if (!EventBus.getDefault().isRegistered(this)) {
                EventBus.getDefault().register(this);//注册事件
            }
        }
        // Both hooks run after the views are bound and the presenter hooks are ready, so initData
        // can use the layout.
        bindEvent();
        initData(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (useCheckNetStatus()) {
            // The state is checked again on each resume, because changes made while paused do not
            // restore the content view by themselves.
            if (NetUtil.isNetConnect(NetUtil.getNetWorkState(context))) {
                mNetConnectView.setVisibility(View.VISIBLE);
                mNetConnectErrorView.setVisibility(View.GONE);
            } else {
                mNetConnectView.setVisibility(View.GONE);
                mNetConnectErrorView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroyLazy() {
        super.onDestroyLazy();
        if (useEventBus()) {
            EventBus.getDefault().unregister(this);
        }
        if (useCheckNetStatus()) {
            // Unregistering only when the receiver exists matches its API-24-only registration.
            if (null != mMetBroadcastReceiver && null != context) {
                context.unregisterReceiver(mMetBroadcastReceiver);
            }
        }
        if (getP() != null) {
            getP().detachV();
        }
        // Clearing the field makes a later getP call build a fresh presenter.
        p = null;
        KnifeKit.unbind(unbinder);
    }

    @Override
    public void onChangeListener(int currentNetStatus) {
        this.currentNetStatus = currentNetStatus;
        // Only a disconnect changes visibility; reconnecting leaves the error view up until the
        // user taps it or the fragment resumes.
        if (!NetUtil.isNetConnect(currentNetStatus)) {
            if (null != mNetConnectErrorView) {
                mNetConnectErrorView.setVisibility(View.VISIBLE);
                mNetConnectView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns the inherited context field instead of the platform fragment's context lookup.
     */
    @Nullable
    @Override
    public Context getContext() {
        return context;
    }

    public void showError(View.OnClickListener onClickListener) {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.showError(onClickListener);
        }
    }

    public void showEmpty(String emptyTip, View.OnClickListener onClickListener) {
        if (mVaryViewHelperController != null) {
            mVaryViewHelperController.showEmpty(emptyTip, onClickListener);
        }
    }
}
