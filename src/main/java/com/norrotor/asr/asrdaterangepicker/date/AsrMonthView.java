/*
 * Lays out one month as a header band, a row of weekday initials and a grid of day cells whose
 * height follows the number of weeks the month spans. setMonthParams must run before the view is
 * measured or drawn, because it fills the year, month, day count, first column and row count used
 * by onMeasure, onDraw and getDayFromLocation. Drawing places each day by its grid index and hands
 * that cell to drawMonthDay. A released touch is turned back into a day by the inverse arithmetic
 * and reported to the controller when it lies within the bounds.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.norrotor.asr.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * One month of the day picker: a title, the weekday initials and the day numbers in a grid.
 * Tapping a day inside the controller's bounds reports it to the controller; subclasses draw
 * each day.
 */
public abstract class AsrMonthView extends View {

    protected static final int DAYS_IN_WEEK = 7;

    protected final AsrSmoothDateRangePickerController mController;
    protected final Paint mMonthTitlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDayLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mDayNumberPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final int mMonthHeaderHeight;
    protected final int mDayLabelHeight;
    protected final int mRowHeight;
    protected final int mSelectedCircleRadius;
    protected final int mNormalTextColor;
    protected final int mDisabledTextColor;
    protected final int mSelectedTextColor;
    protected int mYear;
    protected int mMonth;
    protected int mNumDays;
    protected int mNumRows;
    /** Column of the 1st of the month, counted from the controller's first day of the week. */
    protected int mFirstDayColumn;

    /**
     * Reused for every month shown. setMonthParams leaves it on the 1st, and onDraw formats the
     * title from it.
     */
    private final Calendar mCalendar = Calendar.getInstance();

    public AsrMonthView(Context context, AttributeSet attrs, AsrSmoothDateRangePickerController controller) {
        super(context, attrs);
        mController = controller;
        Resources res = context.getResources();
        // A null controller is tolerated throughout: light theme, Sunday as first day, no bounds,
        // no range and no tap reports.
        boolean dark = controller != null && controller.isThemeDark();
        mMonthHeaderHeight = res.getDimensionPixelSize(R.dimen.mdtp_month_list_item_header_height);
        mSelectedCircleRadius = res.getDimensionPixelSize(R.dimen.mdtp_day_number_select_circle_radius);
        int labelSize = res.getDimensionPixelSize(R.dimen.mdtp_month_day_label_text_size);
        // The label row is twice the label text size. A day row fits a selection circle plus one
        // label size of spacing: radius 16px and labels 12px give rows of 44px.
        mDayLabelHeight = labelSize * 2;
        mRowHeight = mSelectedCircleRadius * 2 + labelSize;
        mNormalTextColor = ContextCompat.getColor(context, dark ? R.color.mdtp_white : R.color.mdtp_date_picker_text_normal);
        mDisabledTextColor = ContextCompat.getColor(context, R.color.mdtp_date_picker_text_disabled);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.mdtp_white);

