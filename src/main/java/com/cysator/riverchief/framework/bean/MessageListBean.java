/*
 * Holds one page of message records as plain mutable objects: an envelope with code, message and
 * success flag around a DataBean of paging counters and a list of RecordsBean rows. Every method
 * only stores or returns its field, so no counter is derived and no row is checked. Most row
 * fields are Strings, but createBy and createTime are typed Object and state is a boxed Integer,
 * so readers must check types and nulls before using them.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Same envelope shape as EOLListBean, with its own nested types, so the two can't be mixed.
 */
public class MessageListBean {

    private Integer code;
    private DataBean data;
    private String msg;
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

    /**
     * total, size, current and pages are stored as set; for example, with total 45 and size 20 the
     * class still leaves pages null until setPages is called.
     */
    public static class DataBean {

        private Integer total;
        private Integer size;
        private Integer current;
        private Integer pages;
        /**
         * The caller's list reference is kept as is, so edits to it later are visible through
         * getRecords.
         */
        private List<RecordsBean> records;

        public Integer getTotal() {
            return total;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setCurrent(Integer current) {
            this.current = current;
        }

        public void setPages(Integer pages) {
            this.pages = pages;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }

        /**
         * One message row; it has its own String field named data, which is distinct from the
         * DataBean held by the envelope.
         */
        public static class RecordsBean {

            /**
             * Typed Object, so any value can be stored here; casting it to a specific type throws
             * ClassCastException if the stored value is of another type.
             */
            private Object createBy;
            private Object createTime;
            private String modifyBy;
            private String modifyTime;
            /**
             * A String rather than a boolean, so the bean itself attaches no true or false meaning
             * to it.
             */
            private String deleted;
            private String id;
            private String msgCode;
            private String flag;
            private String msgId;
            private String senderId;
            private String receiverId;
            private String appServiceId;
            private String type;
            private String at;
            private String title;
            /**
             * Raw String payload of the message; nothing here parses it, so any structure inside
             * it is the reader's job.
             */
            private String data;
            private String sendTime;
            /**
             * Boxed Integer, the only numeric row field; null when never set, and unboxing a null
             * value throws NullPointerException.
             */
            private Integer state;

            public Object getCreateBy() {
                return createBy;
            }

            /**
             * Returns whatever object was stored, without conversion; a String time and some other
             * object type are both possible.
             */
            public Object getCreateTime() {
                return createTime;
            }

            public String getModifyBy() {
                return modifyBy;
            }

            public String getModifyTime() {
                return modifyTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getId() {
                return id;
            }

            public String getMsgCode() {
                return msgCode;
            }

            public String getFlag() {
                return flag;
            }

            public String getMsgId() {
                return msgId;
            }

            public String getSenderId() {
                return senderId;
            }

            public String getReceiverId() {
                return receiverId;
            }

            public String getAppServiceId() {
                return appServiceId;
            }

            public String getType() {
                return type;
            }

            public String getAt() {
                return at;
            }

            public String getTitle() {
                return title;
            }

            public String getData() {
                return data;
            }

            public String getSendTime() {
                return sendTime;
            }

            public Integer getState() {
                return state;
            }

            public void setCreateBy(Object createBy) {
                this.createBy = createBy;
            }

            /**
             * Accepts any object, and the getter hands back that same reference unchanged.
             */
            public void setCreateTime(Object createTime) {
                this.createTime = createTime;
            }

            public void setModifyBy(String modifyBy) {
                this.modifyBy = modifyBy;
            }

            public void setModifyTime(String modifyTime) {
                this.modifyTime = modifyTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMsgCode(String msgCode) {
                this.msgCode = msgCode;
            }

            public void setFlag(String flag) {
                this.flag = flag;
            }

            public void setMsgId(String msgId) {
                this.msgId = msgId;
            }

            public void setSenderId(String senderId) {
                this.senderId = senderId;
            }

            public void setReceiverId(String receiverId) {
                this.receiverId = receiverId;
            }

            public void setAppServiceId(String appServiceId) {
                this.appServiceId = appServiceId;
            }

            public void setType(String type) {
                this.type = type;
            }

            public void setAt(String at) {
                this.at = at;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setData(String data) {
                this.data = data;
            }

            public void setSendTime(String sendTime) {
                this.sendTime = sendTime;
            }

            public void setState(Integer state) {
                this.state = state;
            }
        }
    }
}
