/*
 * LocalVideoInfo with an isAddBtn flag; every constructor passes mask 15 to the parent, so name
 * and url start empty and size and duration start at 0.
 */
package com.elnodor.image.nten.entity;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class SecretVideoInfo extends LocalVideoInfo {


    private boolean isAddBtn;

    public SecretVideoInfo() {
        // Mask 1 sets bit 0, so isAddBtn defaults to false.
        this(false, 1, null);
    }

    public SecretVideoInfo(boolean isAddBtn) {
        super(null, null, 0, 0, 15, null);
        this.isAddBtn = isAddBtn;
    }

    public SecretVideoInfo(boolean isAddBtn, int mask, DefaultConstructorMarker marker) {
        this((mask & 1) != 0 ? false : isAddBtn);
    }

    public final boolean isAddBtn() {
        return this.isAddBtn;
    }

    public final void setAddBtn(boolean isAddBtn) {
        this.isAddBtn = isAddBtn;
    }
}
