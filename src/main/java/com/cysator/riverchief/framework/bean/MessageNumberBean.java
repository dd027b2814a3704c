/*
 * Holds a reply with a numeric code, a message, a success flag and a payload of two counts, all
 * and unread, with plain getters and setters and no checks.
 */
package com.cysator.riverchief.framework.bean;

public class MessageNumberBean {

    /**
     * code is a primitive int and success a primitive boolean, so a bean whose setters were never
     * called reports 0 and false rather than null.
     */
    private int code;
    private DateBean data;
    private String msg;
    private boolean success;

    public int getCode() {
        return code;
    }

    public DateBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DateBean data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * DateBean is an inner class, not static, so each instance needs an enclosing
     * MessageNumberBean, as in outer.new DateBean(); its Integer counts read null until set, and
     * unboxing a null count into an int throws NullPointerException.
     */
    public class DateBean {

        private Integer all;
        private Integer unread;

        public Integer getAll() {
            return all;
        }

        public Integer getUnread() {
            return unread;
        }

        public void setAll(Integer all) {
            this.all = all;
        }

        public void setUnread(Integer unread) {
            this.unread = unread;
        }
    }
}
