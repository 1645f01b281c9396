package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.PermissionFragment
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * "前往授权" in the go-to-settings dialog: opens the settings screen of the refused permissions;
 * coming back, the owner hears the outcome for all the permissions asked for.
 */
class PermissionSettingsListener(
    private val owner: PermissionHandler,
    private val activity: Activity,
    deniedPermissions: List<String>,
    private val callback: OnPermissionCallback?,
    private val allPermissions: List<String>
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        PermissionFragment.openSettings(activity, ArrayList(allPermissions), owner, callback)
    }
}
