/*
 * Receives upload results: the raw response JSON, or a failure message.
 */
package com.cysator.riverchief.framework.util.upload;

public interface UploadCallback {

    /**
     * 成功
     */
    public void onSuccess(String json);

    /**
     * 失败
     */
    public void onFailure(String json);
}
