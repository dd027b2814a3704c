/*
 * Holds a list of notices inside an envelope of code, message and success; unlike the other
 * envelopes in this package, data is a List of DataBean entries rather than a single object. Each
 * entry has an id, a time and a status as strings, plus a list of users, each with id, name,
 * gender and headshot. All fields are plain holders with no defaults, so every value and list is
 * null until set.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandNoticeListBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * Null when unset, which is not the same as an empty list, so code iterating it needs a null
     * check first.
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

        private String id;
        /**
         * Kept as a string exactly as set; nothing here parses or orders it, so ordering notices
         * by time needs parsing outside this class.
         */
        private String noticeTime;
        private String status;
        /**
         * Stored and returned by reference, so changes through getNoticeUserVos() affect this
         * entry.
         */
        private List<NoticeUserVosBean> noticeUserVos;

        public String getId() {
            return id;
        }

        public String getNoticeTime() {
            return noticeTime;
        }

        public String getStatus() {
            return status;
        }

        public List<NoticeUserVosBean> getNoticeUserVos() {
            return noticeUserVos;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNoticeTime(String noticeTime) {
            this.noticeTime = noticeTime;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setNoticeUserVos(List<NoticeUserVosBean> noticeUserVos) {
            this.noticeUserVos = noticeUserVos;
        }

        /**
         * One user attached to a notice, held as four strings.
         */
        public static class NoticeUserVosBean {

            private String gender;
            private String headshot;
            private String userId;
            private String userName;

            public String getGender() {
                return gender;
            }

            public String getHeadshot() {
                return headshot;
            }

            public String getUserId() {
                return userId;
            }

            public String getUserName() {
                return userName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setHeadshot(String headshot) {
                this.headshot = headshot;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }

            public void setUserName(String userName) {
                this.userName = userName;
            }
        }
    }
}
