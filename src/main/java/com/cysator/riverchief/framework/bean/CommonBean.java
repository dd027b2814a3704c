package com.cysator.riverchief.framework.bean;

/**
 * Reply of the calls that only report an outcome, or one loose value in data.
 */
public class CommonBean {

    private Integer code;
    /**
     * Whatever the endpoint returns, as parsed: a String, a Boolean, a number, a map or a list.
     * Check its class with instanceof before casting it.
     */
    private Object data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(Object data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
