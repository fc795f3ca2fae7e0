/*
 * Binds a month layout: a ConstraintLayout root with an AsrCustomTextView month name and an
 * included container of weekday names. The container is itself wrapped in
 * CalendarWeekdayNamesContainerBinding, so callers reach it as a nested binding rather than as a
 * raw view. bind resolves both children before constructing the object and throws, naming the
 * first absent ID.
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

public final class CalendarMonthLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a nested binding. Its getRoot is the LinearLayout found under
   * calendar_day_names_container.
   */
  @NonNull
  public final CalendarWeekdayNamesContainerBinding calendarDayNamesContainer;

  @NonNull
  public final AsrCustomTextView calendarMonthName;

  private CalendarMonthLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CalendarWeekdayNamesContainerBinding calendarDayNamesContainer,
      @NonNull AsrCustomTextView calendarMonthName) {
    this.rootView = rootView;
    this.calendarDayNamesContainer = calendarDayNamesContainer;
    this.calendarMonthName = calendarMonthName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarMonthLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.calendar_month_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarMonthLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.calendar_day_names_container;
      View calendarDayNamesContainer = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayNamesContainer == null) {
        break missingId;
      }
      // Wrapping happens before the month-name lookup. CalendarWeekdayNamesContainerBinding.bind
      // casts the found view to LinearLayout, so a container of another type fails here with
      // ClassCastException.
      CalendarWeekdayNamesContainerBinding binding_calendarDayNamesContainer = CalendarWeekdayNamesContainerBinding.bind(calendarDayNamesContainer);

      id = R.id.calendar_month_name;
      AsrCustomTextView calendarMonthName = ViewBindings.findChildViewById(rootView, id);
      if (calendarMonthName == null) {
        break missingId;
      }

      return new CalendarMonthLayoutBinding((ConstraintLayout) rootView,
          binding_calendarDayNamesContainer, calendarMonthName);
    }
    // Reached only through a break, with id holding calendar_day_names_container or
    // calendar_month_name, whichever was missing first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
