// Stand-in for the SmoothDateRangePicker library (not served by any registry): holder of the date-changed listener type.
package com.leavjenn.smoothdaterangepicker.date;

public final class SmoothDateRangePickerFragment {
    private SmoothDateRangePickerFragment() {
    }

    public interface OnDateChangedListener {
        void onDateChanged();
    }
}
