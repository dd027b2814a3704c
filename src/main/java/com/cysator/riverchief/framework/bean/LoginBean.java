/*
 * Carries a token reply: code and msg around data, which holds the access token, its type and the
 * signed-in user's email, id, phone number and username. Every member is a plain field paired with
 * a getter and a setter, with no validation and no derived values.
 */
package com.cysator.riverchief.framework.bean;

/**
 * Reply of the token request. The field names keep the server's underscores, so the accessors are
 * getAccess_token and getToken_type.
 */
public class LoginBean {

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

        /**
         * The bare token. A header value built from this reply is token_type followed directly by
         * it, so "bearer " and "abc" give "bearer abc".
         */
        private String access_token;
        /**
         * Sent with its trailing space, e.g. "bearer ", because the app joins it to the token with
         * nothing between.
         */
        private String token_type;
        /**
         * Null when the reply carries no user, so check it before reading the email, id, phone
         * number or username.
         */
        private UserInfoBean userInfo;

        public String getAccess_token() {
            return access_token;
        }

        public String getToken_type() {
            return token_type;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public void setAccess_token(String access_token) {
            this.access_token = access_token;
        }

        public void setToken_type(String token_type) {
            this.token_type = token_type;
        }

        public void setUserInfo(UserInfoBean userInfo) {
            this.userInfo = userInfo;
        }

        /**
         * The signed-in user's contact data and id, all strings; any of them stays null if it was
         * never set.
         */
        public static class UserInfoBean {

            private String email;
            private String id;
            private String phoneNumber;
            private String username;

            public String getEmail() {
                return email;
            }

            public String getId() {
                return id;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getUsername() {
                return username;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPhoneNumber(String phoneNumber) {
                this.phoneNumber = phoneNumber;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
