/*
 * Wraps the reservation-calendar dialog layout, giving typed access to its ConstraintLayout root,
 * a calendar view, a date-summary row and four check-in/check-out text views. Callers either
 * inflate the layout through inflate, which ends in bind, or pass an already inflated view
 * straight to bind. bind looks up every required child by id and builds the instance only if all
 * are found, so a constructed binding never holds a null view; otherwise it throws, naming the
 * first missing id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.norrotor.asr.R;

public final class DialogRetreiveReservationCalendarBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView rrCalendarCheckInDateValue;

  @NonNull
  public final TextView rrCalendarCheckInYearValue;

  @NonNull
  public final TextView rrCalendarCheckOutDateValue;

  @NonNull
  public final TextView rrCalendarCheckOutYearValue;

  @NonNull
  public final CalendarView rrCalendarView;

  @NonNull
  public final LinearLayout rrDateSummaryLayout;

  /**
   * Private so that instances come only from bind, after every view has been checked for null.
   */
  private DialogRetreiveReservationCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView rrCalendarCheckInDateValue, @NonNull TextView rrCalendarCheckInYearValue,
      @NonNull TextView rrCalendarCheckOutDateValue, @NonNull TextView rrCalendarCheckOutYearValue,
      @NonNull CalendarView rrCalendarView, @NonNull LinearLayout rrDateSummaryLayout) {
    this.rootView = rootView;
    this.rrCalendarCheckInDateValue = rrCalendarCheckInDateValue;
    this.rrCalendarCheckInYearValue = rrCalendarCheckInYearValue;
    this.rrCalendarCheckOutDateValue = rrCalendarCheckOutDateValue;
    this.rrCalendarCheckOutYearValue = rrCalendarCheckOutYearValue;
    this.rrCalendarView = rrCalendarView;
    this.rrDateSummaryLayout = rrDateSummaryLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root is created detached and gets no layout params from a
   * container.
   */
  @NonNull
  public static DialogRetreiveReservationCalendarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRetreiveReservationCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the inflated root stays the view handed to bind, and
    // attaching is done by hand below; passing a non-null parent still lets the inflater take the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.dialog_retreive_reservation_calendar, parent, false);
    if (attachToParent) {
      // If attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRetreiveReservationCalendarBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // Each lookup sets id first, so when a break leaves this block id still names the view that
    // was not found; lookups run in field order, so only the first missing one is reported.
    missingId: {
      id = R.id.rr_calendar_check_in_date_value;
      TextView rrCalendarCheckInDateValue = ViewBindings.findChildViewById(rootView, id);
      if (rrCalendarCheckInDateValue == null) {
        break missingId;
      }

      id = R.id.rr_calendar_check_in_year_value;
      TextView rrCalendarCheckInYearValue = ViewBindings.findChildViewById(rootView, id);
      if (rrCalendarCheckInYearValue == null) {
        break missingId;
      }

      id = R.id.rr_calendar_check_out_date_value;
      TextView rrCalendarCheckOutDateValue = ViewBindings.findChildViewById(rootView, id);
      if (rrCalendarCheckOutDateValue == null) {
        break missingId;
      }

      id = R.id.rr_calendar_check_out_year_value;
      TextView rrCalendarCheckOutYearValue = ViewBindings.findChildViewById(rootView, id);
      if (rrCalendarCheckOutYearValue == null) {
        break missingId;
      }

      id = R.id.rr_calendar_view;
      CalendarView rrCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (rrCalendarView == null) {
        break missingId;
      }

      id = R.id.rr_date_summary_layout;
      LinearLayout rrDateSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (rrDateSummaryLayout == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new DialogRetreiveReservationCalendarBinding((ConstraintLayout) rootView,
          rrCalendarCheckInDateValue, rrCalendarCheckInYearValue, rrCalendarCheckOutDateValue,
          rrCalendarCheckOutYearValue, rrCalendarView, rrDateSummaryLayout);
    }
    // Turns the numeric id into its full resource name, for example
    // com.norrotor.asr:id/rr_calendar_view, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
