/*
 * Extends BusView with the three results UploadPresenter reports: one uploaded photo, a list of
 * uploaded files, or an error message.
 */
package com.cysator.riverchief.framework.base;

import com.cysator.riverchief.framework.bean.UpLoadFilesListBean;
import com.cysator.riverchief.framework.bean.UpLoadPhotoBean;

import java.util.List;

public interface UploadView extends BusView {
    void onUploadError(String message);

    void onPhotoUploaded(UpLoadPhotoBean.DataBean result);

    void onFilesUploaded(List<UpLoadFilesListBean.DataBean> data);

}
