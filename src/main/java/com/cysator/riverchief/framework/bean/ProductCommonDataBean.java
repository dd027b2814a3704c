/*
 * Holds a list reply of products, each an id and a code string, stored and returned unchanged.
 */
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
     * One product: its id and its name (code), as the product picker lists them.
     */
    public static class DataBean {
        private String id;
        /**
         * Shares its name with the reply's code field, but it is a String and belongs to one
         * product, not to the reply's status.
         */
        private String code;

        public String getId() {
            return id;
        }

        public String getCode() {
            return code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setCode(String code) {
            this.code = code;
        }
    }
}
