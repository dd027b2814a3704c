/*
 * Holds a reply of code, message and success flag around a single DataBean with project and
 * product names, project number, status, one project manager, one product manager and a list of
 * DynamicVOListBean display rows. All nested classes are static plain holders with no checks, so
 * every field reads null until set, except priceFlag, which starts false.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class OCDetailBean {

    /**
     * Wrapper types, so code and success read null when never set and unboxing them throws
     * NullPointerException.
     */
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

    public static class DataBean {
        private String name;
        private String productLineName;
        /**
         * A single manager object, not a list as in the items of OCContrastInforBean, so this bean
         * holds at most one product manager and one project manager.
         */
        private ProductManagerFullVOBean productManagerFullVO;
        private String productName;
        /**
         * ProjectManagerFullVO has the same fields as ProductManagerFullVOBean but is a separate
         * type, so one cannot be assigned where the other is expected.
         */
        private ProjectManagerFullVO projectManagerFullVO;
        private String projectName;
        private String projectNum;
        private String status;

        /**
         * Null until set; the setter keeps the given list reference rather than copying it.
         */
        private List<DynamicVOListBean> dynamicVOList;

        public List<DynamicVOListBean> getDynamicVOList() {
            return dynamicVOList;
        }

        public String getName() {
            return name;
        }

        public String getProductLineName() {
            return productLineName;
        }

        public ProductManagerFullVOBean getProductManagerFullVO() {
            return productManagerFullVO;
        }

        public String getProductName() {
            return productName;
        }

        public ProjectManagerFullVO getProjectManagerFullVO() {
            return projectManagerFullVO;
        }

        public String getProjectName() {
            return projectName;
        }

        public String getProjectNum() {
            return projectNum;
        }

        public String getStatus() {
            return status;
        }

        public void setDynamicVOList(List<DynamicVOListBean> dynamicVOList) {
            this.dynamicVOList = dynamicVOList;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProductLineName(String productLineName) {
            this.productLineName = productLineName;
        }

        public void setProductManagerFullVO(ProductManagerFullVOBean productManagerFullVO) {
            this.productManagerFullVO = productManagerFullVO;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setProjectManagerFullVO(ProjectManagerFullVO projectManagerFullVO) {
            this.projectManagerFullVO = projectManagerFullVO;
        }

        public void setProjectName(String projectName) {
            this.projectName = projectName;
        }

        public void setProjectNum(String projectNum) {
            this.projectNum = projectNum;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public static class ProductManagerFullVOBean {
            private String avatar;
            private String cname;
            private String enName;
            private String gender;
            /**
             * id is a String here, while the manager classes in OCContrastInforBean use Integer;
             * converting with Integer.parseInt throws NumberFormatException for null or
             * non-numeric text. These manager classes also have no deptName field.
             */
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getCname() {
                return cname;
            }

            public String getEnName() {
                return enName;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        public static class ProjectManagerFullVO {
            private String avatar;
            private String cname;
            private String enName;
            private String gender;
            private String id;
            private String name;

            public String getAvatar() {
                return avatar;
            }

            public String getCname() {
                return cname;
            }

            public String getEnName() {
                return enName;
            }

            public String getGender() {
                return gender;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setCname(String cname) {
                this.cname = cname;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setGender(String gender) {
                this.gender = gender;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * Display row for the detail view: it adds priceFlag and has no difference field, unlike
         * OCContrastInforBean's row class of the same name.
         */
        public static class DynamicVOListBean {
            private String choiceEnum;
            private String color;
            private String content;
            private String showType;
            //是否进行了拆分,0不需要购分和信息拼接;1需要拆分和信息拼接
            private String spiltFlag;
            private String title;
            private List<String> multipleContent;
            /**
             * Primitive boolean initialised to false, so a row counts as not price-flagged unless
             * setPriceFlag(true) is called; unlike the boxed fields it can never be null, and its
             * getter is isPriceFlag.
             */
            private boolean priceFlag = false;

            public String getChoiceEnum() {
                return choiceEnum;
            }

            public String getColor() {
                return color;
            }

            public String getContent() {
                return content;
            }

            public List<String> getMultipleContent() {
                return multipleContent;
            }

            public String getShowType() {
                return showType;
            }

            public String getSpiltFlag() {
                return spiltFlag;
            }

            public String getTitle() {
                return title;
            }

            public boolean isPriceFlag() {
                return priceFlag;
            }

            public void setChoiceEnum(String choiceEnum) {
                this.choiceEnum = choiceEnum;
            }

            public void setColor(String color) {
                this.color = color;
            }

            public void setContent(String content) {
                this.content = content;
            }

            /**
             * Keeps the given list reference and accepts null; content and multipleContent are set
             * separately and nothing keeps them in step.
             */
            public void setMultipleContent(List<String> multipleContent) {
                this.multipleContent = multipleContent;
            }

            public void setPriceFlag(boolean priceFlag) {
                this.priceFlag = priceFlag;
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
        }
    }
}
