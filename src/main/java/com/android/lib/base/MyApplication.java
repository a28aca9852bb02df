/*
 * Sets up the crash handler and the preferences helper when the process starts, and holds
 * process-wide static settings: debug flags and layout resource ids for network-error and
 * empty-data screens. The layout ids stay 0 until a setter runs, and BaseRecyclerAdapter inflates
 * getEmptyLayout() when its list is empty, so setEmptyLayout must be called before such an adapter
 * creates a view.
 */
package com.android.lib.base;

import android.app.Application;

import com.android.lib.utils.CrashHandler;
import com.android.lib.utils.cache.SPUtil;

public class MyApplication extends Application {
    public static boolean isDebug = true;
    public static boolean isOnlineHttp = false;

    /**
     * Static, so one value serves every screen in the process.
     */
    private static int mNetErrorLayout;

    private static int mNetRefreshResId;

    private static int mEmptyLayout;

    @Override
    public void onCreate() {
        super.onCreate();
        // 初始化崩溃日志捕捉类
        CrashHandler.getInstance().init(this);
        // 初始化SharedPreferences类
        SPUtil.init(this);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
    }

    /**
     * 设置网络错误布局及刷新控件
     */
    public static void setNetErrorLayout(int layoutResId, int netResId) {
        mNetErrorLayout = layoutResId;
        mNetRefreshResId = netResId;
    }

    /**
     * 设置网络错误布局
     */
    public static void setNetErrorLayout(int layoutResId) {
        // Leaves the refresh id at whatever an earlier two-argument call set, or 0.
        mNetErrorLayout = layoutResId;
    }

    /**
     * 获取网络错误布局
     */
    public static int getNetErrorLayout() {
        return mNetErrorLayout;
    }

    public static int getNetRefreshResId(){
        return mNetRefreshResId;
    }


    /**
     * 设置空数据布局
     */
    public static void setEmptyLayout(int layoutResId) {
        mEmptyLayout = layoutResId;
    }

    /**
     * 获取空数据布局
     */
    public static int getEmptyLayout() {
        return mEmptyLayout;
    }
}
