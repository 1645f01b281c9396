/** Stand-in for the casting library's DeviceInfo (com.toupin.lib.screening.bean): a device found by discovery. */
package com.toupin.lib.screening.bean;

public class DeviceInfo {
    private final String name;

    public DeviceInfo(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
