/*
 * Holds a tenant reply whose data gives the tenant id, name and logo plus a contact email and
 * phone number. Fields are stored and returned unchanged; only tenantId is numeric, and it is
 * boxed.
 */
package com.cysator.riverchief.framework.bean;

public class TenantInforBean {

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

    public static class DataBean {

        private String email;
        private String phoneNumber;
        /**
         * Boxed: null when absent, so check it before comparing.
         */
        private Integer tenantId;
        /**
         * A string as set; nothing here loads it or checks its form.
         */
        private String tenantLogo;
        private String tenantName;

        public String getEmail() {
            return email;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * Returns the boxed value, so compare with equals after a null check. Using == on two
         * Integer objects compares identity outside the small cached range, so for 1000 and 1000
         * it can be false.
         */
        public Integer getTenantId() {
            return tenantId;
        }

        public String getTenantLogo() {
            return tenantLogo;
        }

        public String getTenantName() {
            return tenantName;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setPhoneNumber(String phoneNumber) {
            this.phoneNumber = phoneNumber;
        }

        public void setTenantId(Integer tenantId) {
            this.tenantId = tenantId;
        }

        public void setTenantLogo(String tenantLogo) {
            this.tenantLogo = tenantLogo;
        }

        public void setTenantName(String tenantName) {
            this.tenantName = tenantName;
        }
    }
}
