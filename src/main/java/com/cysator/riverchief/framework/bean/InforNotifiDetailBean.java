/*
 * Holds a detail response as a tree of plain mutable objects: an envelope with code, message,
 * success flag and one DataBean, which carries product and project strings, three person objects,
 * and two lists of small numbered records. Every method only stores or returns its field, so
 * values are neither validated nor derived from one another, and setters can be called in any
 * order with the last call winning. Unset references read back as null; dates and times stay as
 * unparsed Strings.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * Envelope in the same shape as the other response beans here; its fields are declared in a
 * different order, which has no effect on behaviour.
 */
public class InforNotifiDetailBean {

    private Integer code;
    private String msg;
    private DataBean data;
    /**
     * Boxed Boolean, so it can be true, false or null; unboxing a null value throws
     * NullPointerException.
     */
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    /**
     * Flat detail record; projectId and productId are held as Strings next to projectName and
     * productName, and nothing checks that an id and its name belong together.
     */
    public static class DataBean {

        /**
         * String id, unlike the Integer ids used by FileStatusBean and ProductProjectInfoBean in
         * this class.
         */
        private String id;
        private String number;
        private String remark;
        private String sampleType;
        private String sampleTypeDescription;
        private String productDesc;
        private String productName;
        private String productLineName;
        private String plan;
        private String projectName;
        private String projectId;
        private String productId;
        private String region;
        private String promotionPrecautions;
        /**
         * Creator of the record as a nested person object, null until set.
         */
        private CreateByInfoBean createByInfo;
        /**
         * CreateByInfoBean, ProductManagerBean and ProjectManagerBean declare the same eight
         * String fields but are separate types, so one can't be passed where another is expected
         * without copying field by field.
         */
        private ProductManagerBean productManager;
        private ProjectManagerBean projectManager;
        /**
         * Stored by reference, so changes made to the list after setFileStatus are seen through
         * getFileStatus as well.
         */
        private List<FileStatusBean> fileStatus;
        /**
         * Same reference semantics as fileStatus; each element carries its own serialNum, and the
         * list order is whatever the caller supplied, not sorted by that number.
         */
        private List<ProductProjectInfoBean> productProjectInfo;
        /**
         * Unparsed String like createTime; comparing the two dates needs parsing in the caller.
         */
        private String startDate;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getNumber() {
            return number;
        }

        public String getRemark() {
            return remark;
        }

        public String getSampleType() {
            return sampleType;
        }

        public String getSampleTypeDescription() {
            return sampleTypeDescription;
        }

        public String getProductDesc() {
            return productDesc;
        }

        public String getProductName() {
            return productName;
        }

        public String getProductLineName() {
            return productLineName;
        }

