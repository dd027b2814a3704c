/*
 * Holds a list reply of prices, each entry a name, a price and a currency, all kept as strings.
 */
package com.cysator.riverchief.framework.bean;

import java.util.List;

public class OCPriceListBean {

    private Integer code;
    private List<DataBean> data;
    private String msg;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMsg() {
        return msg;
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

    /**
     * price is a String, so it keeps whatever form was set, such as a decimal with trailing zeros,
     * and is never parsed or rounded here. currency is a separate plain string beside it.
     */
    public static class DataBean {

        private String currency;
        private String name;
        private String price;

        public String getCurrency() {
            return currency;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public void setCurrency(String currency) {
            this.currency = currency;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
