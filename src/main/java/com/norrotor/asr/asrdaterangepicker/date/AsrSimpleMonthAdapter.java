/*
 * Month adapter variant that differs from AsrMonthAdapter only in the kind of month view it
 * creates.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.content.Context;

/**
 * An adapter for a list of {@link AsrSimpleMonthView} items.
 */
public class AsrSimpleMonthAdapter extends AsrMonthAdapter {

    public AsrSimpleMonthAdapter(Context context, AsrSmoothDateRangePickerController controller) {
        super(context, controller);
    }

    /**
     * Gives each new view null attributes and the controller the parent holds in mController, so
     * all views built here share that controller.
     */
    @Override
    public AsrMonthView createMonthView(Context context) {
        return new AsrSimpleMonthView(context, null, mController);
    }
}
