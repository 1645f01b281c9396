package com.elnodor.image.nten.entity;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

/**
 * No default constructor, so both values must be supplied at creation; the setters can replace
 * them later.
 */
public final class DeviceInfo implements Serializable {

    private String left;
    private String right;

    public DeviceInfo(String left, String right) {
        Intrinsics.checkNotNullParameter(left, "left");
        Intrinsics.checkNotNullParameter(right, "right");
        this.left = left;
        this.right = right;
    }

    public final String getLeft() {
        return this.left;
    }

    public final String getRight() {
        return this.right;
    }

    public final void setLeft(String left) {
        Intrinsics.checkNotNullParameter(left, "<set-?>");
        this.left = left;
    }

    public final void setRight(String right) {
        Intrinsics.checkNotNullParameter(right, "<set-?>");
        this.right = right;
    }
}
