/*
 * Turns connectivity-change broadcasts into listener callbacks. onReceive filters for the
 * connectivity action, reads a numeric network type from NetworkUtils, logs it and passes it to
 * dispatchNetworkState, which calls one method on every registered listener.
 */
package com.cysator.riverchief.framework.util.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 判断网络状态 <br>
 */
public class NetworkChangeReceiver extends BroadcastReceiver {

    /**
     * Listeners are notified in list order; with an empty list a broadcast is only logged.
     */
    private final List<NetworkStateListener> listeners = new ArrayList<>();

    /**
     * Maps the type code to a callback: 2 calls onWifi, 1 calls onMobile, and any other value,
     * such as 0 or -1, calls onNoNetwork.
     */
    private void dispatchNetworkState(int connectivityStatus) {
        if (connectivityStatus == 2) {
            for (NetworkStateListener listener : listeners) {
                listener.onWifi();
            }
        } else if (connectivityStatus == 1) {
            for (NetworkStateListener listener : listeners) {
                listener.onMobile();
            }
        } else {
            for (NetworkStateListener listener : listeners) {
                listener.onNoNetwork();
            }
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Intents with any other action are ignored without logging or dispatch.
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            int connectivityStatus = NetworkUtils.getNetworkType(context);

            Logger.log("NetStateChangeObserver  onReceive  connectivityStatus==" + connectivityStatus);

            dispatchNetworkState(connectivityStatus);
        }
    }


    /**
     * Description: 网络状态监听. <br>
     */
    public interface NetworkStateListener {

        void onMobile();

        void onWifi();

        void onNoNetwork();
    }
}
