/*
 * Holds a tree of records inside a code, message and success wrapper: the outer data list gives
 * the top-level nodes, and each DataBean can hold a children list of further DataBean objects, to
 * any depth. Besides ids, parent links and value strings, each node carries state with defaults:
 * keyWord starts as an empty string, isOpen starts true and selectType starts 0. Nothing here
 * links children to parentId or level, so walking the tree means following children lists rather
 * than ids.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class CommonMutilpleDatasBean {

    private Integer code;
    private String msg;
    private Boolean success;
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
        private String id;
        /**
         * Starts as an empty string, not null, so string methods can be called on a new node's
         * keyWord without a null check unless setKeyWord(null) is called.
         */
        private String keyWord = "";
        private String leaf;
        /**
         * Boxed and null until set; it is not computed from a node's depth in the children tree.
         */
        private Integer level;
        /**
         * Starts true. The accessors are isOpen and setOpen, so bean-style tools name the property
         * open while the field itself is isOpen.
         */
        private boolean isOpen = true;
        private String parent;
        private String parentId;
        private String parentValue;
        private String parentValueEn;
        private String regionValue;
        private String regionValueEn;
        private String remark;
        /**
         * Primitive int starting at 0, so it can never be null.
         */
        private int selectType = 0;
        private Integer sort;
        /**
         * Same type as the enclosing class, which makes the structure recursive; it is null, not
         * empty, on a node never given children, so recursive walks must check for null before
         * iterating.
         */
        private List<DataBean> children;

        public List<DataBean> getChildren() {
            return children;
        }

        public String getId() {
            return id;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public String getLeaf() {
            return leaf;
        }

        public Integer getLevel() {
            return level;
        }

        public String getParent() {
            return parent;
        }

        public String getParentId() {
            return parentId;
        }

        public String getParentValue() {
            return parentValue;
        }

        public String getParentValueEn() {
            return parentValueEn;
        }

        public String getRegionValue() {
            return regionValue;
        }

        public String getRegionValueEn() {
            return regionValueEn;
        }

        public String getRemark() {
            return remark;
        }

        public int getSelectType() {
            return selectType;
        }

        public Integer getSort() {
            return sort;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public void setChildren(List<DataBean> children) {
            this.children = children;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setParent(String parent) {
            this.parent = parent;
        }

        public void setParentId(String parentId) {
            this.parentId = parentId;
        }

        public void setParentValue(String parentValue) {
            this.parentValue = parentValue;
        }

        public void setParentValueEn(String parentValueEn) {
            this.parentValueEn = parentValueEn;
        }

        public void setRegionValue(String regionValue) {
            this.regionValue = regionValue;
        }

        public void setRegionValueEn(String regionValueEn) {
            this.regionValueEn = regionValueEn;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setSelectType(int selectType) {
            this.selectType = selectType;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }
    }
}
