/*
 * Holds one page of demand records. An envelope of code, message and success wraps a DataBean with
 * paging counters (current, pages, size, total) and a list of RecordsBean rows. Each row carries
 * the demand's code, name, description, type, status strings and product fields. It also has
 * nested holders for its creator, its priority and its product manager, plus an empty attribute
 * holder. All classes are plain holders: each setter stores its argument and each getter returns
 * it, with no conversion, defaulting or validation. Every field, list and nested object is
 * therefore null until set, and readers must check for null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandListBean {

    /**
     * Boxed, so null until set; comparing it with == to an int unboxes it and throws
     * NullPointerException when it is unset.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * May be null, so test it with Boolean.TRUE.equals rather than by unboxing.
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
     * Paging data and the page's rows. The four counters are stored independently: nothing derives
     * pages from total and size, or checks current against pages, so any such relation has to be
     * worked out by the caller from the raw values.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
        private Integer size;
        private Integer total;
        /**
         * Returned by reference and null when never set; adding to the list returned by
         * getRecords() changes this bean's own list.
         */
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One demand row. Its scalar fields are strings or boxed types, and each of the four
         * nested holders is a separate object that may be null on its own, whatever the rest of
         * the row holds.
         */
        public static class RecordsBean {

            private AttributeIdToInfoBean attributeIdToInfo;
            private CreateByInfoBean createByInfo;
            private String createTime;
            private String id;
            /**
             * Boxed flag whose accessors are getEnshrine and setEnshrine, so its property name
             * drops the field's is prefix; it may be null, and unboxing an unset value throws
             * NullPointerException.
             */
            private Boolean isEnshrine;
            private PriorityInfoVoBean priorityInfoVo;
            private String productLineId;
            private String productLineName;
            private ProductManagerInfoBean productManagerInfo;
            private String productName;
            /**
             * Typed as Object, so it can hold a value of any type; a reader must check its runtime
             * type before casting.
             */
            private Object projectId;
            private String rawDemandCode;
            private String rawDemandDesc;
            private String rawDemandName;
            private String rawDemandOperateType;
            /**
             * Status values are plain strings with no enum behind them in this class, so
             * comparisons must match the text exactly, including case.
             */
            private String rawDemandProcessStatusEnum;
            /**
             * A second status string kept beside the first; the two are set separately, and
             * nothing here keeps them in step.
             */
            private String rawDemandProcessStatusEnumEn;
            private String rawDemandStatusEnum;
            private String rawDemandTypeId;
            private String rawDemandTypeName;

            public AttributeIdToInfoBean getAttributeIdToInfo() {
                return attributeIdToInfo;
            }

            public CreateByInfoBean getCreateByInfo() {
                return createByInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public Boolean getEnshrine() {
                return isEnshrine;
            }

            public PriorityInfoVoBean getPriorityInfoVo() {
                return priorityInfoVo;
            }

            public String getProductLineId() {
                return productLineId;
            }

            public String getProductLineName() {
                return productLineName;
            }

            public ProductManagerInfoBean getProductManagerInfo() {
                return productManagerInfo;
            }

            public String getProductName() {
                return productName;
            }

            public Object getProjectId() {
                return projectId;
            }

            public String getRawDemandCode() {
                return rawDemandCode;
            }

            public String getRawDemandDesc() {
                return rawDemandDesc;
            }

            public String getRawDemandName() {
                return rawDemandName;
            }

            public String getRawDemandOperateType() {
                return rawDemandOperateType;
            }

            public String getRawDemandProcessStatusEnum() {
                return rawDemandProcessStatusEnum;
            }

            public String getRawDemandProcessStatusEnumEn() {
                return rawDemandProcessStatusEnumEn;
            }

            public String getRawDemandStatusEnum() {
                return rawDemandStatusEnum;
            }

            public String getRawDemandTypeId() {
                return rawDemandTypeId;
            }

            public String getRawDemandTypeName() {
                return rawDemandTypeName;
            }

            public void setAttributeIdToInfo(AttributeIdToInfoBean attributeIdToInfo) {
                this.attributeIdToInfo = attributeIdToInfo;
            }

            public void setCreateByInfo(CreateByInfoBean createByInfo) {
                this.createByInfo = createByInfo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setEnshrine(Boolean enshrine) {
                isEnshrine = enshrine;
            }

            public void setPriorityInfoVo(PriorityInfoVoBean priorityInfoVo) {
                this.priorityInfoVo = priorityInfoVo;
            }

            public void setProductLineId(String productLineId) {
                this.productLineId = productLineId;
            }

            public void setProductLineName(String productLineName) {
                this.productLineName = productLineName;
            }

            public void setProductManagerInfo(ProductManagerInfoBean productManagerInfo) {
                this.productManagerInfo = productManagerInfo;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProjectId(Object projectId) {
                this.projectId = projectId;
            }

            public void setRawDemandCode(String rawDemandCode) {
                this.rawDemandCode = rawDemandCode;
            }

            public void setRawDemandDesc(String rawDemandDesc) {
                this.rawDemandDesc = rawDemandDesc;
            }

            public void setRawDemandName(String rawDemandName) {
                this.rawDemandName = rawDemandName;
            }

            public void setRawDemandOperateType(String rawDemandOperateType) {
                this.rawDemandOperateType = rawDemandOperateType;
            }

            public void setRawDemandProcessStatusEnum(String rawDemandProcessStatusEnum) {
                this.rawDemandProcessStatusEnum = rawDemandProcessStatusEnum;
            }

            public void setRawDemandProcessStatusEnumEn(String rawDemandProcessStatusEnumEn) {
                this.rawDemandProcessStatusEnumEn = rawDemandProcessStatusEnumEn;
            }

            public void setRawDemandStatusEnum(String rawDemandStatusEnum) {
                this.rawDemandStatusEnum = rawDemandStatusEnum;
            }

            public void setRawDemandTypeId(String rawDemandTypeId) {
                this.rawDemandTypeId = rawDemandTypeId;
            }

            public void setRawDemandTypeName(String rawDemandTypeName) {
                this.rawDemandTypeName = rawDemandTypeName;
            }

            /**
             * Declares no fields or methods, so an instance carries no data;
             * getAttributeIdToInfo() can only tell whether an object was set.
             */
            public static class AttributeIdToInfoBean {
            }

            /**
             * Creator of the row, held as five strings, all null until set.
             */
            public static class CreateByInfoBean {

                private String gender;
                private String headshot;
                private String id;
                private String name;
                private String staffNo;

                public String getGender() {
                    return gender;
                }

                public String getHeadshot() {
                    return headshot;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setHeadshot(String headshot) {
                    this.headshot = headshot;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }
            }

            /**
             * Priority of the row; the color is kept as a string exactly as set, and nothing in
             * this class parses it.
             */
            public static class PriorityInfoVoBean {

                private String id;
                private String priorityColor;
                private String priorityName;

                public String getId() {
                    return id;
                }

                public String getPriorityColor() {
                    return priorityColor;
                }

                public String getPriorityName() {
                    return priorityName;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setPriorityColor(String priorityColor) {
                    this.priorityColor = priorityColor;
                }

                public void setPriorityName(String priorityName) {
                    this.priorityName = priorityName;
                }
            }

            /**
             * Like CreateByInfoBean, but deleteFlag and headshot are typed as Object. Readers
             * therefore cannot treat this headshot as a String without a type check, unlike the
             * creator's.
             */
            public static class ProductManagerInfoBean {

                /**
                 * Object-typed, so it holds whatever value was set, of any type; check the type
                 * before use.
                 */
                private Object deleteFlag;
                private String gender;
                private Object headshot;
                private String id;
                private String name;
                private String staffNo;

                public Object getDeleteFlag() {
                    return deleteFlag;
                }

                public String getGender() {
                    return gender;
                }

                public Object getHeadshot() {
                    return headshot;
                }

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public void setDeleteFlag(Object deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setHeadshot(Object headshot) {
                    this.headshot = headshot;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }
            }
        }
    }
}
