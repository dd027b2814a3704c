/*
 * Reply envelope for a batch upload. code and msg report the outcome, and data is a list of
 * DataBean, each pairing a file name with the address it was stored at. Every accessor stores or
 * returns its field unchanged, so data is null when the reply has no list.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Reply of the batch upload: one item per file, in the order sent.
 */
public class UpLoadFilesListBean {

    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    /**
     * One uploaded file. Either field stays null if the reply leaves it out.
     */
    public static class DataBean {

        private String fileName;
        private String fileUrl;

        public String getFileName() {
            return fileName;
        }

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }
    }
}
