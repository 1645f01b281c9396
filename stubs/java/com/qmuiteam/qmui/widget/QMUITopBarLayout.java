/**
 * Stand-in for QMUI's QMUITopBarLayout (com.qmuiteam:qmui): a bar with a centred title and an
 * optional back button on the left.
 */
package com.qmuiteam.qmui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.PathShape;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class QMUITopBarLayout extends FrameLayout {
    private TextView titleView;

    public QMUITopBarLayout(Context context) {
        this(context, null);
    }

    public QMUITopBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a 56dp minimum height is set here, whereas QMUI's bar takes its height, colours and
        // title style from theme attributes.
        setMinimumHeight(QMUIDisplayHelper.dp2px(context, 56));
    }

    /** Sets the title text and returns the title view. */
    public TextView setTitle(String title) {
        if (titleView == null) {
            titleView = new TextView(getContext());
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
            titleView.setTextColor(Color.DKGRAY);
            titleView.setSingleLine();
            addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        titleView.setText(title);
        return titleView;
    }

    /** Adds a back arrow button at the left and returns it; the caller sets its click. */
    public QMUIAlphaImageButton addLeftBackImageButton() {
        // A drawn chevron stands in for QMUI's back icon, and the button gets no view id, unlike
        // QMUI's, which gives it a fixed id.
        Path chevron = new Path();
        chevron.moveTo(15, 5);
        chevron.lineTo(8, 12);
        chevron.lineTo(15, 19);
        ShapeDrawable arrow = new ShapeDrawable(new PathShape(chevron, 24, 24));
        arrow.getPaint().setStyle(Paint.Style.STROKE);
        arrow.getPaint().setStrokeWidth(2);
        arrow.getPaint().setColor(Color.DKGRAY);
        arrow.setIntrinsicWidth(QMUIDisplayHelper.dp2px(getContext(), 24));
        arrow.setIntrinsicHeight(QMUIDisplayHelper.dp2px(getContext(), 24));
        QMUIAlphaImageButton button = new QMUIAlphaImageButton(getContext());
        button.setImageDrawable(arrow);
        button.setBackground(null);
        button.setContentDescription("back");
        addView(button, new LayoutParams(QMUIDisplayHelper.dp2px(getContext(), 48), ViewGroup.LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        return button;
    }
}
