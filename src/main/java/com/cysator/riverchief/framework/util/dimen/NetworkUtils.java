/*
 * Reports connectivity from the active network through the older NetworkInfo API, collapsing it to
 * three codes. isNetworkAvailable is just a non-zero check on getNetworkType.
 */
package com.cysator.riverchief.framework.util.dimen;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * 网络状态
 */
public class NetworkUtils {

    private static final int NETWORK_NONE = 0;
    private static final int NETWORK_MOBILE = 1;
    private static final int NETWORK_WIFI = 2;

    private NetworkUtils() {
    }

    /**
     * 0 无网络，1 移动网络（及其他已连接的网络），2 WiFi
     */
    public static int getNetworkType(Context context) {
        NetworkInfo info = activeNetwork(context);
        // No context, no manager or no active network all give 0, as does a network that exists
        // but is not connected.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Example: a connected Ethernet network is not TYPE_WIFI, so it reports 1.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }

    public static boolean isNetworkAvailable(Context context) {
        return getNetworkType(context) != NETWORK_NONE;
    }

    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        return manager == null ? null : manager.getActiveNetworkInfo();
    }
}
