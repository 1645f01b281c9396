package com.melrivel.pickmedialib.util.permission

import android.app.Activity
import com.hjq.permissions.OnPermissionCallback
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/**
 * "授权" in the special-permission dialog: requests the special permissions (their settings
 * screens), then PermissionGrantCallback asks for the normal ones.
 */
class PermissionGrantListener(
    private val owner: PermissionHandler,
    private val activity: Activity,
    private val specialPermissions: ArrayList<String>,
    private val normalPermissions: ArrayList<String>,
    private val callback: OnPermissionCallback?
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        owner.requestPermissionsWithPopup(
            activity,
            specialPermissions,
            PermissionGrantCallback(owner, activity, normalPermissions, callback),
            false
        )
    }
}
