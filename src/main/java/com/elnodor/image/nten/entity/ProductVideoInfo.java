/*
 * Final LitePal-backed record describing a produced media item: id, title, path, thumb, size,
 * duration, a date string and an isVideo flag. The String fields start as empty strings and their
 * setters reject null with a NullPointerException naming the field, so a freshly built object
 * never returns null from those getters. Numeric fields start at 0 and isVideo at false, and none
 * of them has a range check.
 */
package com.elnodor.image.nten.entity;


import org.litepal.crud.LitePalSupport;
import java.util.Objects;

public final class ProductVideoInfo extends LitePalSupport {

    private long id;
    private String title = "";
    private String path = "";
    private String thumb = "";
    private long size;
    private long duration;
    /**
     * Free-form text; nothing here checks or parses its format.
     */
    private String dateStr = "";
    private boolean isVideo;

    public final String getDateStr() {
        return this.dateStr;
    }

    public final long getDuration() {
        return this.duration;
    }

    public final long getId() {
        return this.id;
    }

    public final String getPath() {
        return this.path;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getThumb() {
        return this.thumb;
    }

    public final String getTitle() {
        return this.title;
    }

    public final boolean isVideo() {
        return this.isVideo;
    }

    public final void setDateStr(String dateStr) {
        Objects.requireNonNull(dateStr, "dateStr");
        this.dateStr = dateStr;
    }

    public final void setDuration(long duration) {
        this.duration = duration;
    }

    /**
     * Plain setter; nothing here keeps ids unique.
     */
    public final void setId(long id) {
        this.id = id;
    }

    public final void setPath(String path) {
        Objects.requireNonNull(path, "path");
        this.path = path;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setThumb(String thumb) {
        Objects.requireNonNull(thumb, "thumb");
        this.thumb = thumb;
    }

    public final void setTitle(String title) {
        Objects.requireNonNull(title, "title");
        this.title = title;
    }

    public final void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }
}
