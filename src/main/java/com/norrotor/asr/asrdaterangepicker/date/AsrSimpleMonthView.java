/*
 * Draws each day in layers: a translucent accent band across the cell for days strictly inside the
 * range, then a solid accent circle for the start or end day, then the number on top. The number
 * is white on a circle, the disabled colour outside the bounds, and the normal colour otherwise.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

/**
 * Month view that circles the start and end days in the accent colour and shades the days
 * between them.
 */
public class AsrSimpleMonthView extends AsrMonthView {

    private final Paint mSelectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AsrSimpleMonthView(Context context, AttributeSet attrs, AsrSmoothDateRangePickerController controller) {
        super(context, attrs, controller);
        mSelectionPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void drawMonthDay(Canvas canvas, int year, int month, int day, float x, float textBaseline,
                             float cellLeft, float cellRight, float cellTop, float cellBottom) {
        int accent = mController != null ? mController.getAccentColor() : Color.DKGRAY;
        float centerY = (cellTop + cellBottom) / 2f;
        boolean start = isRangeStart(year, month, day);
        boolean end = isRangeEnd(year, month, day);
        if (isInsideRange(year, month, day)) {
            // Alpha 60 of 255 over the accent's own red, green and blue gives a lighter shade of
            // the same colour.
            mSelectionPaint.setColor(Color.argb(60, Color.red(accent), Color.green(accent), Color.blue(accent)));
            // The band is as tall as the circle, so it lines up with the end circles. It spans the
            // full cell width, so neighbouring inside days join into one strip.
            canvas.drawRect(cellLeft, centerY - mSelectedCircleRadius, cellRight, centerY + mSelectedCircleRadius, mSelectionPaint);
        }
        // mDayNumberPaint is shared by every day, so each branch sets its colour before the number
        // is drawn.
        if (start || end) {
            mSelectionPaint.setColor(accent);
            canvas.drawCircle(x, centerY, mSelectedCircleRadius, mSelectionPaint);
            mDayNumberPaint.setColor(mSelectedTextColor);
        } else if (isOutOfRange(year, month, day)) {
            mDayNumberPaint.setColor(mDisabledTextColor);
        } else {
            mDayNumberPaint.setColor(mNormalTextColor);
        }
        canvas.drawText(String.valueOf(day), x, textBaseline, mDayNumberPaint);
    }
}
