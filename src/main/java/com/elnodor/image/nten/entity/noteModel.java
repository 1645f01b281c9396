package com.elnodor.image.nten.entity;

import org.litepal.crud.LitePalSupport;

/**
 * A saved note. uid is its row id, which the list passes to the form as the "id" extra; image is
 * the path of an attached picture, or null.
 */
public class noteModel extends LitePalSupport {
    public long uid;
    private String title;
    public String body;
    public String time;
    public String image;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * A first save gives the note its row id, which is then stored as uid as well.
     */
    @Override
    public boolean save() {
        boolean saved = super.save();
        if (saved && uid != getBaseObjId()) {
            uid = getBaseObjId();
            saved = super.save();
        }
        return saved;
    }
}
