package com.elnodor.image.nten.entity;

/**
 * One large file: its name, formatted size and path. Two models are equal when they name the same path.
 */
public class LargeFileModel {
    private final String name;
    private final String size;
    private final String path;

    public LargeFileModel(String name, String size, String path) {
        this.name = name;
        this.size = size;
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public String getSize() {
        return size;
    }

    public String getPath() {
        return path;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LargeFileModel && path.equals(((LargeFileModel) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }
}
