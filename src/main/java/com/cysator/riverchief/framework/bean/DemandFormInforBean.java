/*
 * Describes a demand creation form. An envelope of code, message and success carries one DataBean
 * with the form's name, description and type text, plus an ordered list of FormItemInfoVosBean
 * entries, one per form field. Each field entry holds its rules as strings (Y or N flags, answer
 * type, constraint, width, sort order), along with the value entered for it, the text shown for it
 * and an optional list of attached files. Only the field entries have initial values: unEdit
 * starts false, and values, showData and appFormItemTypeEnum start as empty strings rather than
 * null. No method here reads isMustFillIn or allowEdit, so any check against them happens outside
 * these classes.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * 需求创建表单
 */
public class DemandFormInforBean {

    /**
     * Boxed, so null until set; unboxing it without a check throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * A Boolean that may be null, so if (getSuccess()) can throw;
     * Boolean.TRUE.equals(getSuccess()) avoids that.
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
     * Form metadata plus its list of fields; the list is stored and returned by reference, so
     * edits made through getFormItemInfoVos() change this bean.
     */
    public static class DataBean {

        private String formName;
        private String id;
        private String rawDemandTypeDesc;
        private String formDesc;
        private List<FormItemInfoVosBean> formItemInfoVos;

        public String getFormName() {
            return formName;
        }

        public String getId() {
            return id;
        }

        public String getRawDemandTypeDesc() {
            return rawDemandTypeDesc;
        }

        public String getFormDesc() {
            return formDesc;
        }

        public List<FormItemInfoVosBean> getFormItemInfoVos() {
            return formItemInfoVos;
        }

        public void setFormName(String formName) {
            this.formName = formName;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setRawDemandTypeDesc(String rawDemandTypeDesc) {
            this.rawDemandTypeDesc = rawDemandTypeDesc;
        }

        public void setFormDesc(String formDesc) {
            this.formDesc = formDesc;
        }

        public void setFormItemInfoVos(List<FormItemInfoVosBean> formItemInfoVos) {
            this.formItemInfoVos = formItemInfoVos;
        }

        /**
         * One field of the form; each setter stores its argument as is, so passing null replaces
         * the empty-string defaults below with null.
         */
        public static class FormItemInfoVosBean {
            /**
             * 是否选中，未填状态
             */
            private boolean unEdit = false;
            /**
             * 是否允许编辑 Y N
             */
            private String allowEdit;
            private String answerResource;
            private String answerType;
            private String attributeId;
            private String constraint;
            /**
             * The field name starts with a capital letter, but its accessors are getEditId and
             * setEditId; the setter assigns without this. because its parameter editId differs
             * from the field only in case.
             */
            private String EditId;
            private String formItemDesc;
            private String formItemEnName;
            private String formItemName;
            private String id;
            /**
             * Y N
             */
            private String isMustFillIn;
            private String isTemplateAttribute;
            private String lineWidth;
            private String optionResourceType;
            /**
             * Boxed Integer, so sorting entries by it must handle null: an entry never given an
             * order keeps null, and unboxing that throws.
             */
            private Integer sort;
            /**
             * Starts as the empty string, so a fresh entry reads back "" rather than null and
             * calls like getValues().isEmpty() work before anything is set; setValues(null)
             * removes that guarantee. showData and appFormItemTypeEnum behave the same way.
             */
            private String values = "";
            private String showData = "";
            /**
             * 附件。
             */
            private List<FileListBean> mFileListBeans;
            private String appFormItemTypeEnum = "";
            /**
             * An attached file, held as name, URL and code strings.
             */
            public static class FileListBean {
                /**
                 * Leaves all three fields null; the three-argument constructor below fills them in
                 * the order name, URL, code.
                 */
                public FileListBean() {
                    super();
                }
                public FileListBean(String fileName, String fileUrl, String code) {
                    this.fileName = fileName;
                    this.fileUrl = fileUrl;
                    this.code = code;
                }

                private String fileName;
                private String fileUrl;
                private String code;

                public String getCode() {
                    return code;
                }

                public String getFileName() {
                    return fileName;
                }

                public String getFileUrl() {
                    return fileUrl;
                }

                public void setCode(String code) {
                    this.code = code;
                }

                public void setFileName(String fileName) {
                    this.fileName = fileName;
                }

                public void setFileUrl(String fileUrl) {
                    this.fileUrl = fileUrl;
                }
            }
            /**
             * Returns the stored list itself, or null; the accessor name drops the field's m
             * prefix, so the property reads as fileListBeans.
             */
            public List<FileListBean> getFileListBeans() {
                return mFileListBeans;
            }

            public void setFileListBeans(List<FileListBean> fileListBeans) {
                mFileListBeans = fileListBeans;
            }

            public String getShowData() {
                return showData;
            }

            public void setShowData(String showData) {
                this.showData = showData;
            }

            public String getAppFormItemTypeEnum() {
                return appFormItemTypeEnum;
            }

            public void setAppFormItemTypeEnum(String appFormItemTypeEnum) {
                this.appFormItemTypeEnum = appFormItemTypeEnum;
            }

            public String getAllowEdit() {
                return allowEdit;
            }

            public String getAnswerResource() {
                return answerResource;
            }

            public String getAnswerType() {
                return answerType;
            }

            public String getAttributeId() {
                return attributeId;
            }

            public String getConstraint() {
                return constraint;
            }

            public String getEditId() {
                return EditId;
            }

            public String getFormItemDesc() {
                return formItemDesc;
            }

            public String getFormItemEnName() {
                return formItemEnName;
            }

            public String getFormItemName() {
                return formItemName;
            }

            public String getId() {
                return id;
            }

            public String getIsMustFillIn() {
                return isMustFillIn;
            }

            public String getIsTemplateAttribute() {
                return isTemplateAttribute;
            }

            public String getLineWidth() {
                return lineWidth;
            }

            public String getOptionResourceType() {
                return optionResourceType;
            }

            public Integer getSort() {
                return sort;
            }

            public String getValues() {
                return values;
            }

            public void setAllowEdit(String allowEdit) {
                this.allowEdit = allowEdit;
            }

            public void setAnswerResource(String answerResource) {
                this.answerResource = answerResource;
            }

            public void setAnswerType(String answerType) {
                this.answerType = answerType;
            }

            public void setAttributeId(String attributeId) {
                this.attributeId = attributeId;
            }

            public void setConstraint(String constraint) {
                this.constraint = constraint;
            }

            public void setEditId(String editId) {
                EditId = editId;
            }

            public void setFormItemDesc(String formItemDesc) {
                this.formItemDesc = formItemDesc;
            }

            public void setFormItemEnName(String formItemEnName) {
                this.formItemEnName = formItemEnName;
            }

            public void setFormItemName(String formItemName) {
                this.formItemName = formItemName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsMustFillIn(String isMustFillIn) {
                this.isMustFillIn = isMustFillIn;
            }

            public void setIsTemplateAttribute(String isTemplateAttribute) {
                this.isTemplateAttribute = isTemplateAttribute;
            }

            public void setLineWidth(String lineWidth) {
                this.lineWidth = lineWidth;
            }

            public void setOptionResourceType(String optionResourceType) {
                this.optionResourceType = optionResourceType;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setValues(String values) {
                this.values = values;
            }

            /**
             * unEdit is a primitive defaulting to false, so unlike the boxed fields it can never
             * be null.
             */
            public boolean isUnEdit() {
                return unEdit;
            }

            public void setUnEdit(boolean unEdit) {
                this.unEdit = unEdit;
            }
        }
    }
}
