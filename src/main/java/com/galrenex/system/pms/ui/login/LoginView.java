package com.galrenex.system.pms.ui.login;

import com.cysator.riverchief.framework.bean.UpmResourceTreeListBean;

import java.util.List;

/**
 * 登录后加载资源（权限）树的界面
 */
public interface LoginView extends LoginView2 {
    void showError(String msg);

    void showEmptyResourceTree();

    void showResourceTree(List<UpmResourceTreeListBean.DataBean> resourceTree);

    default void onLoginSuccess() {
    }
}
