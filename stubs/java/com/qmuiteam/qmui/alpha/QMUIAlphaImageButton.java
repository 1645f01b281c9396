/** Stand-in for QMUI's QMUIAlphaImageButton (com.qmuiteam:qmui): an ImageButton that fades while pressed. */
package com.qmuiteam.qmui.alpha;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageButton;

public class QMUIAlphaImageButton extends ImageButton {
    public QMUIAlphaImageButton(Context context) {
        super(context);
    }

    public QMUIAlphaImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Only the pressed state changes the alpha here, whereas QMUI's button also fades while it
        // is disabled.
        setAlpha(isPressed() ? 0.5f : 1f);
    }
}
