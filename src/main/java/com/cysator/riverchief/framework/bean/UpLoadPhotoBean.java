/*
 * Reply envelope for a single upload. code and msg report the outcome, and data holds one DataBean
 * with the stored file's name and address. This DataBean has the same two fields as the batch
 * reply's, but it is a separate nested class, so one cannot be assigned to the other.
 */
package com.cysator.riverchief.framework.bean;

public class UpLoadPhotoBean {

    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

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
