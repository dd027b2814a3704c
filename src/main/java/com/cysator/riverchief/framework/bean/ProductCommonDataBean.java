package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ProductCommonDataBean {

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
     * No caller reads a member of an item yet; they only pass the list on.
     */
    public static class DataBean {
    }
}
