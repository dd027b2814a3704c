/*
 * Holds one page of a list response as plain mutable objects: an envelope with code, message and
 * success flag around a DataBean that carries paging counters and a list of RecordsBean rows, each
 * of which may point to a NoticeUser. Every method only stores or returns its field, so no paging
 * value is computed or checked, and unset fields read back as null.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Same envelope shape as the other response beans in this package, but a distinct type, so
 * instances can't be swapped between them.
 */
public class EOLListBean {

    private Integer code;
    private DataBean data;
    private String msg;
    private Boolean success;

    /**
     * Boxed, so null is possible when the code was never set; unboxing it to int throws
     * NullPointerException in that case.
     */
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
     * Paging counters are stored independently; for example, setting total to 25 and size to 10
     * leaves pages at whatever was last set, null on a fresh object, since nothing derives it.
     */
    public static class DataBean {

        private Integer total;
        private Integer size;
        private Integer current;
        private Integer pages;
        /**
         * Holds the caller's list reference; the bean neither copies it nor checks that its length
         * matches size.
         */
        private List<RecordsBean> records;

        public Integer getTotal() {
            return total;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setSize(Integer size) {
            this.size = size;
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

        /**
         * One row of the page; approveId and id are separate fields with no relation enforced
         * between them.
         */
        public static class RecordsBean {

            private String id;
            private String noticeNum;
            private String completeTime;
            private String productLineName;
            /**
             * Optional nested person object; null unless setNoticeUser is called.
             */
            private NoticeUser noticeUser;
            private String approveId;

            public String getId() {
                return id;
            }

            public String getNoticeNum() {
                return noticeNum;
            }

            public String getCompleteTime() {
                return completeTime;
            }

            public String getProductLineName() {
                return productLineName;
            }

            public NoticeUser getNoticeUser() {
                return noticeUser;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNoticeNum(String noticeNum) {
                this.noticeNum = noticeNum;
            }

            public void setCompleteTime(String completeTime) {
                this.completeTime = completeTime;
            }

            public void setProductLineName(String productLineName) {
                this.productLineName = productLineName;
            }

            public void setNoticeUser(NoticeUser noticeUser) {
                this.noticeUser = noticeUser;
            }

            public String getApproveId() {
                return approveId;
            }

            public void setApproveId(String approveId) {
                this.approveId = approveId;
            }

            /**
             * Person record with six String fields; unlike the person types in
             * InforNotifiDetailBean it has no enName or legalName.
             */
            public static class NoticeUser {

                private String id;
                private String fullName;
                private String staffNo;
                private String picture;
                private String gender;
                private String workEmail;

                public String getId() {
                    return id;
                }

                public String getFullName() {
                    return fullName;
                }

                public String getGender() {
                    return gender;
                }

                public String getStaffNo() {
                    return staffNo;
                }

                public String getPicture() {
                    return picture;
                }

                public String getWorkEmail() {
                    return workEmail;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setStaffNo(String staffNo) {
                    this.staffNo = staffNo;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setWorkEmail(String workEmail) {
                    this.workEmail = workEmail;
                }
            }
        }
    }
}
