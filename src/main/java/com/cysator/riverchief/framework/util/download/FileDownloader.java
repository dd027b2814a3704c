/*
 * Downloads a file from a URL to a local path and reports through a DownloadListener. The
 * constructor builds one Retrofit client whose OkHttp chain wraps every response body in a
 * progress-counting body. download sends an authorized streaming request on the io scheduler,
 * copies the body to disk on the computation scheduler and signals onFinish on the main thread.
 * Because the copy is what reads the body, progress callbacks arrive on the computation thread
 * while it runs, and onStart runs on the caller's thread before the request is made.
 */
package com.cysator.riverchief.framework.util.download;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import com.cysator.riverchief.framework.util.ApiUrls;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.dimen.ActivityStack;
import com.cysator.riverchief.framework.util.dimen.AppConfig;

public class FileDownloader {

    private final Retrofit retrofit;
    private final DownloadListener callback;
    private Subscriber<Object> subscriber;

    public FileDownloader(String baseUrl, DownloadListener callback) {
        this.callback = callback;
        ProgressInterceptor interceptor = new ProgressInterceptor(callback);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // The progress interceptor is added first, so it wraps the body returned after the later
        // SERVER_SETTING interceptor and the network call.
        builder.addInterceptor(interceptor);
        builder.addInterceptor(ApiUrls.SERVER_SETTING);

        // OkHttp retries failed connections, and connecting gives up after 15 seconds.
        builder.retryOnConnectionFailure(true);
        builder.connectTimeout(15, TimeUnit.SECONDS);

        OkHttpClient client = builder.build();
        Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(baseUrl);
        retrofitBuilder.client(client);

        retrofitBuilder.addCallAdapterFactory(RxJavaCallAdapterFactory.create());
        retrofit = retrofitBuilder.build();
    }

    private void writeToFile(final InputStream in, String path) {

        File file = new File(path);
        // An existing file is deleted and then recreated by FileOutputStream, so the download
        // replaces it rather than appending to it.
        if (file.exists()) {
            Logger.log("writeFile", "delete==" + file.delete());
        } else {
            File file1 = file.getParentFile();
            if (null != file1) {
                try {
                    ActivityStack.prepareDirectory(file1);
                } catch (Exception e) {
                    Logger.log("writeFile", "Exception==" + e.getMessage());
                }
                Logger.log("writeFile", "mkdirs==" + file1.mkdirs());
            }

            // A createNewFile failure is reported but does not stop the method; the
            // FileOutputStream below still tries to open the path.
            try {
                Logger.log("writeFile", "createNewFile==" + file.createNewFile());
            } catch (Exception e) {
                callback.onError(e.getMessage());
            }
        }


        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Copies in 1 KB chunks; each read pulls through the progress wrapper, which is what
            // fires onProgress.
            byte buf[] = new byte[1024];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            in.close();
            out.close();
        } catch (FileNotFoundException e) {
            callback.onError("FileNotFoundException");
        } catch (IOException e) {
            callback.onError("IOException");
        } finally {
            // The finally block closes both streams again so they are released even when the copy
            // throws midway.
            try {
                in.close();
            } catch (IOException e) {
                Logger.log("writeFile", "close in==" + e.getMessage());
            }
            if (null != out) {
                try {
                    out.close();
                } catch (IOException e) {
                    Logger.log("writeFile", "close out==" + e.getMessage());
                }
            }
        }

    }

    public void download(String url, final String path) {
        // The subscriber is built again once a previous download has unsubscribed it.
        if (null == subscriber || subscriber.isUnsubscribed()) {

            subscriber = new Subscriber<Object>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // Network and mapping errors arrive here on the main thread; failures inside
                    // writeToFile are caught there and reported through callback.onError on the
                    // computation thread, and the stream still reaches onNext.
                    callback.onError(e.getMessage());
                }

                @Override
                public void onNext(Object responseBody) {
                    // Runs only after the body has been written, because doOnNext finishes before
                    // the item moves to the main thread.
                    callback.onFinish();
                }
            };
        }

        callback.onStart();

        // The Authorization header is the configured prefix followed by the token.
        retrofit.create(DownloadApi.class)
                .downloadFile(ActivityStack.formatUrl(url),
                        AppConfig.getInstance().getAuthPrefix() + AppConfig.getInstance().getAuthToken())
                .subscribeOn(Schedulers.io())
                .unsubscribeOn(Schedulers.io())
                .map(new Func1<ResponseBody, InputStream>() {
                    @Override
                    public InputStream call(ResponseBody responseBody) {
                        return responseBody.byteStream();
                    }
                })
                .observeOn(Schedulers.computation())
                .doOnNext(new Action1<InputStream>() {
                    @Override
                    public void call(InputStream inputStream) {
                        writeToFile(inputStream, path);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);

    }


}
