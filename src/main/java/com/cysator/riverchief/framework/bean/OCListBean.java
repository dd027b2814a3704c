/*
 * Models one page of OCs: code and msg around data holding current, pages, total and the records
 * on this page. Each record has an id and a name from the server, plus a selection mark kept only
 * on the client. That mark starts false on each newly built record, so records built from a fresh
 * reply carry no earlier picks.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of OCs. The paging values are boxed and read null when absent.
 */
public class OCListBean {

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

    /**
     * total counts records across all pages, while records holds only this page's rows, so
     * records.size() can be smaller than total.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
        private List<RecordsBean> records;
        private Integer total;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public Integer getTotal() {
            return total;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RecordsBean {

            private String id;
            /**
             * Kept on the client only: whether the row is picked for comparing. Exposed as
             * isSelected and setSelected, so the property is selected. Starts false.
             */
            private boolean isSelected;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            /**
             * Reads the primitive field, so it never returns null and reads false until
             * setSelected(true) is called.
             */
            public boolean isSelected() {
                return isSelected;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSelected(boolean selected) {
                this.isSelected = selected;
            }
        }
    }
}
