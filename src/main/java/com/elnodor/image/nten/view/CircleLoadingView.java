/*
 * Draws a progress ring made of 24 short radial ticks around the view's centre, with the progress
 * as a centred percentage label. Ticks whose position falls below the progress use the outer
 * colour and the rest use the inner colour. Colours and text size come from XML attributes,
 * falling back to the field defaults. `setProgress` stores a value and redraws. `setAnimation`
 * runs a float from 0 to a target and feeds each frame into `setProgress`.
 */
package com.elnodor.image.nten.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.elnodor.image.nten.R;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

public class CircleLoadingView extends View {

    private Paint mPaint, mTextPaint;

    /**
     * Colour of ticks not yet reached by the progress.
     */
    private int mInnerColor = Color.LTGRAY;

    /**
     * Colour of ticks the progress has passed.
     */
    private int mOuterColor = Color.BLUE;

    private int mTextColor = Color.BLUE;

    /**
     * Size in pixels. Without the XML attribute the raw 20 is used as pixels, not dp.
     */
    private int mTextSize = 20;

    /**
     * Treated as a percentage. Above 100 every tick fills, though the label still shows the raw
     * number.
     */
    private float mProgress = 0;

    private Context mContext;

    public CircleLoadingView(Context context) {
        super(context);
        init(context, null);
    }

    public CircleLoadingView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public CircleLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        doDraw(canvas);
    }

    private void doDraw(Canvas canvas) {
        canvas.save();
        // Each tick runs from 5dp to 15dp below the top edge at the horizontal centre, before
        // rotation.
        int startHeight = QMUIDisplayHelper.dp2px(mContext, 15);
        int endHeight = QMUIDisplayHelper.dp2px(mContext, 5);

        //实现圆圈效果
        for (int i = 0; i < (360 / 15); i++) {
            // Tick `i` is filled when the progress exceeds `i * 4.1667`. For progress 50, ticks 0
            // to 11 fill: tick 12 needs more than 50. Progress 0 fills none.
            mPaint.setColor((mProgress > i * (15 * 100f / 360)) ? mOuterColor : mInnerColor);
            canvas.drawLine(getWidth() / 2f, endHeight, getWidth() / 2f, startHeight, mPaint);
            // Rotating about the centre moves the next tick 15° around. `save`/`restore` undo the
            // total turn, so the label is drawn upright.
            canvas.rotate(15, getWidth() / 2f, getHeight() / 2f);
        }

        canvas.restore();

        // The cast truncates, so 99.9 displays as "99%".
        String text = (int) mProgress + "%";
        Rect bounds = new Rect();
        mTextPaint.getTextBounds(text, 0, text.length(), bounds);
        // The x value is the label's left edge, shifted by half its width using integer division.
        // The baseline sits half the text height below the centre, which roughly centres the label
        // vertically.
        canvas.drawText(text, getWidth() / 2 - bounds.width() / 2,
                getHeight() / 2f + bounds.height() / 2f, mTextPaint);
    }

    public void setProgress(float progress) {
        mProgress = progress;
        invalidate();
    }

    public void setAnimation(float progress, int duration) {
        // Always animates from 0, not from the current progress, up to `progress`.
        ValueAnimator animator = ObjectAnimator.ofFloat(0, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // Truncated to whole numbers, so the ring and label advance in 1% steps.
            setProgress((int) value);
        });
        animator.start();
    }

    private void init(Context context, AttributeSet attrs) {
        mContext = context;
        // `attrs` is null when the view is built from code, so the field defaults stay.
        if (attrs != null) {
            TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CircleLoadingView);
            mInnerColor = ta.getColor(R.styleable.CircleLoadingView_clv_innerColor, mInnerColor);
            mOuterColor = ta.getColor(R.styleable.CircleLoadingView_clv_outerColor, mOuterColor);
            mTextColor = ta.getColor(R.styleable.CircleLoadingView_clv_textColor, mTextColor);
            mTextSize = ta.getDimensionPixelSize(R.styleable.CircleLoadingView_clv_textSize, mTextSize);
            ta.recycle();
        }

        mPaint = new Paint();
        mPaint.setDither(true);
        mPaint.setAntiAlias(true);
        mPaint.setColor(mInnerColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeCap(Paint.Cap.ROUND);
        // A 4dp stroke with round caps gives each tick rounded ends.
        mPaint.setStrokeWidth(QMUIDisplayHelper.dp2px(context, 4));

        mTextPaint = new Paint();
        mTextPaint.setDither(true);
        mTextPaint.setAntiAlias(true);
        mTextPaint.setFakeBoldText(true);
        mTextPaint.setColor(mTextColor);
        mTextPaint.setTextSize(mTextSize);
    }
}
