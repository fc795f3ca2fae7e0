/*
 * Holds the last value passed to setDateMillis. On window-state-changed events it replaces the
 * event's text with that date, formatted with weekday, date and year. The announcement is then the
 * date instead of the children's text.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.accessibility.AccessibilityEvent;
import android.widget.ViewAnimator;

/** Holds the picker's day list; accessibility announces the selected date when it changes. */
public class AsrAccessibleDateAnimator extends ViewAnimator {

    private long mDateMillis;

    public AsrAccessibleDateAnimator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDateMillis(long dateMillis) {
        mDateMillis = dateMillis;
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        // Zero means no date was ever set, so the default child text is used. Every other event
        // type falls through to the superclass.
        if (event.getEventType() == AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED && mDateMillis != 0) {
            event.getText().clear();
            event.getText().add(DateUtils.formatDateTime(getContext(), mDateMillis,
                    DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_WEEKDAY));
            // The superclass is skipped, so children add nothing and the event holds only the
            // date.
            return true;
        }
        return super.dispatchPopulateAccessibilityEvent(event);
    }
}
