package com.melrivel.pickmedialib.param;

import com.melrivel.pickmedialib.model.MediaFile;

import java.io.Serializable;

/**
 * What the picker lists (one kind of MediaFile), how many files it needs (minCount, default 1) and
 * allows (maxCount), and the request code handed back with the result.
 */
public class MediaPickerParameter implements Serializable {
    private int type = MediaFile.TYPE_PICTURE;
    private int minCount = 1;
    private int maxCount = 1;
    private int requestCode;

    public MediaPickerParameter picture() {
        type = MediaFile.TYPE_PICTURE;
        return this;
    }

    public MediaPickerParameter audio() {
        type = MediaFile.TYPE_AUDIO;
        return this;
    }

    public MediaPickerParameter video() {
        type = MediaFile.TYPE_VIDEO;
        return this;
    }

    public MediaPickerParameter minCount(int minCount) {
        this.minCount = minCount;
        return this;
    }

    public MediaPickerParameter maxCount(int maxCount) {
        this.maxCount = maxCount;
        return this;
    }

    public MediaPickerParameter requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public int getType() {
        return type;
    }

    public int getMinCount() {
        return minCount;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getRequestCode() {
        return requestCode;
    }
}
