// Stand-in for XXPermissions (com.hjq.permissions), over Android's own permission APIs.
package com.hjq.permissions;

import android.app.Activity;

import java.util.List;

/** Stand-in for XXPermissions' OnPermissionInterceptor: PermissionFragment reports each request's outcome to it. */
public interface OnPermissionInterceptor {
    /** Starts a request (its owner calls PermissionFragment.launch). */
    void launchPermissionRequest(Activity activity, List<String> allPermissions, OnPermissionCallback callback);

    /** Some or all permissions were granted. */
    void grantedPermissionRequest(Activity activity, List<String> allPermissions, List<String> grantedPermissions,
                                  boolean allGranted, OnPermissionCallback callback);

    /** The request is over (after grantedPermissionRequest and/or deniedPermissionRequest). */
    void finishPermissionRequest(Activity activity, List<String> allPermissions, boolean skipRequest, OnPermissionCallback callback);

    /** Some permissions were refused. */
    void deniedPermissionRequest(Activity activity, List<String> allPermissions, List<String> deniedPermissions,
                                 boolean doNotAskAgain, OnPermissionCallback callback);
}
