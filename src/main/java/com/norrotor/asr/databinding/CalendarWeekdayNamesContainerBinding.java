/*
 * Wraps a layout whose root is a LinearLayout with no child views exposed, so bind only validates
 * and casts the root. CalendarMonthLayoutBinding calls this bind to wrap its included weekday-name
 * container.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class CalendarWeekdayNamesContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private CalendarWeekdayNamesContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarWeekdayNamesContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarWeekdayNamesContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and added to parent only when attachToParent asks for it,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.calendar_weekday_names_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarWeekdayNamesContainerBinding bind(@NonNull View rootView) {
    // A null root is rejected with the message rootView. A root of any type other than
    // LinearLayout fails on the cast with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new CalendarWeekdayNamesContainerBinding((LinearLayout) rootView);
  }
}
