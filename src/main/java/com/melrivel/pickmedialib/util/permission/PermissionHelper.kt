package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import android.content.Context
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Asks for permissions before a job. Granted ones go straight to onGranted; otherwise
 * PermissionHandler explains and requests them, and onGranted follows only when all are granted.
 */
object PermissionHelper {
    interface Callback {
        fun onGranted()
        fun onDenied()
    }

    @JvmStatic
    fun request(context: Context, title: String, callback: Callback, vararg permissions: String) {
        val activity = context as Activity
        val allPermissions = permissions.toList()
        if (XXPermissions.getDenied(activity, allPermissions).isEmpty()) {
            callback.onGranted()
            return
        }
        PermissionHandler(title, "「$title」需要以下权限才能使用。").launchPermissionRequest(activity, allPermissions, object : OnPermissionCallback {
            override fun onDenied(permissions: List<String>, doNotAskAgain: Boolean) = callback.onDenied()

            override fun onGranted(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) callback.onGranted()
            }
        })
    }
}
