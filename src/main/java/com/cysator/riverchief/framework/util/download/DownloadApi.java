/*
 * Retrofit endpoint that fetches an absolute URL with an Authorization header; @Streaming leaves
 * the body unbuffered so it can be read as it arrives.
 */
package com.cysator.riverchief.framework.util.download;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

import rx.Observable;

public interface DownloadApi {
    @Streaming
    @GET
    Observable<ResponseBody> downloadFile(@Url String url, @Header("Authorization")String authorization);

}
