// Stand-in for the Umeng analytics SDK (not served by any registry here), written from the app's callers.
// An analytics service: this stand-in does nothing but let the code run; nothing is collected or sent.
package com.umeng.commonsdk;

import android.content.Context;

public final class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