        mMonthTitlePaint.setTextSize(res.getDimensionPixelSize(R.dimen.mdtp_month_label_size));
        mMonthTitlePaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        mMonthTitlePaint.setColor(mNormalTextColor);
        mMonthTitlePaint.setTextAlign(Paint.Align.CENTER);
        mDayLabelPaint.setTextSize(labelSize);
        mDayLabelPaint.setColor(ContextCompat.getColor(context, R.color.mdtp_date_picker_month_day));
        mDayLabelPaint.setTextAlign(Paint.Align.CENTER);
        mDayNumberPaint.setTextSize(res.getDimensionPixelSize(R.dimen.mdtp_day_number_size));
        mDayNumberPaint.setTextAlign(Paint.Align.CENTER);
    }

    /** Shows the given month (month 0 = January). */
    public void setMonthParams(int year, int month) {
        mYear = year;
        mMonth = month;
        // clear() resets every field first, so nothing from the previous month, such as a time of
        // day or a day 31, carries into the new date.
        mCalendar.clear();
        mCalendar.set(year, month, 1);
        mNumDays = mCalendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        int firstDayOfWeek = mController != null ? mController.getFirstDayOfWeek() : Calendar.SUNDAY;
        // Gives the column of the 1st. With Monday (2) as the first day and the 1st on a Sunday
        // (1): (1 - 2 + 7) % 7 = 6, the last column. Adding 7 keeps the left operand non-negative.
        mFirstDayColumn = (mCalendar.get(Calendar.DAY_OF_WEEK) - firstDayOfWeek + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        // Ceiling of the used cells over 7. That month with 31 days needs (6 + 31 + 6) / 7 = 6
        // rows.
        mNumRows = (mFirstDayColumn + mNumDays + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        // The row count can change between months, so the height is re-measured as well as
        // redrawn.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes whatever width is offered, ignores the height spec, and uses a height that exactly
        // fits the header, labels, rows and padding.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec),
                mMonthHeaderHeight + mDayLabelHeight + mNumRows * mRowHeight + getPaddingTop() + getPaddingBottom());
    }

    private float cellWidth() {
        // One seventh of the inner width; every column is that wide.
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) DAYS_IN_WEEK;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cell = cellWidth();
        float top = getPaddingTop();
        String title = new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(mCalendar.getTime());
        // The title is the localised full month name and year, centred in the header band.
        canvas.drawText(title, getWidth() / 2f, top + mMonthHeaderHeight / 2f - textCenter(mMonthTitlePaint), mMonthTitlePaint);

        String[] weekdays = new DateFormatSymbols(Locale.getDefault()).getShortWeekdays();
        int firstDayOfWeek = mController != null ? mController.getFirstDayOfWeek() : Calendar.SUNDAY;
        float labelY = top + mMonthHeaderHeight + mDayLabelHeight / 2f - textCenter(mDayLabelPaint);
        for (int column = 0; column < DAYS_IN_WEEK; column++) {
            // Maps a column to a Calendar weekday 1..7, wrapping past Saturday. With Monday (2)
            // first, column 6 gives (2 - 1 + 6) % 7 + 1 = 1, Sunday. getShortWeekdays is indexed
            // by those same constants.
            int dayOfWeek = (firstDayOfWeek - 1 + column) % DAYS_IN_WEEK + 1;
            String label = weekdays[dayOfWeek];
            // Keeps only the first letter, upper-cased in the default locale; an empty name yields
            // an empty label.
            label = label.isEmpty() ? "" : label.substring(0, 1).toUpperCase(Locale.getDefault());
            canvas.drawText(label, getPaddingLeft() + cell * (column + 0.5f), labelY, mDayLabelPaint);
        }

        float gridTop = top + mMonthHeaderHeight + mDayLabelHeight;
        for (int day = 1; day <= mNumDays; day++) {
            // Counts cells from the top-left, so day d lands in column index % 7 and row index /
            // 7. With first column 6, day 2 gives index 7: row 1, column 0.
            int index = mFirstDayColumn + day - 1;
            float left = getPaddingLeft() + cell * (index % DAYS_IN_WEEK);
            float rowTop = gridTop + mRowHeight * (index / DAYS_IN_WEEK);
            float x = left + cell / 2f;
            float y = rowTop + mRowHeight / 2f;
            // The number's baseline centres it in the row, and the whole cell is passed so
            // subclasses can draw selection behind it.
            drawMonthDay(canvas, mYear, mMonth, day, x, y - textCenter(mDayNumberPaint), left, left + cell, rowTop, rowTop + mRowHeight);
        }
    }

    private static float textCenter(Paint paint) {
        // Half of ascent plus descent, normally negative. Subtracting it from a centre line gives
        // the baseline that centres the glyphs on that line.
        return (paint.descent() + paint.ascent()) / 2f;
    }

    /**
     * Draws one day. (x, textBaseline) is where its number goes; the other values bound its cell.
     */
    public abstract void drawMonthDay(Canvas canvas, int year, int month, int day, float x, float textBaseline,
                                      float cellLeft, float cellRight, float cellTop, float cellBottom);

    /** Day of this month under the point, or -1. */
    public int getDayFromLocation(float x, float y) {
        float gridTop = getPaddingTop() + mMonthHeaderHeight + mDayLabelHeight;
        // Points in the side padding or above the grid hit no day.
        if (x < getPaddingLeft() || x > getWidth() - getPaddingRight() || y < gridTop) return -1;
        int column = (int) ((x - getPaddingLeft()) / cellWidth());
        int row = (int) ((y - gridTop) / mRowHeight);
        // The inverse of the drawing index: with first column 6, row 1 column 0 gives 7 + 0 - 6 +
        // 1 = 2. Blank cells before the 1st, after the last day, or below the grid fall outside
        // 1..mNumDays and return -1.
        int day = row * DAYS_IN_WEEK + column - mFirstDayColumn + 1;
        return day >= 1 && day <= mNumDays ? day : -1;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Selection happens only on release, at the release point.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            int day = getDayFromLocation(event.getX(), event.getY());
            if (day > 0 && !isOutOfRange(mYear, mMonth, day) && mController != null) {
                mController.onDayOfMonthSelected(mYear, mMonth, day);
            }
        }
        // Every event is consumed, including DOWN, so that the view goes on to receive the UP that
        // follows.
        return true;
    }

    /** Compares a day with a calendar date: negative before, 0 same day, positive after. */
    protected static int compareDay(int year, int month, int day, Calendar date) {
        // Compares field by field from the year down, so only the sign of the result matters, and
        // time of day is ignored. For example, day 30 of month 4 against a date in month 5 of the
        // same year gives 4 - 5 = -1.
        if (year != date.get(Calendar.YEAR)) return year - date.get(Calendar.YEAR);
        if (month != date.get(Calendar.MONTH)) return month - date.get(Calendar.MONTH);
        return day - date.get(Calendar.DAY_OF_MONTH);
    }

    protected boolean isOutOfRange(int year, int month, int day) {
        if (mController == null) return false;
        // Both bounds are inclusive: the min and max days themselves are in range.
        return compareDay(year, month, day, mController.getMinDate()) < 0
                || compareDay(year, month, day, mController.getMaxDate()) > 0;
    }

    protected boolean isRangeStart(int year, int month, int day) {
        Calendar start = mController != null ? mController.getStartDate() : null;
        // Matches by calendar day only, ignoring the time fields of the start date.
        return start != null && compareDay(year, month, day, start) == 0;
    }

    protected boolean isRangeEnd(int year, int month, int day) {
        Calendar end = mController != null ? mController.getEndDate() : null;
        return end != null && compareDay(year, month, day, end) == 0;
    }

    protected boolean isInsideRange(int year, int month, int day) {
        if (mController == null) return false;
        Calendar start = mController.getStartDate();
        Calendar end = mController.getEndDate();
        // Strictly between the two ends. The ends themselves are excluded, a one-day range has no
        // inside, and before an end is chosen nothing is inside.
        return start != null && end != null
                && compareDay(year, month, day, start) > 0 && compareDay(year, month, day, end) < 0;
    }
}
