/*
 * Holds a share-link reply whose data gives a link URL, a password and an exit time, all strings
 * returned exactly as set.
 */
package com.cysator.riverchief.framework.bean;

public class OCShareLinkBean {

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
         * Kept as the string that was set; nothing here parses it or compares it with the clock.
         */
        private String exitTime;
        /**
         * Stored as received; the bean neither changes nor checks it.
         */
        private String password;
        /**
         * Already carries a query, so the caller appends its language with "&".
         */
        private String url;

        public String getExitTime() {
            return exitTime;
        }

        public String getPassword() {
            return password;
        }

        public String getUrl() {
            return url;
        }

        public void setExitTime(String exitTime) {
            this.exitTime = exitTime;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
