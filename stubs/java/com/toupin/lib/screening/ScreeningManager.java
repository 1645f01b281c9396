/**
 * Stand-in for the casting library's ScreeningManager (com.toupin.lib.screening): no receiver is
 * rebuilt. Discovery finds one device named after this machine's host name; casting hands it the
 * file, which it records so it can report what it plays and whether it was stopped.
 */
package com.toupin.lib.screening;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.toupin.lib.screening.bean.DeviceInfo;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

public class ScreeningManager {
    private static final ScreeningManager INSTANCE = new ScreeningManager();

    public interface BrowseListener {
        void onDevicesFound(List<DeviceInfo> devices);
    }

    private DeviceInfo localDevice;
    private DeviceInfo connectedDevice;
    private String playingPath;
    private boolean playing;

    public static ScreeningManager getInstance() {
        return INSTANCE;
    }

    /** Answers on the main thread with the devices found. */
    public void browse(BrowseListener listener) {
        if (localDevice == null) {
            String name;
            try {
                name = new String(Files.readAllBytes(new File("/proc/sys/kernel/hostname").toPath())).trim();
            } catch (Exception e) {
                name = Build.MODEL;
            }
            localDevice = new DeviceInfo(name);
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onDevicesFound(Collections.singletonList(localDevice)));
    }

    public void connect(DeviceInfo device) {
        connectedDevice = device;
    }

    /**
     * Hands the file (type 1 video, 2 picture, 3 audio) to the device. Returns false when the
     * device is not the connected one or the file can't be read.
     */
    public boolean cast(DeviceInfo device, String path, int type) {
        if (device == null || device != connectedDevice || path == null || !new File(path).canRead()) {
            return false;
        }
        playingPath = path;
        playing = true;
        return true;
    }

    public void stop() {
        playing = false;
    }

    public String getPlayingPath() {
        return playingPath;
    }

    public boolean isPlaying() {
        return playing;
    }
}
