/*
 * Callbacks for a download's start, percent progress, completion and failure message.
 */
package com.cysator.riverchief.framework.util.download;

public interface DownloadListener {
    void onStart();

    void onProgress(int progress);

    void onFinish();

    void onError(String error);


}
