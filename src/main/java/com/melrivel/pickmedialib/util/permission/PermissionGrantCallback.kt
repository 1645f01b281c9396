package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import c.d.a.i_2

/**
 * Chains a second request for the normal permissions after the special ones succeed.
 */
class PermissionGrantCallback(
    private val owner: PermissionHandler,
    private val activity: Activity,
    private val normalPermissions: ArrayList<String>,
    private val callback: i_2?
) :
    i_2 {
    override fun a(permissions: List<String>, showTips: Boolean) {
        callback?.a(permissions, showTips)
    }

    override fun b(permissions: List<String>, showTips: Boolean) {
        // When this applies, the caller's callback gets its b result from the second request, not
        // from this one.
        if (showTips && normalPermissions.isNotEmpty()) {
            owner.requestPermissionsWithPopup(
                activity,
                normalPermissions,
                callback,
                true
            )
        } else {
            callback?.b(permissions, showTips)
        }
    }
}
