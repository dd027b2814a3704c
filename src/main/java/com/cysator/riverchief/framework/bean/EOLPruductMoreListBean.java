/*
 * Holds a list reply whose entries each pair a model title with its content and an ordering-code
 * title with its content: four strings stored and returned as they arrive.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class EOLPruductMoreListBean {

    /**
     * Boxed, so a reply without a code leaves it null; check for null or compare with equals
     * before unboxing.
     */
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
     * Titles and contents are separate fields, so a row can take its labels from the reply rather
     * than from fixed text; any of the four stays null when never set.
     */
    public static class DataBean {

        private String modelContext;
        private String modelTitle;
        private String orderingCodeContext;
        private String orderingCodeTitle;

        public String getModelContext() {
            return modelContext;
        }

        public String getModelTitle() {
            return modelTitle;
        }

        public String getOrderingCodeContext() {
            return orderingCodeContext;
        }

        public String getOrderingCodeTitle() {
            return orderingCodeTitle;
        }

        public void setModelContext(String modelContext) {
            this.modelContext = modelContext;
        }

        public void setModelTitle(String modelTitle) {
            this.modelTitle = modelTitle;
        }

        public void setOrderingCodeContext(String orderingCodeContext) {
            this.orderingCodeContext = orderingCodeContext;
        }

        public void setOrderingCodeTitle(String orderingCodeTitle) {
            this.orderingCodeTitle = orderingCodeTitle;
        }
    }
}
