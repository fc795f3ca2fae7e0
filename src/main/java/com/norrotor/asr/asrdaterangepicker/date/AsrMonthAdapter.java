/*
 * Maps list positions to months counted from the controller's minimum date, so position 0 is the
 * minimum's month. getCount, getPositionOf and getView all share that arithmetic. Subclasses
 * supply the month view; the adapter recycles it and only sets its year and month. The bounds are
 * read from the controller on every call, not cached.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;

import java.util.Calendar;

/** One month view per month from the controller's minimum to its maximum date. */
public abstract class AsrMonthAdapter extends BaseAdapter {

    protected final Context mContext;
    protected final AsrSmoothDateRangePickerController mController;

    public AsrMonthAdapter(Context context, AsrSmoothDateRangePickerController controller) {
        mContext = context;
        mController = controller;
    }

    public abstract AsrMonthView createMonthView(Context context);

    @Override
    public int getCount() {
        Calendar min = mController.getMinDate();
        Calendar max = mController.getMaxDate();
        // Counts months inclusively: min March 2020 (month 2) and max February 2021 (month 1) give
        // (2021 - 2020) * 12 + 1 - 2 + 1 = 12. A max before the min gives 0.
        int months = (max.get(Calendar.YEAR) - min.get(Calendar.YEAR)) * 12
                + max.get(Calendar.MONTH) - min.get(Calendar.MONTH) + 1;
        return Math.max(months, 0);
    }

    @Override
    public Object getItem(int position) {
        // Items carry no data object; each view is built from its position alone.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they stay stable only while the bounds stay fixed.
        return true;
    }

    /** List position of the given month (month 0 = January). */
    public int getPositionOf(int year, int month) {
        Calendar min = mController.getMinDate();
        int position = (year - min.get(Calendar.YEAR)) * 12 + month - min.get(Calendar.MONTH);
        // Clamped to the list, so a month before the minimum gives 0 and one past the maximum
        // gives the last position. An empty list also gives 0.
        return Math.max(0, Math.min(position, getCount() - 1));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AsrMonthView monthView;
        if (convertView instanceof AsrMonthView) {
            monthView = (AsrMonthView) convertView;
        } else {
            monthView = createMonthView(mContext);
            monthView.setLayoutParams(new AbsListView.LayoutParams(
                    AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
        }
        Calendar min = mController.getMinDate();
        // With the minimum in November (10), position 3 gives index 13: year min + 1, month 13 %
        // 12 = 1 (February).
        int monthIndex = min.get(Calendar.MONTH) + position;
        monthView.setMonthParams(min.get(Calendar.YEAR) + monthIndex / 12, monthIndex % 12);
        return monthView;
    }
}
