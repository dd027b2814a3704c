/*
 * Adds file uploads to BasePresenter. uploadFile and uploadFiles pass paths to the repository
 * upload methods, parse the JSON reply with Gson, and report the data or an error message to the
 * attached UploadView. Nothing is sent unless a view is attached at call time, and results that
 * arrive after detachView are dropped.
 */
package com.cysator.riverchief.framework.base;

import com.cysator.riverchief.framework.bean.UpLoadFilesListBean;
import com.cysator.riverchief.framework.bean.UpLoadPhotoBean;
import com.cysator.riverchief.framework.http.HttpCallback;
import com.cysator.riverchief.framework.http.HttpError;
import com.cysator.riverchief.framework.util.Logger;
import com.cysator.riverchief.framework.util.RxBus;
import com.google.gson.Gson;

import java.util.List;

public class UploadPresenter<T extends UploadView> extends BasePresenter<T> {

    public UploadPresenter(ApiRepository repository, RxBus bus) {
        super(repository, bus);
    }

    public void uploadFiles(List<String> filenames) {
        if (!isViewAttached()) {
            return;
        }
        repository.uploadFileList(filenames, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                // The reply is parsed before the view check. A code of 0 means success, and any
                // other code sends the server's msg to onUploadError.
                UpLoadFilesListBean upLoadFilesListBean = new Gson().fromJson(result, UpLoadFilesListBean.class);
                int code = upLoadFilesListBean.getCode();
                if (getView() != null) {
                    Logger.log("upLoadFiles  onSuccess== " + result);

                    if (code == 0) {
                        List<UpLoadFilesListBean.DataBean> data = upLoadFilesListBean.getData();
                        getView().onFilesUploaded(data);
                    } else {
                        getView().onUploadError(upLoadFilesListBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(HttpError error) {
                if (getView() != null) {
                    Logger.log("upLoadFiles  onError== " + error.getMessage());

                    // Transport failures and non-zero codes both end in onUploadError, so the view
                    // gets the same callback for either.
                    getView().onUploadError(error.getMessage());
                }
            }
        });

    }


    public void uploadFile(String filename) {
        if (!isViewAttached()) {
            return;
        }
        repository.uploadImage(filename, new HttpCallback<String>() {
            @Override
            public void onSuccess(String result) {
                UpLoadPhotoBean upLoadPhotoBean = new Gson().fromJson(result, UpLoadPhotoBean.class);
                int code = upLoadPhotoBean.getCode();
                if (getView() != null) {
                    Logger.log("upLoaderFile  onSuccess== " + result);

                    if (code == 0) {

                        // A single upload yields one DataBean, whereas the batch path yields a
                        // list.
                        getView().onPhotoUploaded(upLoadPhotoBean.getData());
                    } else {
                        getView().onUploadError(upLoadPhotoBean.getMsg());
                    }
                }
            }

            @Override
            public void onError(HttpError error) {
                if (getView() != null) {
                    Logger.log("upLoaderFile  onError== " + error.getMessage());

                    getView().onUploadError(error.getMessage());
                }
            }
        });
    }


}
