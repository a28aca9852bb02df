/*
 * Handles connectivity-change broadcasts by asking NetUtil for the current state and passing that
 * code to the registered listener. Other actions are ignored, as is any broadcast when no listener
 * is set.
 */
package com.android.lib.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

/**
 * 网络变化广播，回调当前网络状态
 */
public class NetBroadcastReceiver extends BroadcastReceiver {
    private NetChangeListener listener;

    public void setNetChangeListener(NetChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) && listener != null) {
            listener.onChangeListener(NetUtil.getNetWorkState(context));
        }
    }

    public interface NetChangeListener {
        /**
         * status is one of the Constants.Network codes returned by NetUtil.
         */
        void onChangeListener(int status);
    }
}
