package com.melrivel.pickmedialib.model;

import com.melrivel.pickmedialib.FileSizeUtils;

import java.io.File;
import java.io.Serializable;

/**
 * One file found on the device's storage. Two items are equal when they name the same path.
 */
public class MediaFile implements Serializable {
    public static final int TYPE_PICTURE = 0;
    public static final int TYPE_AUDIO = 1;
    public static final int TYPE_VIDEO = 2;
    /** Archives and install packages (.apk). */
    public static final int TYPE_ARCHIVE = 3;

    private final String path;
    private final long size;
    private final int type;

    public MediaFile(String path, long size, int type) {
        this.path = path;
        this.size = size;
        this.type = type;
    }

    public String getName() {
        return new File(path).getName();
    }

    /** The name without its extension. */
    public String getTitle() {
        String name = getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 ? name.substring(0, dot) : name;
    }

    public String getPath() {
        return path;
    }

    /** The formatted size, e.g. "1.50MB". */
    public String getSize() {
        return FileSizeUtils.formatFileSize(size);
    }

    public int getType() {
        return type;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaFile && path.equals(((MediaFile) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
