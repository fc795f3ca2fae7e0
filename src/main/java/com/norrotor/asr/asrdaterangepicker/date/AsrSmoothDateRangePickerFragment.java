/*
 * Builds the whole dialog in code: accent-coloured check-in and check-out headers, the month list
 * inside the animator, and OK and Cancel buttons. The fragment is itself the controller for the
 * month views. Taps come back through onDayOfMonthSelected, which updates the range and then
 * refreshes the headers and the month list. Bounds default to DEFAULT_YEARS_AROUND_TODAY years
 * either side of today when none are set.
 */
package com.norrotor.asr.asrdaterangepicker.date;

import android.app.DialogFragment;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.norrotor.asr.R;
import com.norrotor.asr.databinding.AsrDoneButtonBinding;
import com.norrotor.asr.databinding.AsrSelectedDateBinding;
import com.norrotor.asr.databinding.AsrSelectedDateEndBinding;
import com.norrotor.asr.databinding.AsrViewAnimatorBinding;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Date-range dialog: the first tapped day is the start, the next later (or same) day the end; a
 * day before the start begins a new range. OK reports the range (month 0 = January) to the
 * listener; with only a start chosen, the range is that one day.
 */
public class AsrSmoothDateRangePickerFragment extends DialogFragment implements AsrSmoothDateRangePickerController {

    /**
     * Called from onDone just before the dialog dismisses itself.
     */
    public interface OnDateRangeSetListener {
        void onDateRangeSet(AsrSmoothDateRangePickerFragment view, int yearStart, int monthStart, int dayStart,
                            int yearEnd, int monthEnd, int dayEnd);
    }

    /**
     * Years added on each side of today when no bound was set; used by getMinDate and getMaxDate.
     */
    private static final int DEFAULT_YEARS_AROUND_TODAY = 10;

    /**
     * Set only by newInstance and not saved with the fragment's state.
     */
    private OnDateRangeSetListener mCallBack;
    /**
     * Both bounds are truncated to midnight by the setters and filled lazily by the getters when
     * null.
     */
    private Calendar mMinDate;
    private Calendar mMaxDate;
    /**
     * The chosen range at midnight. mEndDate stays null until a second day is tapped that is not
     * earlier than the start, and a new range clears it.
     */
    private Calendar mStartDate;
    private Calendar mEndDate;
    /**
     * -1 means no colour was set, and getAccentColor then uses the resource colour.
     */
    private int mAccentColor = -1;
    private boolean mThemeDark;
    /**
     * Taken from the default locale's calendar when the fragment is created.
     */
    private final int mFirstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
    private AsrSimpleDayPickerView mDayPickerView;
    private AsrSelectedDateBinding mStartHeader;
    private AsrSelectedDateEndBinding mEndHeader;
    private AsrViewAnimatorBinding mAnimator;
    private AsrDoneButtonBinding mButtons;

    public AsrSmoothDateRangePickerFragment() {
    }

    /**
     * The public constructor leaves the listener unset, and onStart then dismisses the dialog, so
     * this factory is how a listener gets attached.
     */
    public static AsrSmoothDateRangePickerFragment newInstance(OnDateRangeSetListener callBack) {
        AsrSmoothDateRangePickerFragment fragment = new AsrSmoothDateRangePickerFragment();
        fragment.mCallBack = callBack;
        return fragment;
    }

    public void setAccentColor(int color) {
        mAccentColor = color;
    }

    public void setThemeDark(boolean themeDark) {
        mThemeDark = themeDark;
    }

    /**
     * Keeps only the calendar day of minDate, at midnight, so comparisons against it work by day.
     * null restores the default.
     */
    public void setMinDate(Calendar minDate) {
        mMinDate = startOfDay(minDate);
    }

