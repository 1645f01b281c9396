/*
 * LitePal-backed record of a video's name, url, size and duration. The four-argument constructor
 * rejects a null name or url; the mask constructor follows the Kotlin default-argument pattern,
 * and the no-argument constructor goes through it so that every field gets a default.
 */
package com.elnodor.image.nten.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import org.litepal.crud.LitePalSupport;

import java.util.Objects;

public class LocalVideoInfo extends LitePalSupport {
    private String name;
    private String url;
    private long size;
    private long duration;

    public LocalVideoInfo() {
        // Mask 15 is binary 1111, so all four bits are set and the result is name "", url "", size
        // 0 and duration 0; the nulls passed here never reach the null checks.
        this(null, null, 0, 0, 15, null);
    }

    public LocalVideoInfo(String name, String url, long size, long duration) {
        Objects.requireNonNull(name, "name");
        Objects.requireNonNull(url, "url");
        this.name = name;
        this.url = url;
        this.size = size;
        this.duration = duration;
    }

    // Each set bit in mask replaces the matching argument with its default value
    public LocalVideoInfo(String name, String url, long size, long duration, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? "" : name, (mask & 2) == 0 ? url : "", (mask & 4) != 0 ? 0L : size, (mask & 8) != 0 ? 0L : duration);
    }

    public final long getDuration() {
        return this.duration;
    }

    public final String getName() {
        return this.name;
    }

    public final long getSize() {
        return this.size;
    }

    public final String getUrl() {
        return this.url;
    }

    /**
     * No range check, so negative values are stored as given.
     */
    public final void setDuration(long duration) {
        this.duration = duration;
    }

    public final void setName(String name) {
        Objects.requireNonNull(name, "name");
        this.name = name;
    }

    public final void setSize(long size) {
        this.size = size;
    }

    public final void setUrl(String url) {
        Objects.requireNonNull(url, "url");
        this.url = url;
    }
}
