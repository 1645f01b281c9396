/*
 * Carries the picker's outcome. With the contract, a cancel gives success false, request code 0
 * and an empty list, so the path helpers can still be called.
 */
package com.melrivel.pickmedialib.result;

import com.melrivel.pickmedialib.model.MediaFile;

import java.util.ArrayList;
import java.util.List;

/** The picker's answer: whether files were confirmed, the request code, and the files. */
public class MediaPickerResult {
    private final boolean success;
    private final int requestCode;
    private final List<MediaFile> resultData;

    public MediaPickerResult(boolean success, int requestCode, List<MediaFile> resultData) {
        this.success = success;
        this.requestCode = requestCode;
        this.resultData = resultData;
    }

    public boolean isSuccess() {
        return success;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<MediaFile> getResultData() {
        return resultData;
    }

    /**
     * Builds a new list of the paths in the order the files were picked.
     */
    public ArrayList<String> getPaths() {
        ArrayList<String> paths = new ArrayList<>();
        for (MediaFile file : resultData) {
            paths.add(file.getPath());
        }
        return paths;
    }

    /** Null when there is no file. */
    public String getFirstPath() {
        // Only the first picked file is used, which suits a picker with maxCount 1.
        return resultData.isEmpty() ? null : resultData.get(0).getPath();
    }
}
