/*
 * Holds one demand record inside a code, message and success wrapper, with a single DataBean as
 * payload. The DataBean carries strings for ids, names, code, status, type and creation time, plus
 * nested records: a CreateByInfoBean, a PriorityInfoVoBean, a list of RawDemandItemVosBean items
 * and a list of RawDemandOperateInfoBean entries. Every accessor reads or replaces one field
 * without checks, so the object mirrors whatever was assigned. Only noticeNum (0) and editFlag
 * (false) start with set values; nested objects and lists start null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandDetailBean {

    private Integer code;
    /**
     * A single record, not a list; null until setData is called.
     */
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean: reads as null when never set, and unboxing that null in a condition throws
     * NullPointerException.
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

    public static class DataBean {
        /**
         * Nested object that starts null; callers must check it before reading the creator's
         * fields.
         */
        private CreateByInfoBean createByInfo;
        /**
         * Kept as a string; nothing here parses or formats it.
         */
        private String createTime;
        private String id;
        private PriorityInfoVoBean priorityInfoVo;
        private String projectId;
        private String projectName;
        private String rawDemandCode;
        private String rawDemandName;
        /**
         * Status held as a plain string rather than a Java enum, so any value can be stored and
         * none is checked against a fixed set.
         */
        private String rawDemandProcessStatusEnum;
        private String rawDemandTypeId;
        private String rawDemandTypeName;
        /**
         * Boxed Integer initialised to 0, so a new record reports 0 rather than null;
         * setNoticeNum(null) still stores null.
         */
        private Integer noticeNum = 0;

        /**
         * A second status string stored alongside rawDemandProcessStatusEnum; the two setters are
         * independent, so changing one leaves the other as it was.
         */
        private String rawDemandProcessStatusEnumEn;

        public String getRawDemandProcessStatusEnumEn() {
            return rawDemandProcessStatusEnumEn;
        }

        public void setRawDemandProcessStatusEnumEn(String rawDemandProcessStatusEnumEn) {
            this.rawDemandProcessStatusEnumEn = rawDemandProcessStatusEnumEn;
        }

        /**
         * Primitive boolean starting false; exposed through isEditFlag and setEditFlag.
         */
        private boolean editFlag = false;

        public boolean isEditFlag() {
            return editFlag;
        }

        public void setEditFlag(boolean editFlag) {
            this.editFlag = editFlag;
        }

        /**
         * Both lists start null rather than empty and are returned by reference, so callers must
         * null-check before iterating, and any change made through a returned list changes this
         * record.
         */
        private List<RawDemandItemVosBean> rawDemandItemVos;
        private List<RawDemandOperateInfoBean> rawDemandOperateInfo;

        /**
         * Held as a string, separate from the Integer type values in RawDemandOperateInfoBean
         * entries; nothing here ties the two together.
         */
        private String rawDemandOperateType;

        public String getRawDemandOperateType() {
            return rawDemandOperateType;
        }

        public void setRawDemandOperateType(String rawDemandOperateType) {
            this.rawDemandOperateType = rawDemandOperateType;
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

        public Integer getNoticeNum() {
            return noticeNum;
        }

        public PriorityInfoVoBean getPriorityInfoVo() {
            return priorityInfoVo;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getRawDemandCode() {
            return rawDemandCode;
        }

        public List<RawDemandItemVosBean> getRawDemandItemVos() {
            return rawDemandItemVos;
        }

        public String getRawDemandName() {
            return rawDemandName;
        }

        public List<RawDemandOperateInfoBean> getRawDemandOperateInfo() {
            return rawDemandOperateInfo;
        }

        public String getRawDemandProcessStatusEnum() {
            return rawDemandProcessStatusEnum;
        }

        public String getRawDemandTypeId() {
            return rawDemandTypeId;
        }

        public String getRawDemandTypeName() {
            return rawDemandTypeName;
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

        public void setNoticeNum(Integer noticeNum) {
            this.noticeNum = noticeNum;
        }

        public void setPriorityInfoVo(PriorityInfoVoBean priorityInfoVo) {
            this.priorityInfoVo = priorityInfoVo;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setRawDemandCode(String rawDemandCode) {
            this.rawDemandCode = rawDemandCode;
        }

        public void setRawDemandItemVos(List<RawDemandItemVosBean> rawDemandItemVos) {
            this.rawDemandItemVos = rawDemandItemVos;
        }

        public void setRawDemandName(String rawDemandName) {
            this.rawDemandName = rawDemandName;
        }

        public void setRawDemandOperateInfo(List<RawDemandOperateInfoBean> rawDemandOperateInfo) {
            this.rawDemandOperateInfo = rawDemandOperateInfo;
        }

        public void setRawDemandProcessStatusEnum(String rawDemandProcessStatusEnum) {
            this.rawDemandProcessStatusEnum = rawDemandProcessStatusEnum;
        }

        public void setRawDemandTypeId(String rawDemandTypeId) {
            this.rawDemandTypeId = rawDemandTypeId;
        }

        public void setRawDemandTypeName(String rawDemandTypeName) {
            this.rawDemandTypeName = rawDemandTypeName;
        }

        /**
         * Creator details nested only inside this DataBean; DemandDynamicListBean declares its own
         * class with the same name and fields, and the two types are not interchangeable without
         * copying field by field.
         */
        public static class CreateByInfoBean {
            /**
             * Typed as Object, so it can hold any kind of value; callers need an instanceof check
             * before casting.
             */
            private Object deleteFlag;
            private String gender;
            private String headshot;
            private String id;
            private String name;
            private String staffNo;

            public Object getDeleteFlag() {
                return deleteFlag;
            }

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

            public void setDeleteFlag(Object deleteFlag) {
                this.deleteFlag = deleteFlag;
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
         * Holds an id with a colour string and a name; the colour is kept as text and nothing here
         * checks its format.
         */
        public static class PriorityInfoVoBean {
            private String id;
            private String priorityColor;
            private String priorityName;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getPriorityColor() {
                return priorityColor;
            }

            public String getPriorityName() {
                return priorityName;
            }

            public void setPriorityColor(String priorityColor) {
                this.priorityColor = priorityColor;
            }

            public void setPriorityName(String priorityName) {
                this.priorityName = priorityName;
            }
        }

        public static class RawDemandItemVosBean {
            /**
             * attributeId and rawDemandItemId are Object-typed while their neighbours are strings,
             * so values of any type can be stored and must be checked before casting.
             */
            private Object attributeId;
            private String attributeValue;
            private String attributeValueId;
            private String id;
            private Object rawDemandItemId;
            private String rawDemandItemName;
            /**
             * Boxed and unchecked; nothing here sorts the item list by it, so the list keeps the
             * order of the list that was set.
             */
            private Integer sort;
            private String type;

            public Object getAttributeId() {
                return attributeId;
            }

            public String getAttributeValue() {
                return attributeValue;
            }

            public String getAttributeValueId() {
                return attributeValueId;
            }

            public String getId() {
                return id;
            }

            public Object getRawDemandItemId() {
                return rawDemandItemId;
            }

            public String getRawDemandItemName() {
                return rawDemandItemName;
            }

            public Integer getSort() {
                return sort;
            }

            public String getType() {
                return type;
            }

            public void setAttributeId(Object attributeId) {
                this.attributeId = attributeId;
            }

            public void setAttributeValue(String attributeValue) {
                this.attributeValue = attributeValue;
            }

            public void setAttributeValueId(String attributeValueId) {
                this.attributeValueId = attributeValueId;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRawDemandItemId(Object rawDemandItemId) {
                this.rawDemandItemId = rawDemandItemId;
            }

            public void setRawDemandItemName(String rawDemandItemName) {
                this.rawDemandItemName = rawDemandItemName;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setType(String type) {
                this.type = type;
            }
        }

        public static class RawDemandOperateInfoBean {
            /**
             * A String here, while the outer wrapper's code is an Integer; the two are separate
             * fields.
             */
            private String code;
            private String id;
            /**
             * Boxed Integer with no default, so it reads null until setType is called.
             */
            private Integer type;

            public String getCode() {
                return code;
            }

            public String getId() {
                return id;
            }

            public Integer getType() {
                return type;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setType(Integer type) {
                this.type = type;
            }
        }
    }
}
