/*
 * Holds a detail response as a tree of plain mutable objects: an envelope with a status code,
 * message, success flag and one DataBean, which carries header strings and a list of
 * DynamicVOListBean entries, each of which may point to a product-info part, a time-out part and a
 * list of file entries. Every method only stores or returns its field, so nothing is validated,
 * converted or derived, and setters may be called in any order, a later call replacing the earlier
 * value. Unset reference fields read back as null and unset boolean fields as false.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Top-level envelope; it keeps no invariants between code, msg, success and data, so a caller must
 * decide for itself which of them signals failure.
 */
public class EOLDetailBean {

    /**
     * Boxed Integer, so an absent code reads back as null rather than 0.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * Boxed Boolean with three states: true, false, or null when never set.
     */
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

    /**
     * Returns the boxed value as stored; using it directly in an if statement unboxes it and
     * throws NullPointerException when success was never set, so check for null first.
     */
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
     * Static nested class, so it can be created without an EOLDetailBean instance and attached
     * later through setData.
     */
    public static class DataBean {

        /**
         * Kept as an unparsed String; no format is checked, so any date comparison or parsing has
         * to happen in the caller.
         */
        private String createTime;
        private String createUserName;
        /**
         * Null until set; an empty list and a null list are distinct states that the getter
         * reports unchanged.
         */
        private List<DynamicVOListBean> dynamicVOList;
        private String noticeNum;
        private String replaceFlag;
        private String productLineName;

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateUserName() {
            return createUserName;
        }

        public List<DynamicVOListBean> getDynamicVOList() {
            return dynamicVOList;
        }

        public String getNoticeNum() {
            return noticeNum;
        }

        public String getProductLineName() {
            return productLineName;
        }

