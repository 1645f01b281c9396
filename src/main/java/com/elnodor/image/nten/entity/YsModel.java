/*
 * Plain holder for one public, mutable title string, set by its constructor.
 */
package com.elnodor.image.nten.entity;

public class YsModel {
    public String title;

    public YsModel(String title) {
        this.title = title;
    }
}
