/*
 * Plain holder of display fields for one compared item, with getters and setters and no logic;
 * three fields start with set values: imgBackgroud at -1, isHeader at true and isSame at false.
 */
package com.cysator.riverchief.framework.bean;

public class CompareItemDataBean {
    /**
     * id
     */
    private String id;

    /**
     * Starts at -1 rather than the int default 0, so getImgBackgroud returns -1 on a new instance
     * until setImgBackgroud is called.
     */
    private int imgBackgroud=-1;
    /**
     * name
     */
    private String name;
    /**
     * color
     */
    private String color;
    /**
     * isHeader
     */
    private boolean isHeader=true;

    private String rowTitle;

    private String rankUrl;

    public String getRankUrl() {
        return rankUrl;
    }

    public void setRankUrl(String rankUrl) {
        this.rankUrl = rankUrl;
    }

    /**
     * Primitive boolean, so it starts false; the accessors isSame and setSame give the bean-style
     * property name same.
     */
    private boolean isSame;

    public boolean isSame() {
        return isSame;
    }

    public void setSame(boolean same) {
        isSame = same;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public boolean isHeader() {
        return isHeader;
    }

    /**
     * Calling setHeader(false) is the only way to clear the true default.
     */
    public void setHeader(boolean header) {
        isHeader = header;
    }

    public String getRowTitle() {
        return rowTitle;
    }

    public void setRowTitle(String rowTitle) {
        this.rowTitle = rowTitle;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImgBackgroud() {
        return imgBackgroud;
    }

    public void setImgBackgroud(int imgBackgroud) {
        this.imgBackgroud = imgBackgroud;
    }
}
