/*
 * An abstract ListView of months whose subclass supplies the month adapter. setController builds
 * that adapter and attaches it, so a view inflated from XML shows nothing until setController is
 * called. onChange rebinds the visible months after the selection changes, and goTo scrolls to the
 * month of a given day.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import java.util.Calendar;

/** Scrolling list of months; each month view reports taps to the controller. */
public abstract class AsrDayPickerView extends ListView {

    protected AsrSmoothDateRangePickerController mController;
    protected AsrMonthAdapter mAdapter;

    public AsrDayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Removes dividers, the scrollbar and fading edges, and uses a transparent cache colour
        // hint.
        setUpListView();
    }

    public AsrDayPickerView(Context context, AsrSmoothDateRangePickerController controller) {
        super(context);
        setUpListView();
        setController(controller);
    }

    private void setUpListView() {
        setDivider(null);
        setVerticalScrollBarEnabled(false);
        setFadingEdgeLength(0);
        setCacheColorHint(0);
        setDrawSelectorOnTop(false);
    }

    public void setController(AsrSmoothDateRangePickerController controller) {
        mController = controller;
        mAdapter = createMonthAdapter(getContext(), controller);
        setAdapter(mAdapter);
    }

    public abstract AsrMonthAdapter createMonthAdapter(Context context, AsrSmoothDateRangePickerController controller);

    /** Redraws the months after the selection changed. */
    public void onChange() {
        // The adapter is null before setController, and then there is nothing to redraw.
        if (mAdapter != null) mAdapter.notifyDataSetChanged();
    }

    /** Scrolls so the month of [day] is at the top. */
    public void goTo(Calendar day) {
        // A null day, such as a range end not yet chosen, is ignored. Months outside the list are
        // clamped by getPositionOf.
        if (mAdapter != null && day != null) {
            setSelection(mAdapter.getPositionOf(day.get(Calendar.YEAR), day.get(Calendar.MONTH)));
        }
    }
}
