/*
 * Base MVP activity that sets window and status-bar options, finishes a duplicate launch from the
 * launcher, inflates the subclass layout and calls the setup hooks in a fixed order. When network
 * checking is on, it swaps the whole content between the layout and an error view with
 * setContentView, driven by a broadcast receiver on API 24 and above, by onResume, and by a tap on
 * the error view. The event buses are registered in onStart and released in onDestroy, along with
 * the receiver, presenter and view binding. The presenter is created lazily by getP, and newP
 * returns null by default.
 */
package com.android.lib.base.mvp.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.Unbinder;

import com.android.lib.R;
import com.android.lib.base.MyApplication;
import com.android.lib.base.mvp.present.IPresent;
import com.android.lib.utils.ActivityController;
import com.android.lib.utils.KnifeKit;
import com.android.lib.utils.NetBroadcastReceiver;
import com.android.lib.utils.NetUtil;
import com.android.lib.utils.StatusBarUtil;
import com.android.lib.utils.event.BusProvider;
import com.android.lib.widget.state.VaryViewHelperController;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * MVP Activity
 */
public abstract class XActivity<P extends IPresent> extends RxAppCompatActivity implements IView, LifecycleProvider<ActivityEvent>, NetBroadcastReceiver.NetChangeListener {
    /**
     * Set only when a layout is inflated, which is why onDestroy checks it for null.
     */
    private Unbinder unbinder;
    private P p;

    public Toolbar toolbar;
    public TextView title;

    protected Activity activity;
    /**
     * Holds getBaseContext() and is used for network queries and the state helper; the activity
     * itself is stored separately in activity.
     */
    protected Context context;

    private VaryViewHelperController mVaryViewHelperController = null;
    private View mNetConnectErrorView;//网络异常
    /**
     * The subclass layout; setContentView switches between it and the error view, and getRoot
     * returns it.
     */
    private View mNetConnectView;

    private NetBroadcastReceiver netBroadcastReceiver;
    /**
     * Updated only by the receiver; the error-view tap reads this stored value instead of querying
     * again.
     */
    private int currentNetStatus;

