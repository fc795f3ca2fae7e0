package com.norrotor.asr.asrdaterangepicker.date;

import java.util.Calendar;

/** What the month views need from the picker: bounds, the chosen range and where taps go. */
public interface AsrSmoothDateRangePickerController {

    void onDayOfMonthSelected(int year, int month, int day);

    /** Chosen start day, or null before the first tap. */
    Calendar getStartDate();

    /** Chosen end day, or null until the range is complete. */
    Calendar getEndDate();

    Calendar getMinDate();

    Calendar getMaxDate();

    int getFirstDayOfWeek();

    int getAccentColor();

    boolean isThemeDark();
}
