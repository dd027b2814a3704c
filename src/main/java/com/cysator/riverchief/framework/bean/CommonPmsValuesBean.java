/*
 * Holds a list of attribute value options inside a code, message and success wrapper. Each
 * DataBean stores an id, value strings, a description, a sequence string and a select flag that
 * starts false. A DataBean can be built empty and filled through setters, or built through the
 * four-argument constructor.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CommonPmsValuesBean {

    private Integer code;
    private String msg;
    private Boolean success;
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
        private String attributeValue;
        private String attributeValueDesc;
        private String attributeValueEn;
        private String id;
        /**
         * Defaults to false on the no-argument path; the four-argument constructor overwrites it
         * with whatever is passed, including null.
         */
        private Boolean select = false;
        private String sequence;

        /**
         * Declared explicitly because declaring the four-argument constructor removes Java's
         * implicit no-argument one; any code that creates instances without arguments relies on
         * it.
         */
        public DataBean() {

        }

        public String getAttributeValue() {
            return attributeValue;
        }

        public String getAttributeValueDesc() {
            return attributeValueDesc;
        }

        public String getAttributeValueEn() {
            return attributeValueEn;
        }

        public String getId() {
            return id;
        }

        public Boolean getSelect() {
            return select;
        }

        public String getSequence() {
            return sequence;
        }

        public void setAttributeValue(String attributeValue) {
            this.attributeValue = attributeValue;
        }

        public void setAttributeValueDesc(String attributeValueDesc) {
            this.attributeValueDesc = attributeValueDesc;
        }

        public void setAttributeValueEn(String attributeValueEn) {
            this.attributeValueEn = attributeValueEn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setSelect(Boolean select) {
            this.select = select;
        }

        public void setSequence(String sequence) {
            this.sequence = sequence;
        }

        /**
         * Sets only id, attributeValue, attributeValueEn and select, leaving attributeValueDesc
         * and sequence null; for example new DataBean("1", "a", "b", true) gives getSelect() true
         * and getSequence() null.
         */
        public DataBean(String id, String attributeValue, String attributeValueEn, Boolean select) {
            this.id = id;
            this.attributeValue = attributeValue;
            this.attributeValueEn = attributeValueEn;
            this.select = select;
        }
    }
}
