/*
 * Callbacks the version check uses to report an update or a failure, or to move on.
 */
package com.galrenex.system.pms.ui.welcome;

import com.galrenex.system.pms.ui.login.LoginView2;

public interface WelcomeView extends LoginView2 {

    void onVersionChecked(boolean isForceUpdate, String versionCode, String downloadUrl, String updateMessage);

    void proceedToNext();

    void onVersionCheckFailed(String errorMsg);

}
