/*
 * Gives code a typed handle on a calendar-day cell layout: a FrameLayout root with a TextView and
 * two plain View children. inflate creates the cell, optionally attaches it, and passes it to
 * bind. bind resolves the three children in order and throws with the missing resource name if one
 * is absent. Callers then reach the children through the public fields rather than through
 * repeated lookups.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class CalendarDateLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView calendarDayText;

  @NonNull
  public final View rangeSelectionContinuousBackgroundView;

  @NonNull
  public final View rangeSelectionRoundBackgroundView;

  private CalendarDateLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView calendarDayText,
      @NonNull View rangeSelectionContinuousBackgroundView,
      @NonNull View rangeSelectionRoundBackgroundView) {
    this.rootView = rootView;
    this.calendarDayText = calendarDayText;
    this.rangeSelectionContinuousBackgroundView = rangeSelectionContinuousBackgroundView;
    this.rangeSelectionRoundBackgroundView = rangeSelectionRoundBackgroundView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CalendarDateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CalendarDateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but the view is attached only by the
    // addView call, and only when attachToParent is true. A null parent with true fails there.
    View root = inflater.inflate(R.layout.calendar_date_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CalendarDateLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in field order, and the first absent ID breaks out with id still set to it. For
    // example, a layout lacking only rangeSelectionRoundBackgroundView reports that name even
    // though the two earlier lookups succeeded.
    missingId: {
      id = R.id.calendarDayText;
      TextView calendarDayText = ViewBindings.findChildViewById(rootView, id);
      if (calendarDayText == null) {
        break missingId;
      }

      id = R.id.rangeSelectionContinuousBackgroundView;
      View rangeSelectionContinuousBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSelectionContinuousBackgroundView == null) {
        break missingId;
      }

      id = R.id.rangeSelectionRoundBackgroundView;
      View rangeSelectionRoundBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (rangeSelectionRoundBackgroundView == null) {
        break missingId;
      }

      // The root is cast only here, after every child is found. A root that is not a FrameLayout
      // therefore fails with ClassCastException rather than with the missing-view message.
      return new CalendarDateLayoutBinding((FrameLayout) rootView, calendarDayText,
          rangeSelectionContinuousBackgroundView, rangeSelectionRoundBackgroundView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
