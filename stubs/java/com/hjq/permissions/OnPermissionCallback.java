// Stand-in for XXPermissions (com.hjq.permissions), over Android's own permission APIs.
package com.hjq.permissions;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionCallback. */
public interface OnPermissionCallback {
    /** Some permissions were refused; doNotAskAgain when only the settings screen can grant them now. */
    void onDenied(List<String> permissions, boolean doNotAskAgain);

    /** These permissions are granted; allGranted when every requested one is. */
    void onGranted(List<String> permissions, boolean allGranted);
}
