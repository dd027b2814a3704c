/*
 * Models one page of notices: code and msg around a data block that gives the page position and
 * the records on that page. Unlike the other paged replies here, it has no total count. Each
 * record holds an id, a number, a product name and a start date as strings, plus the publisher's
 * name, gender and picture in a nested object. Values are stored exactly as set, and no accessor
 * parses dates or supplies defaults.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

/**
 * One page of sample-sending notices. The paging values are boxed and read null when absent.
 */
public class InforNotifiListBean {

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
     * Without a total field, current and pages are the only paging data, and nothing here checks
     * that current lies within pages.
     */
    public static class DataBean {

        private Integer current;
        private Integer pages;
        /**
         * Stays null when never set, so a missing list and an empty one must be handled apart
         * before iterating.
         */
        private List<RecordsBean> records;

        public Integer getCurrent() {
            return current;
        }

        public Integer getPages() {
            return pages;
        }

        public List<RecordsBean> getRecords() {
            return records;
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

        /**
         * One notice row; number is a String, so any leading zeros or letters in it are kept as
         * sent.
         */
        public static class RecordsBean {

            private String id;
            private String number;
            private String productName;
            /**
             * Kept as the string that was set; nothing here parses it, so any date handling is
             * left to the reader.
             */
            private String startDate;
            /**
             * The publisher; null when the server sends none.
             */
            private UserInfoBean userInfo;

            public String getId() {
                return id;
            }

            public String getNumber() {
                return number;
            }

            public String getProductName() {
                return productName;
            }

            public String getStartDate() {
                return startDate;
            }

            public UserInfoBean getUserInfo() {
                return userInfo;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNumber(String number) {
                this.number = number;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public void setStartDate(String startDate) {
                this.startDate = startDate;
            }

            public void setUserInfo(UserInfoBean userInfo) {
                this.userInfo = userInfo;
            }

            /**
             * The publisher's display data: full name, gender and a picture string, all unparsed
             * and null when never set.
             */
            public static class UserInfoBean {

                private String fullName;
                private String gender;
                private String picture;

                public String getFullName() {
                    return fullName;
                }

                public String getGender() {
                    return gender;
                }

                public String getPicture() {
                    return picture;
                }

                public void setFullName(String fullName) {
                    this.fullName = fullName;
                }

                public void setGender(String gender) {
                    this.gender = gender;
                }

                public void setPicture(String picture) {
                    this.picture = picture;
                }
            }
        }
    }
}
