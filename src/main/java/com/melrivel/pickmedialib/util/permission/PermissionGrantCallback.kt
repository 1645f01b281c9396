/*
 * Wraps the caller's permission callback to chain a second request: denials pass straight through,
 * while a full grant with normal permissions still outstanding asks the owning PermissionHandler
 * to request those with its popup enabled. Otherwise the grant is forwarded unchanged.
 */
package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback

class PermissionGrantCallback(
    private val owner: PermissionHandler,
    private val activity: Activity,
    private val normalPermissions: ArrayList<String>,
    private val callback: OnPermissionCallback?
) :
    OnPermissionCallback {
    override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) {
        callback?.onDenied(permissions, doNotAskAgain)
    }

    override fun onGranted(permissions: List<String>, allGranted: Boolean) {
        // When this applies, the caller's callback gets its onGranted result from the second request,
        // not from this one.
        if (allGranted && normalPermissions.isNotEmpty()) {
            owner.requestPermissionsWithPopup(
                activity,
                normalPermissions,
                callback,
                true
            )
        } else {
            callback?.onGranted(permissions, allGranted)
        }
    }
}
