/*
 * Day picker variant whose only change is the month adapter it creates; both constructors pass
 * their arguments unchanged to AsrDayPickerView.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.util.AttributeSet;

public class AsrSimpleDayPickerView extends AsrDayPickerView {

    public AsrSimpleDayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AsrSimpleDayPickerView(Context context, AsrSmoothDateRangePickerController controller) {
        super(context, controller);
    }

    /**
     * Each call builds a new AsrSimpleMonthAdapter from the given context and controller rather
     * than reusing an earlier one.
     */
    @Override
    public AsrMonthAdapter createMonthAdapter(Context context, AsrSmoothDateRangePickerController controller) {
        return new AsrSimpleMonthAdapter(context, controller);
    }
}
