package com.melrivel.pickmedialib.util;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;

import com.melrivel.pickmedialib.model.MediaFile;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Lists the files on the device's storage by kind, told apart by their extension.
 */
public class MediaUtils {
    /** Passed as the type of loadMedia: every file, of any kind (files of no known kind have type -1). */
    public static final int ALL = -1;

    private static final List<List<String>> EXTENSIONS = Arrays.asList(
            Arrays.asList("jpg", "jpeg", "png", "gif", "bmp", "webp", "heic"),
            Arrays.asList("mp3", "wav", "aac", "flac", "m4a", "ogg", "amr", "wma"),
            Arrays.asList("mp4", "mkv", "avi", "mov", "3gp", "flv", "wmv", "webm", "m4v"),
            Arrays.asList("zip", "rar", "7z", "tar", "gz", "apk"));

    /**
     * Walks the external storage folder on a new thread and answers on the main thread with the
     * files of the given MediaFile type (or ALL), sorted by path.
     */
    public static void loadMedia(Context context, int type, Function1<ArrayList<MediaFile>, Unit> callback) {
        Handler main = new Handler(context.getMainLooper());
        new Thread(() -> {
            ArrayList<MediaFile> files = new ArrayList<>();
            collect(Environment.getExternalStorageDirectory(), type, files);
            Collections.sort(files, (a, b) -> a.getPath().compareTo(b.getPath()));
            main.post(() -> callback.invoke(files));
        }).start();
    }

    public static void loadVideos(Context context, Function1<ArrayList<MediaFile>, Unit> callback) {
        loadMedia(context, MediaFile.TYPE_VIDEO, callback);
    }

    private static void collect(File dir, int type, List<MediaFile> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File file : children) {
            if (file.isDirectory()) {
                collect(file, type, out);
                continue;
            }
            int fileType = typeOf(file.getName());
            if (type == ALL || fileType == type) {
                out.add(new MediaFile(file.getPath(), file.length(), fileType));
            }
        }
    }

    private static int typeOf(String name) {
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.US);
        for (int type = 0; type < EXTENSIONS.size(); type++) {
            if (EXTENSIONS.get(type).contains(extension)) {
                return type;
            }
        }
        return -1;
    }

    /** Milliseconds as "m:ss", or "h:mm:ss" from one hour on. */
    public static String formatDuration(long ms) {
        long seconds = ms / 1000;
        if (seconds >= 3600) {
            return String.format(Locale.US, "%d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
