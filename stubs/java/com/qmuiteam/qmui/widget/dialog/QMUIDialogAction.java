/** Stand-in for QMUI's QMUIDialogAction (com.qmuiteam:qmui): one dialog button. */
package com.qmuiteam.qmui.widget.dialog;

public class QMUIDialogAction {
    final CharSequence text;
    final ActionListener listener;

    QMUIDialogAction(CharSequence text, ActionListener listener) {
        this.text = text;
        this.listener = listener;
    }

    /** index: the action's place among the dialog's actions. */
    public interface ActionListener {
        void onClick(QMUIDialog dialog, int index);
    }
}
