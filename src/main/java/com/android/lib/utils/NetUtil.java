/*
 * Reduces the active network to one of three Constants.Network codes. isNetConnect treats anything
 * other than NETWORK_NONE as connected.
 */
package com.android.lib.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.android.lib.Constants;

/**
 * 网络状态：Constants.Network.NETWORK_NONE/WIFI/MOBILE
 */
public class NetUtil {

    public static int getNetWorkState(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return Constants.Network.NETWORK_NONE;
        }
        // Only TYPE_MOBILE maps to mobile; every other connected type, including ethernet or VPN,
        // is reported as wifi.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? Constants.Network.NETWORK_MOBILE : Constants.Network.NETWORK_WIFI;
    }

    public static boolean isNetConnect(int netStatus) {
        return netStatus != Constants.Network.NETWORK_NONE;
    }
}