    @Override
    public void onChangeListener(int currentNetStatus) {
        this.currentNetStatus = currentNetStatus;
        if (!NetUtil.isNetConnect(currentNetStatus)) {
            //没有网络
            if (mNetConnectErrorView != null) setContentView(mNetConnectErrorView);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //全屏
        if (isFullScreen()) {
            // requestWindowFeature must run before any content is set, and setContentView comes
            // later in this method.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        }

        //修改状态栏为亮色，黑色字体。
        StatusBarUtil.setStatusBarMode(this, true, R.color.white);
        // Volume keys adjust the media stream while this activity is in front.
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
        activity = this;
        context = getBaseContext();

        //自启Activity
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            String action = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }


        //检查网络
        if (useCheckNetStatus()) {
            // Below API 24 no receiver is registered, so currentNetStatus keeps its initial value
            // and only onResume checks connectivity.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                //注册广播接收系统的网络变化广播
                IntentFilter filter = new IntentFilter();
                filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                netBroadcastReceiver = new NetBroadcastReceiver();
                netBroadcastReceiver.setNetChangeListener(this);
                // 注册广播
                registerReceiver(netBroadcastReceiver, filter);
            }

            // A layout id of 0 or less gives no error view, and every swap to it is skipped.
            if (MyApplication.getNetErrorLayout() > 0) {
                mNetConnectErrorView = LayoutInflater.from(this).inflate(MyApplication.getNetErrorLayout(), null);
                mNetConnectErrorView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (NetUtil.isNetConnect(currentNetStatus)) {
                            //有网络
                            setContentView(mNetConnectView);
                            onNetConnected();
                        } else {
                            //没有网络
                            setContentView(mNetConnectErrorView);
                        }
                    }
                });
            }
        }

        // This runs before setContentView, so an override cannot find content views by id at this
        // point.
        if (getLoadingTargetView() != null) {
            mVaryViewHelperController = new VaryViewHelperController(context, getLoadingTargetView());
        }

        int resLayoutId = getLayoutId();
        // With a layout id of 0 or less there is no content, bindEvent is not called and unbinder
        // stays null, but initData still runs.
        if (resLayoutId > 0) {
            mNetConnectView = LayoutInflater.from(this).inflate(resLayoutId, null);
            setContentView(mNetConnectView);
            toolbar = mNetConnectView.findViewById(R.id.toolbar);
            title = mNetConnectView.findViewById(R.id.title);
            // Binding comes after setContentView because it resolves views from the activity's
            // content.
            unbinder = KnifeKit.bind(this);

            //绑定事件
            bindEvent();
        }

        //初始化数据
        initData(savedInstanceState);

        // Reached only when the early finish above did not return.
        ActivityController.addActivity(this);
    }

    /**
     * 为false，则无网络不敢自动切换到当前。
     */
    protected boolean useCheckNetStatus() {
        return true;
    }

    //src相关的空视图。一般是setContentview的视图。
    protected View getLoadingTargetView() {
        return null;
    }

    protected P getP() {
        // Creates the presenter on first use and reattaches this view whenever it has none. If
        // newP returns null, each call tries again.
        if (p == null) {
            p = newP();
        }
        if (p != null && !p.hasV()) {
            p.attachV(this);
        }
        return p;
    }

    protected P newP() {
        // Returns null by default, so getP returns null and onDestroy skips the detach.
        return null;
    }

    //获取当前根View
    public View getRoot() {
        // Returns the content layout, not the error view; it is null when getLayoutId gave 0 or
        // less.
        return mNetConnectView;
    }

    //绑定事件。
    protected void bindEvent() {

    }

    //显示错误视图
    public void showError(View.OnClickListener onClickListener) {
        if (null != mVaryViewHelperController) {
            mVaryViewHelperController.showError(onClickListener);
        }
    }

    /**
     * @param emptyTip        空视图提示
     * @param onClickListener 按钮的回调
     */
    public void showEmpty(String emptyTip, View.OnClickListener onClickListener) {
        if (null != mVaryViewHelperController) {
            mVaryViewHelperController.showEmpty(emptyTip, onClickListener);
        }
    }

    /**
     * 设置应用Title
     */
    public void setAppTitle(int resId) {
        // Requires R.id.title in the layout; otherwise title is null and this throws.
        title.setText(resId);
    }

    public void setAppTitle(String resId) {
        title.setText(resId);
    }

    public void setBackBtn(int resId) {
        // The toolbar methods require R.id.toolbar in the layout.
        toolbar.setNavigationIcon(resId);
    }

    public void setBackBtnAction(View.OnClickListener onClickListener) {
        toolbar.setNavigationOnClickListener(onClickListener);
    }

    public void setMenu(int resId) {
        toolbar.inflateMenu(resId);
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

    protected boolean isFullScreen() {
        return false;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // onStart runs each time the activity becomes visible, so the isRegistered check keeps
        // EventBus from registering twice.
        if (useEventBus()) {
            //注册到事件主线
            BusProvider.getBus().register(this);
            if (!EventBus.getDefault().isRegistered(this))
                EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (useEventBus()) {
            //取消注册事件主线
            BusProvider.getBus().unregister(this);
            EventBus.getDefault().unregister(this);
        }

        // The receiver exists only on API 24 and above and only when setup was not cut short.
        if (useCheckNetStatus() && netBroadcastReceiver != null)
            unregisterReceiver(netBroadcastReceiver);

        // If no presenter existed, getP creates and attaches one only to detach it.
        if (getP() != null) {
            getP().detachV();
        }
        p = null;

        if (unbinder != null)
            KnifeKit.unbind(unbinder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // 检测网络状态
        if (useCheckNetStatus() && (context != null)) {
            // Runs on every resume and re-sets the content view to match the current connectivity.
            if (NetUtil.isNetConnect(NetUtil.getNetWorkState(context))) {
                //有网络
                if (mNetConnectView != null) setContentView(mNetConnectView);
            } else {
                if (mNetConnectErrorView != null) setContentView(mNetConnectErrorView);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return this.bindToLifecycle();
    }

    @Override
    public Activity getContext() {
        return activity;
    }

    /**
     * 监听系统网络链接情况
     */
    protected void onNetConnected() {

    }
}
