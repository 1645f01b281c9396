package com.melrivel.pickmedialib;

import java.io.File;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names and folders for downloaded files.
 */
public class FileUtils {

    private static final AtomicInteger counter = new AtomicInteger();

    /**
     * A base name not given before: the current time plus a counter of this run's calls.
     */
    public static String getFileName() {
        return System.currentTimeMillis() + "_" + counter.incrementAndGet();
    }

    public static void createFolder(String path) {
        new File(path).mkdirs();
    }
}