    public void setMaxDate(Calendar maxDate) {
        mMaxDate = startOfDay(maxDate);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The title bar has to be dropped before the dialog shows its content.
        if (getDialog() != null) getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = getActivity();
        // Read once here, so later setAccentColor calls do not recolour the headers or the
        // buttons.
        int accent = getAccentColor();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(ContextCompat.getColor(context,
                mThemeDark ? R.color.mdtp_date_picker_view_animator_dark_theme : R.color.mdtp_background_color));

        LinearLayout headers = new LinearLayout(context);
        headers.setOrientation(LinearLayout.HORIZONTAL);
        headers.setBackgroundColor(accent);
        mStartHeader = AsrSelectedDateBinding.inflate(inflater, headers, false);
        mEndHeader = AsrSelectedDateEndBinding.inflate(inflater, headers, false);
        // Zero width with weight 1 splits the header row evenly between check-in and check-out.
        headers.addView(mStartHeader.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        headers.addView(mEndHeader.getRoot(), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(headers, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStartHeader.datePickerHeader.setText(R.string.Upcoming_multiple_reservation_check_in);
        mEndHeader.datePickerHeaderEnd.setText(R.string.Upcoming_multiple_reservation_check_out);
        // Tapping a header scrolls to that date's month; with no date chosen, goTo ignores the
        // null.
        mStartHeader.getRoot().setOnClickListener(v -> mDayPickerView.goTo(mStartDate));
        mEndHeader.getRoot().setOnClickListener(v -> mDayPickerView.goTo(mEndDate));

        mAnimator = AsrViewAnimatorBinding.inflate(inflater, root, false);
        // Passing this as controller gives the month views the bounds, the range and the tap
        // callback.
        mDayPickerView = new AsrSimpleDayPickerView(context, this);
        mAnimator.animator.addView(mDayPickerView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The list gets a fixed height from a dimension and scrolls inside it.
        root.addView(mAnimator.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                getResources().getDimensionPixelSize(R.dimen.mdtp_date_picker_view_animator_height)));

        mButtons = AsrDoneButtonBinding.inflate(inflater, root, false);
        root.addView(mButtons.getRoot(), new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mButtons.ok.setText(android.R.string.ok);
        mButtons.cancel.setText(android.R.string.cancel);
        mButtons.ok.setTextColor(accent);
        mButtons.cancel.setTextColor(accent);
        mButtons.ok.setOnClickListener(v -> onDone());
        mButtons.cancel.setOnClickListener(v -> dismiss());

        // The headers show "--" until a start is chosen, and OK starts disabled.
        updateDisplay();
        // Opens at the chosen start; otherwise at today pulled inside the bounds. If today is
        // after the max date, the list opens at the max date's month.
        mDayPickerView.goTo(mStartDate != null ? mStartDate : clamp(Calendar.getInstance()));
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        if (getDialog() != null && getDialog().getWindow() != null) {
            // Widens the dialog to full width and fits its height to the content.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // Recreated by the system without the caller's listener: nothing could receive the range.
        if (mCallBack == null) dismissAllowingStateLoss();
    }

    private void onDone() {
        // Without a start there is nothing to report; OK is also disabled in that state.
        if (mStartDate == null) return;
        Calendar end = mEndDate != null ? mEndDate : mStartDate;
        if (mCallBack != null) {
            mCallBack.onDateRangeSet(this,
                    mStartDate.get(Calendar.YEAR), mStartDate.get(Calendar.MONTH), mStartDate.get(Calendar.DAY_OF_MONTH),
                    end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }
        // Dismisses even when no listener is set.
        dismiss();
    }

    @Override
    public void onDayOfMonthSelected(int year, int month, int day) {
        // Cleared and set afresh, so the chosen day sits at midnight like the bounds, and before()
        // compares by day.
        Calendar selected = Calendar.getInstance();
        selected.clear();
        selected.set(year, month, day);
        // For example, start 10 May then a tap on 8 May restarts at 8 May; a tap on 12 May then
        // completes 8 to 12, and any further tap starts over. Tapping the start day itself gives a
        // one-day range.
        if (mStartDate == null || mEndDate != null || selected.before(mStartDate)) {
            mStartDate = selected;
            mEndDate = null;
        } else {
            mEndDate = selected;
        }
        // The headers are refreshed first, then the month list, so both show the new range.
        updateDisplay();
        mDayPickerView.onChange();
    }

    private void updateDisplay() {
        // The bindings are null until onCreateView has built them.
        if (mStartHeader == null) return;
        showDate(mStartDate, mStartHeader.datePickerMonth, mStartHeader.datePickerDay, mStartHeader.datePickerYear);
        showDate(mEndDate, mEndHeader.datePickerMonthEnd, mEndHeader.datePickerDayEnd, mEndHeader.datePickerYearEnd);
        // OK is enabled as soon as a start exists, even without an end.
        mButtons.ok.setEnabled(mStartDate != null);
        // The animator announces the start date to accessibility; with no start it keeps its
        // previous value.
        if (mStartDate != null) mAnimator.animator.setDateMillis(mStartDate.getTimeInMillis());
    }

    private static void showDate(Calendar date, TextView month, TextView day, TextView year) {
        if (date == null) {
            month.setText("--");
            day.setText("--");
            year.setText("");
            return;
        }
        // The abbreviated month in capitals, a two-digit day and the plain year, all in the
        // default locale; in English, for example, "MAR", "05" and "2024".
        month.setText(new SimpleDateFormat("MMM", Locale.getDefault()).format(date.getTime()).toUpperCase(Locale.getDefault()));
        day.setText(new SimpleDateFormat("dd", Locale.getDefault()).format(date.getTime()));
        year.setText(String.valueOf(date.get(Calendar.YEAR)));
    }

    /**
     * Copies only the calendar day, dropping the time and leaving the argument unchanged; null
     * stays null.
     */
    private static Calendar startOfDay(Calendar date) {
        if (date == null) return null;
        Calendar copy = Calendar.getInstance();
        copy.clear();
        copy.set(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
        return copy;
    }

    private Calendar clamp(Calendar date) {
        // A date outside the bounds is replaced by the nearest bound object itself.
        if (date.before(getMinDate())) return getMinDate();
        if (date.after(getMaxDate())) return getMaxDate();
        return date;
    }

    @Override
    public Calendar getStartDate() {
        return mStartDate;
    }

    @Override
    public Calendar getEndDate() {
        return mEndDate;
    }

    @Override
    public Calendar getMinDate() {
        // The default minimum is the 1st of the month ten years before today, so that whole month
        // is selectable: 15 March 2024 gives 1 March 2014.
        if (mMinDate == null) {
            mMinDate = startOfDay(Calendar.getInstance());
            mMinDate.add(Calendar.YEAR, -DEFAULT_YEARS_AROUND_TODAY);
            mMinDate.set(Calendar.DAY_OF_MONTH, 1);
        }
        return mMinDate;
    }

    @Override
    public Calendar getMaxDate() {
        // The default maximum is the same day ten years ahead: 15 March 2024 gives 15 March 2034,
        // and later days in that month show as out of range.
        if (mMaxDate == null) {
            mMaxDate = startOfDay(Calendar.getInstance());
            mMaxDate.add(Calendar.YEAR, DEFAULT_YEARS_AROUND_TODAY);
        }
        return mMaxDate;
    }

    @Override
    public int getFirstDayOfWeek() {
        return mFirstDayOfWeek;
    }

    @Override
    public int getAccentColor() {
        // While no colour was set, the resource accent colour is used. Without an activity, the -1
        // is returned as it is.
        if (mAccentColor == -1 && getActivity() != null) {
            return ContextCompat.getColor(getActivity(), R.color.mdtp_accent_color);
        }
        return mAccentColor;
    }

    @Override
    public boolean isThemeDark() {
        return mThemeDark;
    }
}
