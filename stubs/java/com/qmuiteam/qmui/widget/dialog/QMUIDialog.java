/**
 * Stand-in for QMUI's QMUIDialog (com.qmuiteam:qmui): a dialog built by its message-dialog builder
 * {@link MessageDialogBuilder}.
 */
package com.qmuiteam.qmui.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.List;

public class QMUIDialog extends Dialog {
    public QMUIDialog(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** Message dialog builder: title, message and action buttons in a row at the bottom right. */
    public static class MessageDialogBuilder {
        private final Context context;
        private final List<QMUIDialogAction> actions = new ArrayList<>();
        private String title;
        private CharSequence message;
        private boolean cancelable = true;

        public MessageDialogBuilder(Context context) {
            this.context = context;
        }

        public MessageDialogBuilder setTitle(String title) {
            this.title = title;
            return this;
        }

        public MessageDialogBuilder setMessage(CharSequence message) {
            this.message = message;
            return this;
        }

        public MessageDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public MessageDialogBuilder addAction(CharSequence text, QMUIDialogAction.ActionListener listener) {
            actions.add(new QMUIDialogAction(text, listener));
            return this;
        }

        /** Builds the dialog, shows it and returns it. */
        public QMUIDialog show() {
            QMUIDialog dialog = new QMUIDialog(context);
            // Padding, text sizes and colours are fixed numbers here, whereas QMUI's dialog takes
            // them from its theme and skin, with rounded corners.
            int padding = QMUIDisplayHelper.dp2px(context, 20);
            LinearLayout content = new LinearLayout(context);
            content.setOrientation(LinearLayout.VERTICAL);
            content.setPadding(padding, padding, padding, padding / 2);
            content.setBackgroundColor(Color.WHITE);
            if (title != null) {
                content.addView(text(title, 18, Color.BLACK));
            }
            if (message != null) {
                TextView messageView = text(message, 15, Color.DKGRAY);
                messageView.setPadding(0, padding / 2, 0, padding / 2);
                content.addView(messageView);
            }
            LinearLayout buttons = new LinearLayout(context);
            buttons.setGravity(Gravity.END);
            for (int i = 0; i < actions.size(); i++) {
                QMUIDialogAction action = actions.get(i);
                int index = i;
                TextView button = text(action.text, 15, 0xFF3F51B5);
                button.setPadding(padding / 2, padding / 2, padding / 2, padding / 2);
                button.setOnClickListener(view -> action.listener.onClick(dialog, index));
                buttons.addView(button);
            }
            content.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            dialog.setContentView(content);
            dialog.setCancelable(cancelable);
            dialog.show();
            return dialog;
        }

        private TextView text(CharSequence value, int sp, int color) {
            TextView view = new TextView(context);
            view.setText(value);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
            view.setTextColor(color);
            return view;
        }
    }
}
