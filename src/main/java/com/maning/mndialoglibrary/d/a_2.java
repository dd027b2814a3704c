package com.maning.mndialoglibrary.d;

/**
 * @desc Dialog关闭的回调接口
 */
public interface a_2 {
    //被关闭的回调
    void onDismiss();
}
