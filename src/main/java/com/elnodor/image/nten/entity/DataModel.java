/*
 * LitePal-backed record with an id, name, img, miaoshu and url, each readable through a getter.
 * Each setter returns the same object, so fields can be filled in one chained expression such as
 * new DataModel().setId(1).setName(...).
 */
package com.elnodor.image.nten.entity;

import java.io.Serializable;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport implements Serializable {
    /**
     * Starts at 0, and the String fields start null until set; the setters accept null without any
     * check.
     */
    private int id;
    private String name;
    private String img;
    private String miaoshu;
    private String url;

    public int getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMiaoshu() {
        return miaoshu;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    public DataModel setUrl(String url) {
        this.url = url;
        return this;
    }

    public DataModel setId(int id) {
        this.id = id;
        return this;
    }

    public DataModel setImg(String img) {
        this.img = img;
        return this;
    }

    public DataModel setMiaoshu(String miaoshu) {
        this.miaoshu = miaoshu;
        return this;
    }

    public DataModel setName(String name) {
        this.name = name;
        return this;
    }
}
