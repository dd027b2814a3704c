/*
 * Holds a reply whose data is a list of entries, each an id paired with a code string. The outer
 * code, data and msg are plain fields that are set and read through their accessors, with no
 * checks or defaults.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CommonInterfaceBean {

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
     * Each entry's code is a String, unlike the reply's own code, which is a boxed Integer that
     * stays null if never set.
     */
    public static class DataBean {

        private String code;
        private String id;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
