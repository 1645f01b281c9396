package com.melrivel.pickmedialib.util.permission

import c.d.a.i_2
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/** "取消" in the special-permission dialog: those permissions count as refused. */
class PermissionCancelListener(
    private val callback: i_2?,
    private val specialPermissions: ArrayList<String>
) : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
        callback?.a(specialPermissions, false)
    }
}
