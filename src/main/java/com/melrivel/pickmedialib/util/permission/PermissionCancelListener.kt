/*
 * Handles the dialog's cancel button by closing the dialog and reporting the special permissions
 * as denied.
 */
package com.melrivel.pickmedialib.util.permission

import com.hjq.permissions.OnPermissionCallback
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

/** "取消" in the special-permission dialog: those permissions count as refused. */
class PermissionCancelListener(
    private val callback: OnPermissionCallback?,
    private val specialPermissions: ArrayList<String>
) : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        // Passing false reports an ordinary refusal, not a permanent "don't ask again".
        callback?.onDenied(specialPermissions, false)
    }
}
