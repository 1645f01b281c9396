/*
 * Dialog action handler that closes whichever QMUI dialog's button was pressed, shared as one
 * object.
 */
package com.elnodor.image.nten.base

import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction

internal object DismissListener : QMUIDialogAction.ActionListener {
    override fun onClick(dialog: QMUIDialog, index: Int) {
        dialog.dismiss()
    }
}
