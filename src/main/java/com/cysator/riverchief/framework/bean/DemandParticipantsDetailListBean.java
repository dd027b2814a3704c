/*
 * Holds participant details inside an envelope of code, message and success. One DataBean carries
 * an isResponse flag and a list of UserDetailsVosBean, one per person, whose ids, names,
 * department, post and position level fields are all strings. Each person also has a selected flag
 * that starts false, the only field in this file with an initial value, so a list of people can be
 * marked and read back without separate state. Every other field is null until set, and each
 * setter and getter stores and returns its value unchanged.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandParticipantsDetailListBean {

    /**
     * Boxed, so null until set; unboxing an unset value throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Test with Boolean.TRUE.equals, since a missing flag is null and if (getSuccess()) would
     * throw.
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
         * Boxed flag exposed as getResponse and setResponse, so its property name drops the
         * field's is prefix; it is null until set.
         */
        private Boolean isResponse;
        /**
         * Stored and returned by reference, so toggling selected on an element of the returned
         * list changes the element held here.
         */
        private List<UserDetailsVosBean> userDetailsVos;

        public Boolean getResponse() {
            return isResponse;
        }

        public List<UserDetailsVosBean> getUserDetailsVos() {
            return userDetailsVos;
        }

        public void setResponse(Boolean response) {
            isResponse = response;
        }

        public void setUserDetailsVos(List<UserDetailsVosBean> userDetailsVos) {
            this.userDetailsVos = userDetailsVos;
        }

        /**
         * One participant. Every descriptive field is a string, deleteFlag included, so reading
         * that flag as a boolean means comparing its text.
         */
        public static class UserDetailsVosBean {

            private String deleteFlag;
            private String deptId;
            private String deptName;
            private String empId;
            private String enName;
            private String gender;
            private String headshot;
            private String id;
            private String legalName;
            private String name;
            /**
             * The names come in pairs with English variants (enName, positionLevelEnName,
             * positionLevelTypeEnName, postEnName). Each is set separately, so nothing keeps a
             * name and its English form in step.
             */
            private String positionLevelEnName;
            private String positionLevelName;
            private String positionLevelTypeEnName;
            private String positionLevelTypeName;
            private String postEnName;
            private String postId;
            private String postName;
            private String staffNo;
            /**
             * Starts false, so a fresh instance reports not selected. Because it is a Boolean
             * rather than a boolean, setSelected(null) makes getSelected() return null, and an if
             * test on that throws NullPointerException.
             */
            private Boolean selected =false;

            public String getDeleteFlag() {
                return deleteFlag;
            }

            public String getDeptId() {
                return deptId;
            }

            public String getDeptName() {
                return deptName;
            }

            public String getEmpId() {
                return empId;
            }

            public String getEnName() {
                return enName;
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

            public String getLegalName() {
                return legalName;
            }

            public String getName() {
                return name;
            }

            public String getPositionLevelEnName() {
                return positionLevelEnName;
            }

            public String getPositionLevelName() {
                return positionLevelName;
            }

            public String getPositionLevelTypeEnName() {
                return positionLevelTypeEnName;
            }

            public String getPositionLevelTypeName() {
                return positionLevelTypeName;
            }

            public String getPostEnName() {
                return postEnName;
            }

            public String getPostId() {
                return postId;
            }

            public String getPostName() {
                return postName;
            }

            public String getStaffNo() {
                return staffNo;
            }

            /**
             * Returns the boxed value; Boolean.TRUE.equals(getSelected()) gives a plain true or
             * false and treats null as false.
             */
            public Boolean getSelected() {
                return selected;
            }

            public void setDeleteFlag(String deleteFlag) {
                this.deleteFlag = deleteFlag;
            }

            public void setDeptId(String deptId) {
                this.deptId = deptId;
            }

            public void setDeptName(String deptName) {
                this.deptName = deptName;
            }

            public void setEmpId(String empId) {
                this.empId = empId;
            }

            public void setEnName(String enName) {
                this.enName = enName;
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

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPositionLevelEnName(String positionLevelEnName) {
                this.positionLevelEnName = positionLevelEnName;
            }

            public void setPositionLevelName(String positionLevelName) {
                this.positionLevelName = positionLevelName;
            }

            public void setPositionLevelTypeEnName(String positionLevelTypeEnName) {
                this.positionLevelTypeEnName = positionLevelTypeEnName;
            }

            public void setPositionLevelTypeName(String positionLevelTypeName) {
                this.positionLevelTypeName = positionLevelTypeName;
            }

            public void setPostEnName(String postEnName) {
                this.postEnName = postEnName;
            }

            public void setPostId(String postId) {
                this.postId = postId;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public  void setSelected(Boolean selected){
                this.selected = selected;
            }
        }
    }
}
