package com.elnodor.image.nten.base

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.b_2

/**
 * Stateless and shared by every error dialog. It closes the dialog whatever index is clicked.
 */
internal object DismissListener : b_2.b_3 {
    override fun a(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
