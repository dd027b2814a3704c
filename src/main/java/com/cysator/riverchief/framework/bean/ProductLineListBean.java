/*
 * Holds a reply listing product lines: the envelope's data is a list of DataBean, each with a
 * code, description, enabled flag, form fields and a list of ResponseUsersBean users with id,
 * name, gender and work email. Several fields are typed Object, so they keep whatever value is
 * assigned, of any type.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ProductLineListBean {

    /**
     * Wrapper types, so code and success read null when never set.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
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
         * This code is a String belonging to each line, separate from the envelope's Integer code;
         * inside DataBean, getCode() returns this String.
         */
        private String code;
        private String desc;
        /**
         * Held as text, so its value must be compared with equals, not ==.
         */
        private String enabled;
        private String formId;
        /**
         * formInfoVo and formName are declared as Object, so whatever is assigned is kept as is;
         * callers must check the runtime type with instanceof before casting, or a
         * ClassCastException follows.
         */
        private Object formInfoVo;
        private Object formName;
        private String id;
        private List<ResponseUsersBean> responseUsers;

        public String getCode() {
            return code;
        }

        public String getDesc() {
            return desc;
        }

        public String getEnabled() {
            return enabled;
        }

        public String getFormId() {
            return formId;
        }

        public Object getFormInfoVo() {
            return formInfoVo;
        }

        public Object getFormName() {
            return formName;
        }

        public String getId() {
            return id;
        }

        public List<ResponseUsersBean> getResponseUsers() {
            return responseUsers;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setDesc(String desc) {
            this.desc = desc;
        }

        public void setEnabled(String enabled) {
            this.enabled = enabled;
        }

        public void setFormId(String formId) {
            this.formId = formId;
        }

        public void setFormInfoVo(Object formInfoVo) {
            this.formInfoVo = formInfoVo;
        }

        public void setFormName(Object formName) {
            this.formName = formName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setResponseUsers(List<ResponseUsersBean> responseUsers) {
            this.responseUsers = responseUsers;
        }

        public static class ResponseUsersBean {

            /**
             * fullName, gender and workEmail are Object while id is a String; String.valueOf turns
             * any of them into text, but gives the four-letter text "null" for a null field rather
             * than failing.
             */
            private Object fullName;
            private Object gender;
            private String id;
            private Object workEmail;

            public Object getFullName() {
                return fullName;
            }

            public Object getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public Object getWorkEmail() {
                return workEmail;
            }

            public void setFullName(Object fullName) {
                this.fullName = fullName;
            }

            public void setGender(Object gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setWorkEmail(Object workEmail) {
                this.workEmail = workEmail;
            }
        }
    }
}
