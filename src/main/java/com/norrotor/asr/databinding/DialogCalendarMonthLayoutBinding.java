/*
 * Binds dialog_calendar_month_layout, whose ConstraintLayout root holds a month-name text view and
 * an embedded container that is exposed through its own binding object. bind finds the container
 * view by ID, passes it to CalendarWeekdayNamesContainerBinding.bind, and stores the resulting
 * binding rather than the raw view, so callers reach the container's children through that nested
 * object. As with the other lookups, a missing ID ends the pass with an exception that names it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class DialogCalendarMonthLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a nested binding, not a View; it is built from the view found under
     * R.id.dialog_calendar_day_names_container.
     */
    @NonNull
    public final CalendarWeekdayNamesContainerBinding dialogCalendarDayNamesContainer;

    @NonNull
    public final AsrCustomTextView dialogCalendarMonthName;

    private DialogCalendarMonthLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull CalendarWeekdayNamesContainerBinding dialogCalendarDayNamesContainer,
            @NonNull AsrCustomTextView dialogCalendarMonthName) {
        this.rootView = rootView;
        this.dialogCalendarDayNamesContainer = dialogCalendarDayNamesContainer;
        this.dialogCalendarMonthName = dialogCalendarMonthName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogCalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_calendar_month_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCalendarMonthLayoutBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.dialog_calendar_day_names_container;
            // Looked up as a plain View because it is only passed on to the nested bind and is not
            // stored itself.
            View dialogCalendarDayNamesContainer = ViewBindings.findChildViewById(rootView, id);
            if (dialogCalendarDayNamesContainer == null) {
                break missingId;
            }
            // Runs before the month-name lookup, so any exception thrown by the nested bind leaves
            // this method directly and skips the missingId path; in that case the month-name check
            // never runs.
            CalendarWeekdayNamesContainerBinding binddialogCalendarDayNamesContainer = CalendarWeekdayNamesContainerBinding.bind(dialogCalendarDayNamesContainer);

            // Example: if the container is found but the month name is absent, id is left at
            // R.id.dialog_calendar_month_name and the exception reports that name.
            id = R.id.dialog_calendar_month_name;
            AsrCustomTextView dialogCalendarMonthName = ViewBindings.findChildViewById(rootView, id);
            if (dialogCalendarMonthName == null) {
                break missingId;
            }

            // rootView must be a ConstraintLayout for this cast to succeed.
            return new DialogCalendarMonthLayoutBinding((ConstraintLayout) rootView,
                    binddialogCalendarDayNamesContainer, dialogCalendarMonthName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
