package com.cysator.riverchief.framework.base;

import com.cysator.riverchief.framework.api.ApiService;
import com.cysator.riverchief.framework.bean.CommonBean;
import com.cysator.riverchief.framework.bean.LoginBean;
import com.cysator.riverchief.framework.bean.UserInforBean;
import com.cysator.riverchief.framework.bean.VersionBean;
import com.cysator.riverchief.framework.http.HttpCallback;
import com.cysator.riverchief.framework.http.HttpError;
import com.cysator.riverchief.framework.util.dimen.AppConfig;
import com.cysator.riverchief.framework.util.upload.FileUploader;
import com.cysator.riverchief.framework.util.upload.UploadCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.functions.Func1;

/**
 * Builds endpoint URLs from basePath and sends requests through the given ApiService and
 * FileUploader.
 */
public class ApiRepository extends ApiRepository2 {

    public ApiRepository(ApiService service) {
        this.service = service;
        // Called for its effect only; the returned instance is not kept.
        AppConfig.getInstance();
    }

    /**
     * Null values are sent as empty parts. Example: {"a": null} sends part "a" with an empty body.
     * Keys are not kept in order. A null map throws.
     */
    public static Map<String, RequestBody> toMultipartParts(Map<String, String> parts) {
        Map<String, RequestBody> multipartParts = new HashMap<>();
        for (String key : parts.keySet()) {
            multipartParts.put(key,
                    RequestBody.create(MediaType.parse("multipart/form-data"),
                            parts.get(key) == null ? "" : parts.get(key)));
        }
        return multipartParts;
    }

    public Observable<CommonBean> getPublicKey() {
        // The token stream only triggers the request and the token itself is not sent. If getToken
        // emits nothing, no request is made.
        final String url = "https://server.example" + basePath + "/uaa/public-key";

        return getToken()
                .flatMap(new Func1<String, Observable<CommonBean>>() {
                    @Override
                    public Observable<CommonBean> call(String token) {
                        return service.getCommon(getLanguage(), url);
                    }
                });
    }

    public Observable<UserInforBean> getUserInfo() {
        return getToken()
                .flatMap(new Func1<String, Observable<UserInforBean>>() {
                    @Override
                    public Observable<UserInforBean> call(String token) {
                        String url = "https://server.example" + basePath + "/org/app/employee/my_info";
                        return service.getUserInfor(url, token);
                    }
                });
    }

    public Observable<VersionBean> getAppVersion() {
        return getToken()
                .flatMap(new Func1<String, Observable<VersionBean>>() {
                    @Override
                    public Observable<VersionBean> call(String token) {
                        String url = "https://server.example" + basePath + "/upm/app/version";
                        // Unlike getUserInfo, this request carries no token.
                        return service.getVersion(url);
                    }
                });
    }

    public Observable<LoginBean> login(final Map<String, String> parts) {
        return getToken()
                .flatMap(new Func1<String, Observable<LoginBean>>() {
                    @Override
                    public Observable<LoginBean> call(String token) {

                        String url = "https://server.example" + basePath + "/uaa/oauth/token";
                        // Parts are converted inside flatMap, so changes to the map before
                        // subscription are still sent.
                        return service.login(getLanguage(), url, toMultipartParts(parts));
                    }
                });

    }

    public void uploadImage(String path, HttpCallback<String> callback) {
        // Token type and access token are joined with no separator, so the type must include its
        // own trailing space. Example: "Bearer " + "abc" gives "Bearer abc".
        String token = AppConfig.getInstance().getTokenType() + AppConfig.getInstance().getAccessToken();
        String url = "https://server.example" + basePath + "/common/file/uploadR";
        FileUploader.getInstance().uploadFile(path, "file",
                token,
                url, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        // Failure text is wrapped in an HttpError, so callers see one error type
                        // for both upload paths.
                        callback.onError(new HttpError(errorMessage));
                    }
                });
    }

    public void uploadFileList(List<String> urlList, HttpCallback<String> callback) {
        String token = AppConfig.getInstance().getTokenType() + AppConfig.getInstance().getAccessToken();
        String url = "https://server.example" + basePath + "/zuul/common/file/batch_upload";

        FileUploader.getInstance().uploadFiles(
                urlList,
                token,
                url, new UploadCallback() {
                    @Override
                    public void onSuccess(String response) {
                        callback.onSuccess(response);
                    }

                    @Override
                    public void onFailure(String errorMessage) {
                        callback.onError(new HttpError(errorMessage));
                    }
                });
    }

}
