// Stand-in for the Umeng analytics SDK (not served by any registry here), written from the app's callers.
// An analytics service: this stand-in does nothing but let the code run; nothing is collected or sent.
package com.umeng.analytics;

public final class MobclickAgent {
    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public enum PageMode { AUTO }
}
