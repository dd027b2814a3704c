/*
 * Holds the list of demand types in a reply, each with an id and a name given as two fields,
 * rawDemandTypeName and rawDemandTypeNameEn. The fields are only stored and returned.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class DemandTypeListBean {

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
     * The two names are stored side by side, and neither accessor falls back to the other when one
     * of them is null, so a caller reading one must check it.
     */
    public static class DataBean {

        private String id;
        private String rawDemandTypeName;
        private String rawDemandTypeNameEn;

        public String getId() {
            return id;
        }

        public String getRawDemandTypeName() {
            return rawDemandTypeName;
        }

        public String getRawDemandTypeNameEn() {
            return rawDemandTypeNameEn;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRawDemandTypeName(String rawDemandTypeName) {
            this.rawDemandTypeName = rawDemandTypeName;
        }

        public void setRawDemandTypeNameEn(String rawDemandTypeNameEn) {
            this.rawDemandTypeNameEn = rawDemandTypeNameEn;
        }
    }
}
