/** Stand-in for QMUI's QMUIDialogAction (com.qmuiteam:qmui), kept under its obfuscated name: one dialog button. */
package com.qmuiteam.qmui.widget.dialog;

public class b_2 {
    final CharSequence text;
    final b_3 listener;

    b_2(CharSequence text, b_3 listener) {
        this.text = text;
        this.listener = listener;
    }

    /** Stand-in for QMUIDialogAction.ActionListener: a = onClick(dialog, index of the action). */
    public interface b_3 {
        void a(QMUIDialog dialog, int index);
    }
}
