/*
 * Holds one employee's detail record inside a result wrapper: the outer class carries a numeric
 * code, a message, a success flag and a single DataBean, and the nested DataBean holds the
 * person's fields as plain strings plus a list of department names and a leader-display flag. Each
 * getter returns its field as stored and each setter replaces it, with no validation, defaulting
 * or derived values, so the object holds exactly what was last assigned. Every field starts null,
 * including the boxed code and success values.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class AddressEmployeeDetailBean {
    /**
     * Boxed rather than int, so an instance that was never given a code returns null here instead
     * of 0.
     */
    private Integer code;
    /**
     * A single nested record, not a list; it is null until setData is called, so callers reading
     * employee fields must check it first.
     */
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean with no default: getSuccess returns null until setSuccess is called, and
     * unboxing that null directly in a condition throws NullPointerException.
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
        private String area;
        private String avatar;
        private String deptName;
        /**
         * Kept separately from deptName; nothing here keeps the two in step, so setting one leaves
         * the other unchanged.
         */
        private List<String> deptNames;
        /**
         * Boxed, so it can be true, false, or null when never set.
         */
        private Boolean displayLeader;
        private String gender;
        /**
         * id and userId are independent fields; neither setter touches the other.
         */
        private String id;
        /**
         * The three leader fields are set independently, so a record can carry a leaderName with
         * null ids or ids with a null name.
         */
        private String leaderId;
        private String leaderName;
        private String leaderUserId;
        private String mobileNo;
        private String name;
        private String positionLevelName;
        private String postName;
        private String qq;
        private String staffNo;
        private String userId;
        private String weChatNo;
        private String workEmail;
        private String workPhone;
        private String workStatus;

        public String getArea() {
            return area;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getDeptName() {
            return deptName;
        }

        /**
         * Returns the stored list itself, so changes a caller makes to it are visible through this
         * bean.
         */
        public List<String> getDeptNames() {
            return deptNames;
        }

        public Boolean getDisplayLeader() {
            return displayLeader;
        }

        public String getGender() {
            return gender;
        }

        public String getId() {
            return id;
        }

        public String getLeaderId() {
            return leaderId;
        }

        public String getLeaderName() {
            return leaderName;
        }

        public String getLeaderUserId() {
            return leaderUserId;
        }

        public String getMobileNo() {
            return mobileNo;
        }

        public String getName() {
            return name;
        }

        public String getPositionLevelName() {
            return positionLevelName;
        }

        public String getPostName() {
            return postName;
        }

        public String getQq() {
            return qq;
        }

        public String getStaffNo() {
            return staffNo;
        }

        public String getUserId() {
            return userId;
        }

        public String getWeChatNo() {
            return weChatNo;
        }

        public String getWorkEmail() {
            return workEmail;
        }

        public String getWorkPhone() {
            return workPhone;
        }

        public String getWorkStatus() {
            return workStatus;
        }

        public void setArea(String area) {
            this.area = area;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        /**
         * Stores the caller's list reference as is; later changes to that list show up through
         * getDeptNames.
         */
        public void setDeptNames(List<String> deptNames) {
            this.deptNames = deptNames;
        }

        public void setDisplayLeader(Boolean displayLeader) {
            this.displayLeader = displayLeader;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLeaderId(String leaderId) {
            this.leaderId = leaderId;
        }

        public void setLeaderName(String leaderName) {
            this.leaderName = leaderName;
        }

        public void setLeaderUserId(String leaderUserId) {
            this.leaderUserId = leaderUserId;
        }

        public void setMobileNo(String mobileNo) {
            this.mobileNo = mobileNo;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPositionLevelName(String positionLevelName) {
            this.positionLevelName = positionLevelName;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }

        public void setQq(String qq) {
            this.qq = qq;
        }

        public void setStaffNo(String staffNo) {
            this.staffNo = staffNo;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWeChatNo(String weChatNo) {
            this.weChatNo = weChatNo;
        }

        public void setWorkEmail(String workEmail) {
            this.workEmail = workEmail;
        }

        public void setWorkPhone(String workPhone) {
            this.workPhone = workPhone;
        }

        public void setWorkStatus(String workStatus) {
            this.workStatus = workStatus;
        }
    }
}
