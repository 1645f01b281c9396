package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import c.d.a.a0
import c.d.a.i_2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * "前往授权" in the go-to-settings dialog: opens the settings screen of the refused permissions;
 * coming back, the owner hears the outcome for all the permissions asked for.
 */
class PermissionSettingsListener(
    private val owner: PermissionHandler,
    private val activity: Activity,
    deniedPermissions: List<String>,
    private val callback: i_2?,
    private val allPermissions: List<String>
) : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        a0.openSettings(activity, ArrayList(allPermissions), owner, callback)
    }
}
