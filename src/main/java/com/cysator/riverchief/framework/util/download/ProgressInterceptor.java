/*
 * OkHttp interceptor that lets the request proceed unchanged and swaps the response body for a
 * ProgressResponseBody, so reading the body reports download progress to the listener.
 */
package com.cysator.riverchief.framework.util.download;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public class ProgressInterceptor implements Interceptor {
    private DownloadListener listener;

    ProgressInterceptor(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        Response.Builder builder = response.newBuilder();
        builder.body(new ProgressResponseBody(response.body(), response.headers(), listener));
        return builder.build();
    }
}
