/*
 * Holds a reply with participants: the envelope's DataBean carries a response flag and a list of
 * UserBasicVosBean users, each with id, name, gender, headshot, staff number, delete flag and a
 * selected flag that starts false. All classes are plain holders without checks.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ParticipantBean {

    /**
     * Wrapper types, so code and success read null when never set.
     */
    private Integer code;
    private DataBean data;
    private String msg;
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
         * The accessors are getResponse and setResponse, so bean-property tools see a property
         * named response, not isResponse; the boxed Boolean reads null until set.
         */
        private Boolean isResponse;
        private List<UserBasicVosBean> userBasicVos;

        public Boolean getResponse() {
            return isResponse;
        }

        public List<UserBasicVosBean> getUserBasicVos() {
            return userBasicVos;
        }

        public void setResponse(Boolean response) {
            isResponse = response;
        }

        public void setUserBasicVos(List<UserBasicVosBean> userBasicVos) {
            this.userBasicVos = userBasicVos;
        }

        public static class UserBasicVosBean {

            private String id;
            private String name;
            /**
             * Starts false but is boxed, so setSelected(null) makes it null and an unboxing test
             * would then throw NullPointerException.
             */
            private Boolean selected = false;
            /**
             * Held as text, so flag values must be compared with equals, not ==.
             */
            private String deleteFlag;
            private String gender;
            private String headshot;
            private String staffNo;


            public String getDeleteFlag() {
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

            public Boolean getSelected() {
                return selected;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public void setDeleteFlag(String deleteFlag) {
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

            public void setSelected(Boolean selected) {
                this.selected = selected;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }
        }
    }
}
