/*
 * Holds a list result whose data is a list of groups, each with its own code, id, a selection flag
 * and a list of product entries. The classes only store and return what their setters were given,
 * with no validation.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class PruductListBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Here data is a list directly, with no paging counters around it.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The only field given a starting value, so a fresh group reads false instead of null.
         * setSelect(null) can still make it null, after which unboxing it throws
         * NullPointerException.
         */
        private Boolean select = false;
        private String code;
        private String id;
        private List<ProductInfosBean> productInfos;

        public String getCode() {
            return code;
        }

        public String getId() {
            return id;
        }

        /**
         * Returns the stored list, not a copy, so changes through it alter this group.
         */
        public List<ProductInfosBean> getProductInfos() {
            return productInfos;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setProductInfos(List<ProductInfosBean> productInfos) {
            this.productInfos = productInfos;
        }

        public Boolean getSelect() {
            return select;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

        public static class ProductInfosBean {

            private String code;
            /**
             * Typed as Object, so its runtime type depends on what was set and must be checked
             * before casting.
             */
            private Object formId;
            private String id;
            private String productLineId;

            public String getCode() {
                return code;
            }

            public Object getFormId() {
                return formId;
            }

            public String getId() {
                return id;
            }

            public String getProductLineId() {
                return productLineId;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setFormId(Object formId) {
                this.formId = formId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setProductLineId(String productLineId) {
                this.productLineId = productLineId;
            }
        }
    }
}
