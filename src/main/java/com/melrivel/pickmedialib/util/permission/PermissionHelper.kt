package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import android.content.Context
import c.d.a.h0
import c.d.a.i_2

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
        if (h0.a(activity, allPermissions).isEmpty()) {
            callback.onGranted()
            return
        }
        PermissionHandler(title, "「$title」需要以下权限才能使用。").a(activity, allPermissions, object : i_2 {
            override fun a(permissions: List<String>, doNotAskAgain: Boolean) = callback.onDenied()

            override fun b(permissions: List<String>, allGranted: Boolean) {
                if (allGranted) callback.onGranted()
            }
        })
    }
}