        public String getReplaceFlag() {
            return replaceFlag;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateUserName(String createUserName) {
            this.createUserName = createUserName;
        }

        /**
         * Stores the caller's list reference itself, so later changes made to that list through
         * either side show up in this bean.
         */
        public void setDynamicVOList(List<DynamicVOListBean> dynamicVOList) {
            this.dynamicVOList = dynamicVOList;
        }

        public void setNoticeNum(String noticeNum) {
            this.noticeNum = noticeNum;
        }

        public void setProductLineName(String productLineName) {
            this.productLineName = productLineName;
        }

        public void setReplaceFlag(String replaceFlag) {
            this.replaceFlag = replaceFlag;
        }

        /**
         * One display entry of the detail; its nested parts are all optional references that stay
         * null unless set, so readers must check each before dereferencing.
         */
        public static class DynamicVOListBean {

            /**
             * The explicit false matches the Java default for a boolean field, so a fresh entry
             * reads as not bold either way.
             */
            private boolean bold = false;
            /**
             * Primitive boolean, so it can't express "unset": a missing value and false look the
             * same to isShowMore.
             */
            private boolean showMore;
            private String content;
            /**
             * Optional sub-object; null unless setEolProductInfoVo is called.
             */
            private EolProductInfoVoBean eolProductInfoVo;
            private String titleColor;
            private EolTimeOutVoBean eolTimeOutVo;
            /**
             * Independent of the showType held inside EolTimeOutVoBean; setting one leaves the
             * other untouched.
             */
            private String showType;
            private String spiltFlag;
            private String textLabelColor;
            private String title;
            /**
             * Stored by reference like the other lists; null and empty are both possible and are
             * not told apart here.
             */
            private List<FileBaseVoListBean> fileBaseVoList;

            public String getContent() {
                return content;
            }

            public EolProductInfoVoBean getEolProductInfoVo() {
                return eolProductInfoVo;
            }

            public EolTimeOutVoBean getEolTimeOutVo() {
                return eolTimeOutVo;
            }

            public List<FileBaseVoListBean> getFileBaseVoList() {
                return fileBaseVoList;
            }

            public String getShowType() {
                return showType;
            }

            public String getSpiltFlag() {
                return spiltFlag;
            }

            public String getTextLabelColor() {
                return textLabelColor;
            }

            public String getTitle() {
                return title;
            }

            public String getTitleColor() {
                return titleColor;
            }

            /**
             * Boolean getters use the is prefix while the String and object fields use get,
             * matching the primitive type of bold and showMore.
             */
            public boolean isBold() {
                return bold;
            }

            public void setBold(boolean bold) {
                this.bold = bold;
            }

            public void setTextLabelColor(String textLabelColor) {
                this.textLabelColor = textLabelColor;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setEolProductInfoVo(EolProductInfoVoBean eolProductInfoVo) {
                this.eolProductInfoVo = eolProductInfoVo;
            }

            public void setEolTimeOutVo(EolTimeOutVoBean eolTimeOutVo) {
                this.eolTimeOutVo = eolTimeOutVo;
            }

            public void setFileBaseVoList(List<FileBaseVoListBean> fileBaseVoList) {
                this.fileBaseVoList = fileBaseVoList;
            }

            public void setShowType(String showType) {
                this.showType = showType;
            }

            public void setSpiltFlag(String spiltFlag) {
                this.spiltFlag = spiltFlag;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setTitleColor(String titleColor) {
                this.titleColor = titleColor;
            }

            public boolean isShowMore() {
                return showMore;
            }

            public void setShowMore(boolean showMore) {
                this.showMore = showMore;
            }

            /**
             * Four independent strings, two titles and two contexts; nothing keeps a title in step
             * with its context, so either may be set while the other stays null.
             */
            public static class EolProductInfoVoBean {

                private String modelTitle;
                private String modelContext;
                private String orderingCodeTitle;
                private String orderingCodeContext;

                public String getModelTitle() {
                    return modelTitle;
                }

                public String getModelContext() {
                    return modelContext;
                }

                public String getOrderingCodeTitle() {
                    return orderingCodeTitle;
                }

                public String getOrderingCodeContext() {
                    return orderingCodeContext;
                }

                public void setModelTitle(String modelTitle) {
                    this.modelTitle = modelTitle;
                }

                public void setModelContext(String modelContext) {
                    this.modelContext = modelContext;
                }

                public void setOrderingCodeTitle(String orderingCodeTitle) {
                    this.orderingCodeTitle = orderingCodeTitle;
                }

                public void setOrderingCodeContext(String orderingCodeContext) {
                    this.orderingCodeContext = orderingCodeContext;
                }

            }

            /**
             * Optional time-out part of an entry; date is an unparsed String and showLine is a
             * String rather than a boolean, so its meaning rests with whoever reads it.
             */
            public static class EolTimeOutVoBean {

                private String date;
                private String desc;
                private String hint;
                /**
                 * Primitive, so an entry whose flag was never set reads as false, not as missing.
                 */
                private boolean highlightFlag;
                private String showLine;
                /**
                 * A separate field from DynamicVOListBean.showType; the two can hold different
                 * values for the same entry.
                 */
                private String showType;

                public String getDate() {
                    return date;
                }

                public String getDesc() {
                    return desc;
                }

                public String getHint() {
                    return hint;
                }

                public boolean isHighlightFlag() {
                    return highlightFlag;
                }

                public String getShowLine() {
                    return showLine;
                }

                public String getShowType() {
                    return showType;
                }

                public void setDate(String date) {
                    this.date = date;
                }

                public void setDesc(String desc) {
                    this.desc = desc;
                }

                public void setHint(String hint) {
                    this.hint = hint;
                }

                public void setHighlightFlag(boolean highlightFlag) {
                    this.highlightFlag = highlightFlag;
                }

                public void setShowLine(String showLine) {
                    this.showLine = showLine;
                }

                public void setShowType(String showType) {
                    this.showType = showType;
                }
            }

            /**
             * One file entry; every field, including the size, is a String stored exactly as set.
             */
            public static class FileBaseVoListBean {

                private String id;
                private String fileName;
                /**
                 * A String, not a number, so arithmetic or sorting by size needs the caller to
                 * parse it, and parsing fails for any value that isn't numeric.
                 */
                private String fileSize;
                private String fileCode;
                private String fileUrl;
                private String type;

                public String getId() {
                    return id;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileSize() {
                    return fileSize;
                }

                public String getFileCode() {
                    return fileCode;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public String getType() {
                    return type;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setFileSize(String fileSize) {
                    this.fileSize = fileSize;
                }

                public void setFileCode(String fileCode) {
                    this.fileCode = fileCode;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }

                public void setType(String type) {
                    this.type = type;
                }
            }
        }
    }
}
