/*
 * Holds a list reply of sending details. Each entry gives a count, an oc string, a sending time, a
 * serial number and a software version, all stored and returned unchanged.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class InforNotifiMoreInforListBean {

    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * count and serialNum are boxed Integers, so either reads null when never set, and unboxing it
     * then throws NullPointerException. The three string fields likewise stay null when absent.
     */
    public static class DataBean {

        private Integer count;
        private String oc;
        private String sendingTime;
        private Integer serialNum;
        private String softVersion;

        public Integer getCount() {
            return count;
        }

        public String getOc() {
            return oc;
        }

        public String getSendingTime() {
            return sendingTime;
        }

        public Integer getSerialNum() {
            return serialNum;
        }

        public String getSoftVersion() {
            return softVersion;
        }

        public void setCount(Integer count) {
            this.count = count;
        }

        public void setOc(String oc) {
            this.oc = oc;
        }

        public void setSendingTime(String sendingTime) {
            this.sendingTime = sendingTime;
        }

        public void setSerialNum(Integer serialNum) {
            this.serialNum = serialNum;
        }

        public void setSoftVersion(String softVersion) {
            this.softVersion = softVersion;
        }
    }
}
