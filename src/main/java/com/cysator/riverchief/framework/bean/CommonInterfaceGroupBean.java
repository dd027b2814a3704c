/*
 * Carries a list of named groups, each holding a list of selectable items, inside the same code,
 * message and success wrapper used by the other result classes here. A DataBean pairs one
 * verificationGroup string with its VerificationItemsBean list, and each item keeps an id, a name
 * and a select flag that starts false. Items therefore read as unselected until setSelect changes
 * them.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CommonInterfaceGroupBean {

    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * A list rather than a single record; null until setData is called, so callers must check
     * before iterating.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Boolean getSuccess() {
        return success;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {
        private String verificationGroup;
        /**
         * Returned and stored by reference, so edits made through the list from
         * getVerificationItems change this group.
         */
        private List<VerificationItemsBean> verificationItems;

        public String getVerificationGroup() {
            return verificationGroup;
        }

        public List<VerificationItemsBean> getVerificationItems() {
            return verificationItems;
        }

        public void setVerificationGroup(String verificationGroup) {
            this.verificationGroup = verificationGroup;
        }

        public void setVerificationItems(List<VerificationItemsBean> verificationItems) {
            this.verificationItems = verificationItems;
        }

        public static class VerificationItemsBean {
            private String verificationId;
            private String verificationName;
            /**
             * Initialised to false so getSelect returns false rather than null on a new item;
             * setSelect(null) would still store null.
             */
            private Boolean select = false;

            public Boolean getSelect() {
                return select;
            }

            public String getVerificationId() {
                return verificationId;
            }

            public String getVerificationName() {
                return verificationName;
            }

            public void setSelect(Boolean select) {
                this.select = select;
            }

            public void setVerificationId(String verificationId) {
                this.verificationId = verificationId;
            }

            public void setVerificationName(String verificationName) {
                this.verificationName = verificationName;
            }
        }
    }
}
