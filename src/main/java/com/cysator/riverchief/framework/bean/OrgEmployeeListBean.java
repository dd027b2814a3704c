/*
 * Holds a reply that lists people in named groups: the envelope's data is a list of DataBean, each
 * pairing a group label with a list of ListBean entries. ListBean combines person details such as
 * names, department, post and avatar with selection state in selected, cannotSelect and bgIndex,
 * which start at fixed defaults and change only through setters. Each ListBean therefore carries
 * both person details and selection state in one object.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class OrgEmployeeListBean {

    /**
     * Wrapper types, so code and success read null when never set.
     */
    private Integer code;
    private List<DataBean> data;
    private String msg;
    private Boolean success;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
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

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }

    public static class DataBean {

        /**
         * Label of the group; its entries are in list, and both read null until set.
         */
        private String group;
        private List<ListBean> list;

        public String getGroup() {
            return group;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setGroup(String group) {
            this.group = group;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            private String avatar;
            /**
             * Boxed but initialised to false, so a fresh object reads false rather than null;
             * calling setCannotSelect(null) still makes it null.
             */
            private Boolean cannotSelect = false;
            private String deptName;
            private String legalName;
            private String enName;
            /**
             * id and userId are separate fields; the two-argument constructor fills userId, not
             * id, so getId() stays null for entries built that way.
             */
            private String id;
            private String name;
            private String positionLevelName;
            private String postName;
            private int bgIndex=0;//默认&0代表第一种，1代表第二种，选中状态
            /**
             * Same default as cannotSelect; the two are separate fields, and nothing here stops
             * one entry from being both selected and marked cannotSelect.
             */
            private Boolean selected = false;
            private String gender;
            private String userId;

            /**
             * Sets only userId and name; every other field keeps its default, so strings stay
             * null, cannotSelect and selected stay false and bgIndex stays 0.
             */
            public ListBean(String userId, String name) {
                this.userId = userId;
                this.name = name;
            }


            /**
             * Declaring the two-argument constructor removes Java's implicit default constructor,
             * so this empty one is what allows new ListBean() with all fields at their defaults.
             */
            public ListBean() {

            }

            public String getAvatar() {
                return avatar;
            }

            public int getBgIndex() {
                return bgIndex;
            }

            public Boolean getCannotSelect() {
                return cannotSelect;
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

            public String getId() {
                return id;
            }

            public String getLegalName() {
                return legalName;
            }

            public String getName() {
                return name;
            }

            public String getPositionLevelName() {
                return positionLevelName;
            }

            public String getPostName() {
                return postName;
            }

            public Boolean getSelected() {
                return selected;
            }

            public String getUserId() {
                return userId;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public void setBgIndex(int bgIndex) {
                this.bgIndex = bgIndex;
            }

            public void setCannotSelect(Boolean cannotSelect) {
                this.cannotSelect = cannotSelect;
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

            public void setId(String id) {
                this.id = id;
            }

            public void setLegalName(String legalName) {
                this.legalName = legalName;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPositionLevelName(String positionLevelName) {
                this.positionLevelName = positionLevelName;
            }

            public void setPostName(String postName) {
                this.postName = postName;
            }

            public void setSelected(Boolean selected) {
                this.selected = selected;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }
        }
    }
}
