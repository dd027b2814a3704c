/*
 * Reply envelope for the version check. data names the latest version, its description, the
 * package file address and a status that decides how the app reacts. Accessors store and return
 * fields unchanged.
 */
package com.cysator.riverchief.framework.bean;

public class VersionBean {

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

        /**
         * currentVersion is plain text, and the bean does no comparison with the installed
         * version.
         */
        private String currentVersion;
        private String description;
        private String packageFileUrl;
        /**
         * 2 forces the update, 1 offers it, any other value lets the app go on.
         */
        private Integer status;

        public String getCurrentVersion() {
            return currentVersion;
        }

        public String getDescription() {
            return description;
        }

        public String getPackageFileUrl() {
            return packageFileUrl;
        }

        /**
         * Because status is boxed, this returns null when the reply has no status. A null falls
         * under "any other value" in the rule above.
         */
        public Integer getStatus() {
            return status;
        }

        public void setCurrentVersion(String currentVersion) {
            this.currentVersion = currentVersion;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setPackageFileUrl(String packageFileUrl) {
            this.packageFileUrl = packageFileUrl;
        }

        public void setStatus(Integer status) {
            this.status = status;
        }
    }
}
