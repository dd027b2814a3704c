/*
 * Holds a reply of code, message and success flag around one DataBean, which records a creator and
 * creation time and carries a list of OcInfoVosBean items. Each item carries project and product
 * details, lists of project and product managers, and a list of DynamicVOListBean rows with title,
 * content and display hints. Data flows only inward: each outer object holds references to the
 * nested ones set on it. Every class is a plain holder: setters store what they are given and
 * getters return it, with no checks or conversion, so every field reads null until set.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * 变更对比视图信息
 * */
public class OCContrastInforBean {
    /**
     * code and success are wrapper types, so they read null when never set; testing getSuccess()
     * directly in an if unboxes it and throws NullPointerException on null.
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

    /**
     * Static nested, so a DataBean can be created on its own without an OCContrastInforBean
     * instance, and likewise for the classes nested inside it.
     */
    public static class DataBean {
        private String createBy;
        private String createTime;

        /**
         * Can hold several OcInfoVosBean items, whereas OCDetailBean.DataBean keeps the same kind
         * of fields directly for a single item.
         */
        private List<OcInfoVosBean> ocInfoVos;

        public String getCreateBy() {
            return createBy;
        }

        public String getCreateTime() {
            return createTime;
        }

        public List<OcInfoVosBean> getOcInfoVos() {
            return ocInfoVos;
        }

        public void setCreateBy(String createBy) {
            this.createBy = createBy;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Stores the caller's list reference itself, not a copy, so later adds or removes on that
         * list show through getOcInfoVos(); passing null leaves the field null, not an empty list.
         */
        public void setOcInfoVos(List<OcInfoVosBean> ocInfoVosBeans) {
            this.ocInfoVos = ocInfoVosBeans;
        }

        /**
         * One item of the list: it has the fields of OCDetailBean.DataBean plus createBy and
         * createTime, and holds managers as lists, so an item may name zero, one or several
         * managers of each kind.
         */
        public static class OcInfoVosBean {
            private String createBy;
            private String createTime;
            private String name;
            private String productLineName;
            /**
             * Null and empty differ here: null means the setter was never called, an empty list
             * means it was called with no managers; iterating a null list throws
             * NullPointerException.
             */
            private List<ProductManagerFullVOBean> productManagerFullVO;
            private String productName;
            private List<ProjectManagerFullVOBean> projectManagerFullVO;
            private String projectName;
            private String projectNum;
            private String status;

            /**
             * Display rows for this item, in list order; setDynamicVOList keeps the given
             * reference, so rows changed through that list show up here.
             */
            private List<DynamicVOListBean> dynamicVOList;

            public String getCreateBy() {
                return createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public List<DynamicVOListBean> getDynamicVOList() {
                return dynamicVOList;
            }

            public String getName() {
                return name;
            }

            public String getProductLineName() {
                return productLineName;
            }

            public List<ProductManagerFullVOBean> getProductManagerFullVO() {
                return productManagerFullVO;
            }


            public String getProductName() {
                return productName;
            }

            public List<ProjectManagerFullVOBean> getProjectManagerFullVO() {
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

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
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

            public void setProductManagerFullVO(List<ProductManagerFullVOBean> productManagerFullVO) {
                this.productManagerFullVO = productManagerFullVO;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setProjectManagerFullVO(List<ProjectManagerFullVOBean> projectManagerFullVO) {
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

            /**
             * ProjectManagerFullVOBean and ProductManagerFullVOBean declare the same seven fields
             * but are separate types, so a list of one cannot be assigned to a field of the other;
             * unlike the manager classes in OCDetailBean, id here is an Integer and deptName is
             * present.
             */
            public static class ProjectManagerFullVOBean {
                private String avatar;
                private String cname;
                private String deptName;
                private String enName;
                private String gender;
                /**
                 * Boxed Integer, so an unset id reads null, and assigning it to an int unboxes and
                 * throws NullPointerException.
                 */
                private Integer id;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public String getCname() {
                    return cname;
                }

                public String getDeptName() {
                    return deptName;
                }

                public String getEnName() {
                    return enName;
                }

                public String getGender() {
                    return gender;
                }

                public Integer getId() {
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

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            public static class ProductManagerFullVOBean {
                private String avatar;
                private String cname;
                private String deptName;
                private String enName;
                private String gender;
                private Integer id;
                private String name;

                public String getAvatar() {
                    return avatar;
                }

                public String getCname() {
                    return cname;
                }

                public String getDeptName() {
                    return deptName;
                }

                public String getEnName() {
                    return enName;
                }

                public String getGender() {
                    return gender;
                }

                public Integer getId() {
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

                public void setDeptName(String deptName) {
                    this.deptName = deptName;
                }

                public void setEnName(String enName) {
                    this.enName = enName;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }
            }

            /**
             * One display row. It has a Boolean difference that OCDetailBean.DynamicVOListBean
             * lacks and lacks that class's priceFlag; content and multipleContent are independent
             * fields, so a row may carry either, both or neither.
             */
            public static class DynamicVOListBean {
                private String choiceEnum;
                private String color;
                private String content;
                /**
                 * Boxed Boolean with three states, true, false or null when unset; using it
                 * straight in a condition unboxes it and throws on null, so
                 * Boolean.TRUE.equals(getDifference()) is the null-tolerant test.
                 */
                private Boolean difference;
                private String showType;
                /**
                 * Held as a String, so any flag value must be compared as text with equals, not
                 * with ==.
                 */
                private String spiltFlag;
                private String title;
                private List<String> multipleContent;

                public String getChoiceEnum() {
                    return choiceEnum;
                }

                public String getColor() {
                    return color;
                }

                public String getContent() {
                    return content;
                }

                public Boolean getDifference() {
                    return difference;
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

                public void setChoiceEnum(String choiceEnum) {
                    this.choiceEnum = choiceEnum;
                }

                public void setColor(String color) {
                    this.color = color;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setDifference(Boolean difference) {
                    this.difference = difference;
                }

                /**
                 * Keeps the given list reference, not a copy, and accepts null.
                 */
                public void setMultipleContent(List<String> multipleContent) {
                    this.multipleContent = multipleContent;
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
}
