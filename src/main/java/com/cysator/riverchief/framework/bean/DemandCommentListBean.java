/*
 * Models one reply of the demand comment listing: code and msg around a data page whose records
 * each pair a comment with the comment it answers. Both sides of a record use the same
 * CommentContentVOBean shape, which holds the text, creation time, author, delete permission, id
 * and reminded users. Authors and reminded users share UserVOBean. Only open does not come from
 * the server; it is read and written through getOpen and setOpen on each record, so it lasts only
 * as long as that record object.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of the comments on a demand. The paging values are boxed and read null when absent.
 */
public class DemandCommentListBean {

    private Integer code;
    private DataBean data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * The page position and size come straight from the reply; nothing here computes or
     * cross-checks current, pages and total, so they hold whatever was set.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
        /**
         * Holds only this page's rows and stays null when never set, so check for null before
         * iterating or calling size.
         */
        private List<RecordsBean> records;
        private Integer total;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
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

        public void setTotal(Integer total) {
            this.total = total;
        }

        /**
         * One row of the list: the comment itself, plus the comment it replies to when there is
         * one, both in the same shape.
         */
        public static class RecordsBean {

            private CommentContentVOBean commentContentVO;
            /**
             * Kept on the client only: whether the row shows the whole text. Starts false.
             */
            private boolean open;
            /**
             * The comment this one replies to; null for a comment that replies to none.
             */
            private CommentContentVOBean referenceContentVO;

            public CommentContentVOBean getCommentContentVO() {
                return commentContentVO;
            }

            /**
             * Returns the primitive field, so it reads false until setOpen(true) is called on this
             * record and never returns null.
             */
            public boolean getOpen() {
                return open;
            }

            public CommentContentVOBean getReferenceContentVO() {
                return referenceContentVO;
            }

            public void setCommentContentVO(CommentContentVOBean commentContentVO) {
                this.commentContentVO = commentContentVO;
            }

            public void setOpen(boolean open) {
                this.open = open;
            }

            public void setReferenceContentVO(CommentContentVOBean referenceContentVO) {
                this.referenceContentVO = referenceContentVO;
            }

            /**
             * The shape shared by a comment and the comment it replies to: text, creation time as
             * a string, author, deletion permission, id and the users the comment reminds.
             */
            public static class CommentContentVOBean {

                private String content;
                private String createTime;
                private UserVOBean createUserVO;
                /**
                 * Whether the current user may delete the comment; null counts as false.
                 */
                private Boolean deleteFlag;
                private String id;
                /**
                 * Users the comment reminds, in the same UserVOBean form as the author; null when
                 * never set, so check before iterating.
                 */
                private List<UserVOBean> reminderUserVOList;

                public String getContent() {
                    return content;
                }

                public String getCreateTime() {
                    return createTime;
                }

                public UserVOBean getCreateUserVO() {
                    return createUserVO;
                }

                /**
                 * Returns the boxed value, so unboxing it directly throws NullPointerException
                 * when it was never set; Boolean.TRUE.equals(getDeleteFlag()) reads null as false.
                 */
                public Boolean getDeleteFlag() {
                    return deleteFlag;
                }

                public String getId() {
                    return id;
                }

                public List<UserVOBean> getReminderUserVOList() {
                    return reminderUserVOList;
                }

                public void setContent(String content) {
                    this.content = content;
                }

                public void setCreateTime(String createTime) {
                    this.createTime = createTime;
                }

                public void setCreateUserVO(UserVOBean createUserVO) {
                    this.createUserVO = createUserVO;
                }

                public void setDeleteFlag(Boolean deleteFlag) {
                    this.deleteFlag = deleteFlag;
                }

                public void setId(String id) {
                    this.id = id;
                }

                public void setReminderUserVOList(List<UserVOBean> reminderUserVOList) {
                    this.reminderUserVOList = reminderUserVOList;
                }
            }

            /**
             * A user as the comment list shows one: gender, image, id and name, all kept as the
             * strings that were set, with no parsing.
             */
            public static class UserVOBean {

                private String gender;
                private String image;
                private String userId;
                private String userName;

                public String getGender() {
                    return gender;
                }

                public String getImage() {
                    return image;
                }

                public String getUserId() {
                    return userId;
                }

                public String getUserName() {
                    return userName;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setImage(String image) {
                    this.image = image;
                }

                public void setUserId(String userId) {
                    this.userId = userId;
                }

                public void setUserName(String userName) {
                    this.userName = userName;
                }
            }
        }
    }
}
