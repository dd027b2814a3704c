/*
 * Relays screen and system-dialog broadcasts to ScreenStateListener callbacks. The callback is
 * chosen by the intent action and, for close-system-dialog intents, also by the reason extra. Each
 * matching event goes to every listener in list order, and unmatched actions do nothing.
 */
package com.cysator.riverchief.framework.util.broadcastReceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 监听屏幕亮灭、解锁以及HomeKey<br>
 */
public class ScreenBroadcastReceiver extends BroadcastReceiver {

    private final List<ScreenStateListener> listeners = new ArrayList<>();

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (action.equals(Intent.ACTION_CLOSE_SYSTEM_DIALOGS)) {
            // The reason extra is what separates a home-key press from other ways the system
            // dialogs close.
            String reason = intent.getStringExtra("reason");
            // A missing reason, or any value other than the two below, notifies no one.
            if (reason != null) {
                // Both "homekey" and "lock" are reported through the same onHomeKeyPressed
                // callback.
                if (reason.equals("homekey") || reason.equals("lock")) {
                    // 表示按了home键,程序到了后台
                    for (ScreenStateListener listener : listeners) {
                        listener.onHomeKeyPressed();
                    }
                }
            }
        } else if (action.equals(Intent.ACTION_SCREEN_OFF)) {
            // 锁屏
            for (ScreenStateListener listener : listeners) {
                listener.onScreenOff();
            }
        } else if (action.equals(Intent.ACTION_SCREEN_ON)) {
            // 亮屏
            for (ScreenStateListener listener : listeners) {
                listener.onScreenOn();
            }
        } else if (action.equals(Intent.ACTION_USER_PRESENT)) {
            // Sent once the user is present after the device wakes, so it follows onScreenOn when
            // the screen is unlocked.
            for (ScreenStateListener listener : listeners) {
                listener.onUserPresent();
            }
        }
    }

    /**
     * Each method is called at most once per received broadcast.
     */
    public interface ScreenStateListener {
        /**
         * 屏幕点亮监听
         */
        void onScreenOn();

        /**
         * 锁屏监听回调
         */
        void onScreenOff();

        /**
         * 解锁后监听回调
         */
        void onUserPresent();

        /**
         * 按Home监听回调
         */
        void onHomeKeyPressed();
    }
}