        public String getPlan() {
            return plan;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectId() {
            return projectId;
        }

        public String getProductId() {
            return productId;
        }

        public String getRegion() {
            return region;
        }

        public String getPromotionPrecautions() {
            return promotionPrecautions;
        }

        public CreateByInfoBean getCreateByInfo() {
            return createByInfo;
        }

        public ProductManagerBean getProductManager() {
            return productManager;
        }

        public ProjectManagerBean getProjectManager() {
            return projectManager;
        }

        public List<FileStatusBean> getFileStatus() {
            return fileStatus;
        }

        public List<ProductProjectInfoBean> getProductProjectInfo() {
            return productProjectInfo;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        /**
         * Accessors for startDate and createTime sit apart from the others but behave the same
         * way: plain store and return.
         */
        public String getStartDate() {
            return startDate;
        }

        public void setStartDate(String startDate) {
            this.startDate = startDate;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSampleType(String sampleType) {
            this.sampleType = sampleType;
        }

        public void setSampleTypeDescription(String sampleTypeDescription) {
            this.sampleTypeDescription = sampleTypeDescription;
        }

        public void setProductDesc(String productDesc) {
            this.productDesc = productDesc;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProductLineName(String productLineName) {
            this.productLineName = productLineName;
        }

        public void setPlan(String plan) {
            this.plan = plan;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectId(String projectId) {
            this.projectId = projectId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setPromotionPrecautions(String promotionPrecautions) {
            this.promotionPrecautions = promotionPrecautions;
        }

        public void setCreateByInfo(CreateByInfoBean createByInfo) {
            this.createByInfo = createByInfo;
        }

        public void setProductManager(ProductManagerBean productManager) {
            this.productManager = productManager;
        }

        public void setProjectManager(ProjectManagerBean projectManager) {
            this.projectManager = projectManager;
        }

        public void setFileStatus(List<FileStatusBean> fileStatus) {
            this.fileStatus = fileStatus;
        }

        public void setProductProjectInfo(List<ProductProjectInfoBean> productProjectInfo) {
            this.productProjectInfo = productProjectInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Person who created the record; all eight fields are Strings with no format checks, so
         * staffNo or workEmail may hold any text.
         */
        public static class CreateByInfoBean {

            private String id;
            private String fullName;
            private String enName;
            private String legalName;
            private String staffNo;
            private String picture;
            private String gender;
            private String workEmail;

            public String getId() {
                return id;
            }

            public String getFullName() {
                return fullName;
            }

            public String getEnName() {
                return enName;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getPicture() {
                return picture;
            }

            public String getGender() {
                return gender;
            }

            public String getWorkEmail() {
                return workEmail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setWorkEmail(String workEmail) {
                this.workEmail = workEmail;
            }
        }

        /**
         * Product manager person object; identical in layout to CreateByInfoBean but a distinct
         * type.
         */
        public static class ProductManagerBean {

            private String id;
            private String fullName;
            private String enName;
            private String legalName;
            private String staffNo;
            private String picture;
            private String gender;
            private String workEmail;

            public String getId() {
                return id;
            }

            public String getFullName() {
                return fullName;
            }

            public String getEnName() {
                return enName;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getPicture() {
                return picture;
            }

            public String getGender() {
                return gender;
            }

            public String getWorkEmail() {
                return workEmail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setWorkEmail(String workEmail) {
                this.workEmail = workEmail;
            }
        }

        /**
         * Project manager person object; identical in layout to CreateByInfoBean but a distinct
         * type.
         */
        public static class ProjectManagerBean {

            private String id;
            private String fullName;
            private String enName;
            private String legalName;
            private String staffNo;
            private String picture;
            private String gender;
            private String workEmail;

            public String getId() {
                return id;
            }

            public String getFullName() {
                return fullName;
            }

            public String getEnName() {
                return enName;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getStaffNo() {
                return staffNo;
            }

            public String getPicture() {
                return picture;
            }

            public String getGender() {
                return gender;
            }

            public String getWorkEmail() {
                return workEmail;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setFullName(String fullName) {
                this.fullName = fullName;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setStaffNo(String staffNo) {
                this.staffNo = staffNo;
            }

            public void setPicture(String picture) {
                this.picture = picture;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setWorkEmail(String workEmail) {
                this.workEmail = workEmail;
            }
        }

        /**
         * Small numbered record holding an Integer id, a name and a serial number.
         */
        public static class FileStatusBean {

            /**
             * Boxed Integer, so a missing id reads back as null; unboxing it to int throws
             * NullPointerException.
             */
            private Integer id;
            private String name;
            /**
             * Separate from id; nothing requires the two numbers to match or to be unique across
             * the list.
             */
            private Integer serialNum;

            public Integer getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public Integer getSerialNum() {
                return serialNum;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setSerialNum(Integer serialNum) {
                this.serialNum = serialNum;
            }
        }

        /**
         * Numbered record with an Integer count and several String fields, sendingTime among them.
         */
        public static class ProductProjectInfoBean {

            private Integer id;
            private Integer serialNum;
            /**
             * Boxed, so null is possible; summing counts across the list needs a null check on
             * each element first.
             */
            private Integer count;
            /**
             * Stored as an opaque String; no method reads or interprets it.
             */
            private String oc;
            private String softVersion;
            /**
             * Kept as a raw String like the other times in this file, with its accessors declared
             * after the others.
             */
            private String sendingTime;

            public Integer getId() {
                return id;
            }

            public Integer getSerialNum() {
                return serialNum;
            }

            public Integer getCount() {
                return count;
            }

            public String getOc() {
                return oc;
            }

            public String getSoftVersion() {
                return softVersion;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public void setSerialNum(Integer serialNum) {
                this.serialNum = serialNum;
            }

            public void setCount(Integer count) {
                this.count = count;
            }

            public void setOc(String oc) {
                this.oc = oc;
            }

            public void setSoftVersion(String softVersion) {
                this.softVersion = softVersion;
            }

            public String getSendingTime() {
                return sendingTime;
            }

            public void setSendingTime(String sendingTime) {
                this.sendingTime = sendingTime;
            }
        }
    }
}
