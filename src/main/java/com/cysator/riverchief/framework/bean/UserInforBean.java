/*
 * Reply envelope for one person's profile. code and msg report the outcome, and data holds a
 * DataBean of ten string fields. Every accessor stores or returns its field unchanged, with no
 * parsing, trimming or defaults. Each value is therefore exactly what the reply carried, and null
 * where the reply had no such key.
 */
package com.cysator.riverchief.framework.bean;

public class UserInforBean {

    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * Profile record. All ten fields are String, including deptId and gender, so ids and codes
     * stay as text and the bean gives them no numeric or enum meaning.
     */
    public static class DataBean {

        /**
         * Position level and post are held in separate cn and en fields next to a third postName
         * field. The bean keeps all of them independent and never derives one from another.
         */
        private String cnPositionLevelName;
        private String cnPostName;
        private String deptId;
        private String deptName;
        private String enPositionLevelName;
        private String enPostName;
        private String gender;
        private String name;
        /**
         * The picture value is kept exactly as given. The bean does not check whether it is a full
         * address or a relative path.
         */
        private String picture;
        private String postName;

        public String getCnPositionLevelName() {
            return cnPositionLevelName;
        }

        public String getCnPostName() {
            return cnPostName;
        }

        public String getDeptId() {
            return deptId;
        }

        public String getDeptName() {
            return deptName;
        }

        public String getEnPositionLevelName() {
            return enPositionLevelName;
        }

        public String getEnPostName() {
            return enPostName;
        }

        public String getGender() {
            return gender;
        }

        public String getName() {
            return name;
        }

        public String getPicture() {
            return picture;
        }

        public String getPostName() {
            return postName;
        }

        public void setCnPositionLevelName(String cnPositionLevelName) {
            this.cnPositionLevelName = cnPositionLevelName;
        }

        public void setCnPostName(String cnPostName) {
            this.cnPostName = cnPostName;
        }

        public void setDeptId(String deptId) {
            this.deptId = deptId;
        }

        public void setDeptName(String deptName) {
            this.deptName = deptName;
        }

        public void setEnPositionLevelName(String enPositionLevelName) {
            this.enPositionLevelName = enPositionLevelName;
        }

        public void setEnPostName(String enPostName) {
            this.enPostName = enPostName;
        }

        public void setGender(String gender) {
            this.gender = gender;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPicture(String picture) {
            this.picture = picture;
        }

        public void setPostName(String postName) {
            this.postName = postName;
        }
    }
}
