/*
 * Holds a result whose data is a list of tree nodes. The top-level DataBean and the nested
 * ChildrenBean carry the same set of fields, and each has a children list of ChildrenBean. The
 * tree can therefore go to any depth below the first level, while the first level itself uses a
 * different type. Every class only stores and returns what its setters were given, and no field is
 * checked or derived; all start as null. Code that walks the tree reads getChildren at each node
 * and stops where it is null or empty.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class UpmResourceTreeListBean {

    /**
     * code is an Integer and msg a String; neither is checked against success, so a bean can hold
     * success true with any code or message.
     */
    private Integer code;
    private String msg;
    private Boolean success;
    /**
     * null until setData runs; a null list and an empty list are different states here, and only
     * the empty one can be iterated without a null check.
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

    /**
     * One top-level node. Its fields match ChildrenBean one for one except parent, which is an
     * Object here and a String there, so code handling both levels cannot share one accessor type
     * for it.
     */
    public static class DataBean {

        private String code;
        private String componentEnName;
        private String componentIcon;
        private String componentName;
        /**
         * createTime and updateTime are plain strings with no parsing or ordering check between
         * them.
         */
        private String createTime;
        /**
         * deleted, isAndroidView, isComponent, isIosView and leaf are Strings, not booleans, so
         * tests on them must compare string values rather than use them as conditions.
         */
        private String deleted;
        private String description;
        private String enName;
        /**
         * The only Boolean flag in the node; a null value throws NullPointerException if unboxed,
         * for example in if (node.getHasPermission()).
         */
        private Boolean hasPermission;
        private String icon;
        private String id;
        private String isAndroidView;
        private String isComponent;
        private String isIosView;
        private String leaf;
        /**
         * level, sort and type are Integer and may be null; sorting nodes with a comparator that
         * unboxes getSort fails on the first null.
         */
        private Integer level;
        /**
         * loadType, pic and sideCode are typed Object at both levels, so callers must check their
         * runtime type before casting.
         */
        private Object loadType;
        private String name;
        /**
         * Typed Object here, so whatever value was set is returned unchanged, with no conversion
         * to a String.
         */
        private Object parent;
        private Object pic;
        private String remark;
        private String route;
        private String serviceId;
        private Object sideCode;
        private Integer sort;
        private String status;
        private Integer type;
        private String updateTime;
        private String url;
        /**
         * The link from this level to the next; each element is a ChildrenBean, which in turn
         * holds its own children list.
         */
        private List<ChildrenBean> children;

        public String getCode() {
            return code;
        }

        public String getComponentEnName() {
            return componentEnName;
        }

        public String getComponentIcon() {
            return componentIcon;
        }

        public String getComponentName() {
            return componentName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDeleted() {
            return deleted;
        }

        public String getDescription() {
            return description;
        }

        public String getEnName() {
            return enName;
        }

        public Boolean getHasPermission() {
            return hasPermission;
        }

        public String getIcon() {
            return icon;
        }

        public String getId() {
            return id;
        }

        public String getIsAndroidView() {
            return isAndroidView;
        }

        public String getIsComponent() {
            return isComponent;
        }

        public String getIsIosView() {
            return isIosView;
        }

        /**
         * leaf is not derived from children, so it can disagree with whether getChildren is null
         * or empty.
         */
        public String getLeaf() {
            return leaf;
        }

        /**
         * Returns whatever level was set. It is not computed from the node's depth, so a
         * first-level node can carry any number.
         */
        public Integer getLevel() {
            return level;
        }

        public Object getLoadType() {
            return loadType;
        }

        public String getName() {
            return name;
        }

        public Object getParent() {
            return parent;
        }

        public Object getPic() {
            return pic;
        }

        public String getRemark() {
            return remark;
        }

        public String getRoute() {
            return route;
        }

        public String getServiceId() {
            return serviceId;
        }

        public Object getSideCode() {
            return sideCode;
        }

        public Integer getSort() {
            return sort;
        }

        public String getStatus() {
            return status;
        }

        public Integer getType() {
            return type;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Returns the stored list itself, so adding a child through it changes this node; it is
         * null, not empty, when setChildren was never called.
         */
        public List<ChildrenBean> getChildren() {
            return children;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setComponentEnName(String componentEnName) {
            this.componentEnName = componentEnName;
        }

        public void setComponentIcon(String componentIcon) {
            this.componentIcon = componentIcon;
        }

        public void setComponentName(String componentName) {
            this.componentName = componentName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setDeleted(String deleted) {
            this.deleted = deleted;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEnName(String enName) {
            this.enName = enName;
        }

        /**
         * Accepts null, which later makes an unboxing read throw; Boolean.FALSE gives a flag that
         * unboxes without error.
         */
        public void setHasPermission(Boolean hasPermission) {
            this.hasPermission = hasPermission;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsAndroidView(String isAndroidView) {
            this.isAndroidView = isAndroidView;
        }

        public void setIsComponent(String isComponent) {
            this.isComponent = isComponent;
        }

        public void setIsIosView(String isIosView) {
            this.isIosView = isIosView;
        }

        public void setLeaf(String leaf) {
            this.leaf = leaf;
        }

        public void setLevel(Integer level) {
            this.level = level;
        }

        public void setLoadType(Object loadType) {
            this.loadType = loadType;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Accepts any Object, so a String id, a nested node or null are all stored without
         * conversion.
         */
        public void setParent(Object parent) {
            this.parent = parent;
        }

        public void setPic(Object pic) {
            this.pic = pic;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRoute(String route) {
            this.route = route;
        }

        public void setServiceId(String serviceId) {
            this.serviceId = serviceId;
        }

        public void setSideCode(Object sideCode) {
            this.sideCode = sideCode;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setType(Integer type) {
            this.type = type;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        /**
         * Only a ChildrenBean list fits here, so a DataBean cannot sit below another DataBean; all
         * deeper nesting uses ChildrenBean.
         */
        public void setChildren(List<ChildrenBean> children) {
            this.children = children;
        }

        /**
         * Node for every level below the first. Because its children list holds the same type, one
         * recursive method over ChildrenBean can walk all levels under a DataBean.
         */
        public static class ChildrenBean {

            private String code;
            private String componentEnName;
            private String componentIcon;
            private String componentName;
            private String createTime;
            private String deleted;
            private String description;
            private String enName;
            private Boolean hasPermission;
            private String icon;
            private String id;
            private String isAndroidView;
            private String isComponent;
            private String isIosView;
            private String leaf;
            private Integer level;
            private Object loadType;
            private String name;
            /**
             * Here parent is a String, unlike the Object-typed field on DataBean.
             */
            private String parent;
            private Object pic;
            private String remark;
            private String route;
            private String serviceId;
            private Object sideCode;
            private Integer sort;
            private String status;
            private Integer type;
            private String updateTime;
            private String url;
            /**
             * Self-referencing list: nothing stops a caller from adding a node as its own
             * descendant, and a recursive walk over such a cycle would not end.
             */
            private List<ChildrenBean> children;

            public String getCode() {
                return code;
            }

            public String getComponentEnName() {
                return componentEnName;
            }

            public String getComponentIcon() {
                return componentIcon;
            }

            public String getComponentName() {
                return componentName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDeleted() {
                return deleted;
            }

            public String getDescription() {
                return description;
            }

            public String getEnName() {
                return enName;
            }

            public Boolean getHasPermission() {
                return hasPermission;
            }

            public String getIcon() {
                return icon;
            }

            public String getId() {
                return id;
            }

            public String getIsAndroidView() {
                return isAndroidView;
            }

            public String getIsComponent() {
                return isComponent;
            }

            public String getIsIosView() {
                return isIosView;
            }

            /**
             * leaf is again a String and can disagree with the actual children list.
             */
            public String getLeaf() {
                return leaf;
            }

            /**
             * As on DataBean, level is stored, not computed, so a child set to level 1 under a
             * level 2 parent keeps level 1.
             */
            public Integer getLevel() {
                return level;
            }

            public Object getLoadType() {
                return loadType;
            }

            public String getName() {
                return name;
            }

            /**
             * Returns the String parent; nothing ties it to the node that actually holds this one
             * in its children list.
             */
            public String getParent() {
                return parent;
            }

            public Object getPic() {
                return pic;
            }

            public String getRemark() {
                return remark;
            }

            public String getRoute() {
                return route;
            }

            public String getServiceId() {
                return serviceId;
            }

            public Object getSideCode() {
                return sideCode;
            }

            public Integer getSort() {
                return sort;
            }

            public String getStatus() {
                return status;
            }

            public Integer getType() {
                return type;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getUrl() {
                return url;
            }

            /**
             * Returns the stored list, not a copy, so edits through it change this node's subtree.
             */
            public List<ChildrenBean> getChildren() {
                return children;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setComponentEnName(String componentEnName) {
                this.componentEnName = componentEnName;
            }

            public void setComponentIcon(String componentIcon) {
                this.componentIcon = componentIcon;
            }

            public void setComponentName(String componentName) {
                this.componentName = componentName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDeleted(String deleted) {
                this.deleted = deleted;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setEnName(String enName) {
                this.enName = enName;
            }

            public void setHasPermission(Boolean hasPermission) {
                this.hasPermission = hasPermission;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIsAndroidView(String isAndroidView) {
                this.isAndroidView = isAndroidView;
            }

            public void setIsComponent(String isComponent) {
                this.isComponent = isComponent;
            }

            public void setIsIosView(String isIosView) {
                this.isIosView = isIosView;
            }

            public void setLeaf(String leaf) {
                this.leaf = leaf;
            }

            public void setLevel(Integer level) {
                this.level = level;
            }

            public void setLoadType(Object loadType) {
                this.loadType = loadType;
            }

            public void setName(String name) {
                this.name = name;
            }

            /**
             * Takes a String, so copying a DataBean's Object parent into it needs a cast or
             * conversion first.
             */
            public void setParent(String parent) {
                this.parent = parent;
            }

            public void setPic(Object pic) {
                this.pic = pic;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setRoute(String route) {
                this.route = route;
            }

            public void setServiceId(String serviceId) {
                this.serviceId = serviceId;
            }

            public void setSideCode(Object sideCode) {
                this.sideCode = sideCode;
            }

            public void setSort(Integer sort) {
                this.sort = sort;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setType(Integer type) {
                this.type = type;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public void setUrl(String url) {
                this.url = url;
            }

            /**
             * Stores the given list reference as is; passing null removes all children from this
             * node, and later changes to the passed list show up here.
             */
            public void setChildren(List<ChildrenBean> children) {
                this.children = children;
            }
        }
    }
}
