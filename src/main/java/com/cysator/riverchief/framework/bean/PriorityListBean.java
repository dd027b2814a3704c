/*
 * Holds a reply listing priority levels: the envelope's data is a list of DataBean, each with an
 * id, a colour, a description, English and display names and a sort key, all held as Strings with
 * no parsing or checks.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PriorityListBean {

    /**
     * Wrapper types, so code and success read null when never set.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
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

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        private String id;
        /**
         * Held as plain text; nothing here checks its format.
         */
        private String priorityColor;
        private String priorityDesc;
        private String priorityEnName;
        private String priorityName;
        /**
         * Sort key held as text: comparing two keys as strings puts "10" before "9", so numeric
         * order needs Integer.parseInt first, which throws NumberFormatException on null or
         * non-numeric text.
         */
        private String prioritySort;

        public String getId() {
            return id;
        }

        public String getPriorityColor() {
            return priorityColor;
        }

        public String getPriorityDesc() {
            return priorityDesc;
        }

        public String getPriorityEnName() {
            return priorityEnName;
        }

        public String getPriorityName() {
            return priorityName;
        }

        public String getPrioritySort() {
            return prioritySort;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPriorityColor(String priorityColor) {
            this.priorityColor = priorityColor;
        }

        public void setPriorityDesc(String priorityDesc) {
            this.priorityDesc = priorityDesc;
        }

        public void setPriorityEnName(String priorityEnName) {
            this.priorityEnName = priorityEnName;
        }

        public void setPriorityName(String priorityName) {
            this.priorityName = priorityName;
        }

        public void setPrioritySort(String prioritySort) {
            this.prioritySort = prioritySort;
        }
    }
}
