/*
 * Callbacks the login presenters use to signal the end of the info chain or a login failure.
 */
package com.galrenex.system.pms.ui.login;

import com.cysator.riverchief.framework.base.BusView;

public interface LoginView2 extends BusView {
    /**
     * 租户信息或用户信息加载结束时
     */
    void onUserInfoLoaded(boolean tenantInfo);

    void showLoginError(String msg);
}
