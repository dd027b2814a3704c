/*
 * Holds a paged list result in three nested mutable classes. The outer object carries a numeric
 * code, a message, a success flag and one data object; the data object carries paging counters and
 * a list of records; each record carries one project's fields. Nothing is computed or checked:
 * every setter stores its argument as given and every getter returns it unchanged. All fields are
 * boxed or reference types, so each reads as null until its setter runs.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class ProjectListBean {

    /**
     * Integer rather than int, so an unset code reads as null; unboxing it into an int, as in int
     * c = getCode(), throws NullPointerException.
     */
    private Integer code;
    private DataBean data;
    private String msg;
    /**
     * A null success throws NullPointerException if used directly in an if condition, so callers
     * that branch on it need a null check or Boolean.TRUE.equals(getSuccess()).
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
     * Static nested class, so it can be created with new ProjectListBean.DataBean() without an
     * outer instance.
     */
    public static class DataBean {

        /**
         * The five paging numbers are independent and none is derived from another, so setting
         * total and size leaves pages and current unchanged.
         */
        private Integer current;
        private Integer pages;
        private List<RecordsBean> records;
        private Integer size;
        private Integer total;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        /**
         * Returns the stored list itself, so adding or removing records through it changes this
         * bean; it is null, not empty, if setRecords was never called.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public Integer getSize() {
            return size;
        }

        public Integer getTotal() {
            return total;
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

        public void setSize(Integer size) {
            this.size = size;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RecordsBean {

            private Boolean collected;
            /**
             * Start and end times are plain strings with no parsing or ordering check, so an end
             * before the start is stored as is.
             */
            private String projectCycleEndTime;
            private String projectCycleStartTime;
            private String projectId;
            private String projectManager;
            private String projectName;
            private String projectNumber;
            /**
             * Typed as Object, like the next two fields, so any value can be stored; callers must
             * check the runtime type before casting.
             */
            private Object projectProcess;
            private Object projectProcessStatus;
            private Object projectStage;
            private String projectStatus;

            public Boolean getCollected() {
                return collected;
            }

            public String getProjectCycleEndTime() {
                return projectCycleEndTime;
            }

            public String getProjectCycleStartTime() {
                return projectCycleStartTime;
            }

            public String getProjectId() {
                return projectId;
            }

            public String getProjectManager() {
                return projectManager;
            }

            public String getProjectName() {
                return projectName;
            }

            public String getProjectNumber() {
                return projectNumber;
            }

            public Object getProjectProcess() {
                return projectProcess;
            }

            public Object getProjectProcessStatus() {
                return projectProcessStatus;
            }

            public Object getProjectStage() {
                return projectStage;
            }

            public String getProjectStatus() {
                return projectStatus;
            }

            public void setCollected(Boolean collected) {
                this.collected = collected;
            }

            public void setProjectCycleEndTime(String projectCycleEndTime) {
                this.projectCycleEndTime = projectCycleEndTime;
            }

            public void setProjectCycleStartTime(String projectCycleStartTime) {
                this.projectCycleStartTime = projectCycleStartTime;
            }

            public void setProjectId(String projectId) {
                this.projectId = projectId;
            }

            public void setProjectManager(String projectManager) {
                this.projectManager = projectManager;
            }

            public void setProjectName(String projectName) {
                this.projectName = projectName;
            }

            public void setProjectNumber(String projectNumber) {
                this.projectNumber = projectNumber;
            }

            public void setProjectProcess(Object projectProcess) {
                this.projectProcess = projectProcess;
            }

            public void setProjectProcessStatus(Object projectProcessStatus) {
                this.projectProcessStatus = projectProcessStatus;
            }

            public void setProjectStage(Object projectStage) {
                this.projectStage = projectStage;
            }

            public void setProjectStatus(String projectStatus) {
                this.projectStatus = projectStatus;
            }
        }
    }
}
