/*
 * Holds a demand record for editing inside an envelope of code, message and success. The payload
 * nests three levels deep: the outer object wraps one DataBean, which lists item beans, and each
 * item lists pairs of an attribute value and its id. Every class is a plain holder of private
 * fields with matching getters and setters, and none of them checks, converts or derives a value,
 * so whatever a caller sets is read back unchanged. All fields start null, and lists are stored
 * and returned by reference, so a change made through a returned list shows up in the bean.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandEditForBean {

    /**
     * Boxed rather than primitive, so it stays null until set; unboxing it, as in an int
     * comparison, throws NullPointerException when nothing was stored.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Also boxed, so a test like if (bean.getSuccess()) throws NullPointerException when the flag
     * was never set; Boolean.TRUE.equals(bean.getSuccess()) treats a missing flag as false
     * instead.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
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

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Payload of the envelope: the demand's id, code and type, plus its item list, all null until
     * set.
     */
    public static class DataBean {

        private String id;
        private String rawDemandCode;
        private String rawDemandTypeId;
        private String rawDemandTypeName;
        /**
         * Returned by reference, not copied, so adding or removing items through
         * getRawDemandItemAppVoList() changes this bean's list.
         */
        private List<RawDemandItemAppVoListBean> rawDemandItemAppVoList;

        public String getId() {
            return id;
        }

        public String getRawDemandCode() {
            return rawDemandCode;
        }

        public String getRawDemandTypeId() {
            return rawDemandTypeId;
        }

        public String getRawDemandTypeName() {
            return rawDemandTypeName;
        }

        public List<RawDemandItemAppVoListBean> getRawDemandItemAppVoList() {
            return rawDemandItemAppVoList;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRawDemandCode(String rawDemandCode) {
            this.rawDemandCode = rawDemandCode;
        }

        public void setRawDemandTypeId(String rawDemandTypeId) {
            this.rawDemandTypeId = rawDemandTypeId;
        }

        public void setRawDemandTypeName(String rawDemandTypeName) {
            this.rawDemandTypeName = rawDemandTypeName;
        }

        public void setRawDemandItemAppVoList(List<RawDemandItemAppVoListBean> rawDemandItemAppVoList) {
            this.rawDemandItemAppVoList = rawDemandItemAppVoList;
        }

        /**
         * One item of the demand, carrying its own attribute values as a list of id and value
         * pairs.
         */
        public static class RawDemandItemAppVoListBean {

            /**
             * Typed as Object, so it can hold a value of any type and a reader has to check its
             * runtime type before casting; the same holds for type below.
             */
            private Object id;
            private String rawDemandItemId;
            private Object type;
            private List<AttributeValueInfosBean> attributeValueInfos;

            public Object getId() {
                return id;
            }

            public String getRawDemandItemId() {
                return rawDemandItemId;
            }

            public Object getType() {
                return type;
            }

            public List<AttributeValueInfosBean> getAttributeValueInfos() {
                return attributeValueInfos;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setRawDemandItemId(String rawDemandItemId) {
                this.rawDemandItemId = rawDemandItemId;
            }

            public void setType(Object type) {
                this.type = type;
            }

            public void setAttributeValueInfos(List<AttributeValueInfosBean> attributeValueInfos) {
                this.attributeValueInfos = attributeValueInfos;
            }

            /**
             * Pairs a value with its id; both strings are stored as given, and nothing checks that
             * they belong together.
             */
            public static class AttributeValueInfosBean {

                private String attributeValue;
                private String attributeValueId;

                public String getAttributeValue() {
                    return attributeValue;
                }

                public String getAttributeValueId() {
                    return attributeValueId;
                }

                public void setAttributeValue(String attributeValue) {
                    this.attributeValue = attributeValue;
                }

                public void setAttributeValueId(String attributeValueId) {
                    this.attributeValueId = attributeValueId;
                }
            }
        }
    }
}
