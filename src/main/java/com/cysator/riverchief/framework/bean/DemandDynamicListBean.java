/*
 * Holds a timeline of operations inside a code, message and success wrapper, nested three levels
 * deep. The data list holds DataBean groups, and each group pairs a createTimeString with a list
 * of OperateInfoListBean entries. Each entry records a createTime, an operateItem string and a
 * CreateByInfoBean of person fields. Every accessor reads or replaces one field with no checks or
 * defaults, so every field, including each list, starts null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandDynamicListBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Top-level list; null until setData is called, so callers must check before iterating.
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
         * A string at group level, distinct from each entry's createTime; nothing here derives one
         * from the other or groups entries by it.
         */
        private String createTimeString;
        /**
         * Returned by reference, so edits made through the list from getOperateInfoList change
         * this group.
         */
        private List<OperateInfoListBean> operateInfoList;

        public String getCreateTimeString() {
            return createTimeString;
        }

        public List<OperateInfoListBean> getOperateInfoList() {
            return operateInfoList;
        }

        public void setCreateTimeString(String createTimeString) {
            this.createTimeString = createTimeString;
        }

        public void setOperateInfoList(List<OperateInfoListBean> operateInfoList) {
            this.operateInfoList = operateInfoList;
        }

        public static class OperateInfoListBean {
            private CreateByInfoBean createByInfo;
            private String createTime;
            private String operateItem;

            public CreateByInfoBean getCreateByInfo() {
                return createByInfo;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOperateItem() {
                return operateItem;
            }

            public void setCreateByInfo(CreateByInfoBean createByInfo) {
                this.createByInfo = createByInfo;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setOperateItem(String operateItem) {
                this.operateItem = operateItem;
            }

            /**
             * Same field set as DemandDetailBean.DataBean.CreateByInfoBean but a separate type, so
             * an instance of one cannot be assigned to the other; moving data between them means
             * copying each field.
             */
            public static class CreateByInfoBean {
                /**
                 * Object-typed like its counterpart, so any kind of value can be stored; check the
                 * type before casting.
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
        }
    }
}
