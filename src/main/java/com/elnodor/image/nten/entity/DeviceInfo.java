/*
 * Mutable pair of non-null strings, left and right: the constructor and both setters call
 * Objects.requireNonNull before assigning, throwing NullPointerException with the field name as
 * its message and leaving the old value unchanged.
 */
package com.elnodor.image.nten.entity;


import java.io.Serializable;
import java.util.Objects;

public final class DeviceInfo implements Serializable {

    private String left;
    private String right;

    public DeviceInfo(String left, String right) {
        Objects.requireNonNull(left, "left");
        Objects.requireNonNull(right, "right");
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
        Objects.requireNonNull(left, "left");
        this.left = left;
    }

    public final void setRight(String right) {
        Objects.requireNonNull(right, "right");
        this.right = right;
    }
}
