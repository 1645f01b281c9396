package com.elnodor.image.nten;

import android.app.Application;

import com.toupin.lib.screening.ScreeningManager;
import com.toupin.lib.screening.bean.DeviceInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The application. It is the one place the app's server URL is read, and it holds the casting
 * devices found and the one selected.
 */
public class App extends Application {

    private static App instance;
    public List<DeviceInfo> deviceList = new ArrayList<>();
    public DeviceInfo selectedDevice;

    public static App getInstance() {
        return instance;
    }

    /**
     * The system property media.service.url points a run at another server without rebuilding.
     */
    public static String getServerUrl() {
        return System.getProperty("media.service.url", "http://www.media-service.example/d/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public String getDownloadPath() {
        File dir = getExternalFilesDir("download");
        if (dir == null) {
            dir = new File(getFilesDir(), "download");
        }
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    public void selectDevice(DeviceInfo device) {
        selectedDevice = device;
        ScreeningManager.getInstance().connect(device);
    }

    public boolean isRemoteConnect() {
        return selectedDevice != null;
    }
}
