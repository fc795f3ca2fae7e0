/*
 * Binds the booking calendar layout, whose root is a ConstraintLayout. inflate builds the tree and
 * bind collects the required children, checked one at a time in the order below, into final
 * fields. A missing child ends the lookup and throws a NullPointerException naming its id. The
 * calendar header is an included layout, so its field holds a nested ActionbarCustomViewBinding
 * built from the found header root rather than a plain View. Callers reach the header's views
 * through that object.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.kizitonwose.calendar.view.CalendarView;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class BookingCalendarFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsrCustomButton calendarBottomButton;

  @NonNull
  public final LinearLayout calendarCheckInCheckOutLayout;

  @NonNull
  public final TextView calendarCheckInDateValue;

  @NonNull
  public final TextView calendarCheckOutDateValue;

  /**
   * A nested binding, not a View. bind builds it from the view with id calendar_header.
   */
  @NonNull
  public final ActionbarCustomViewBinding calendarHeader;

  /**
   * Calendar widget from the com.kizitonwose.calendar library, stored as found; this class does no
   * setup on it.
   */
  @NonNull
  public final CalendarView calendarView;

  @NonNull
  public final RelativeLayout errorrellayout;

  @NonNull
  public final TextView errorvalue;

  private BookingCalendarFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsrCustomButton calendarBottomButton,
      @NonNull LinearLayout calendarCheckInCheckOutLayout,
      @NonNull TextView calendarCheckInDateValue, @NonNull TextView calendarCheckOutDateValue,
      @NonNull ActionbarCustomViewBinding calendarHeader, @NonNull CalendarView calendarView,
      @NonNull RelativeLayout errorrellayout, @NonNull TextView errorvalue) {
    this.rootView = rootView;
    this.calendarBottomButton = calendarBottomButton;
    this.calendarCheckInCheckOutLayout = calendarCheckInCheckOutLayout;
    this.calendarCheckInDateValue = calendarCheckInDateValue;
    this.calendarCheckOutDateValue = calendarCheckOutDateValue;
    this.calendarHeader = calendarHeader;
    this.calendarView = calendarView;
    this.errorrellayout = errorrellayout;
    this.errorvalue = errorvalue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BookingCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BookingCalendarFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout root for bind; parent, if
    // given, only supplies layout params until the addView below. attachToParent true with a null
    // parent fails there with NullPointerException.
    View root = inflater.inflate(R.layout.booking_calendar_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BookingCalendarFragmentBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Breaking out leaves id at the view that was not found. The code after the block turns that
    // id into a readable name.
    missingId: {
      id = R.id.calendar_bottom_button;
      AsrCustomButton calendarBottomButton = ViewBindings.findChildViewById(rootView, id);
      if (calendarBottomButton == null) {
        break missingId;
      }

      id = R.id.calendar_check_in_check_out_layout;
      LinearLayout calendarCheckInCheckOutLayout = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckInCheckOutLayout == null) {
        break missingId;
      }

      id = R.id.calendar_check_in_date_value;
      TextView calendarCheckInDateValue = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckInDateValue == null) {
        break missingId;
      }

      id = R.id.calendar_check_out_date_value;
      TextView calendarCheckOutDateValue = ViewBindings.findChildViewById(rootView, id);
      if (calendarCheckOutDateValue == null) {
        break missingId;
      }

      id = R.id.calendar_header;
      // Looked up as a plain View, because only its presence is checked at this step; its typed
      // binding is made next.
      View calendarHeader = ViewBindings.findChildViewById(rootView, id);
      if (calendarHeader == null) {
        break missingId;
      }
      // Made only after the null check, so the nested bind never receives null.
      ActionbarCustomViewBinding binding_calendarHeader = ActionbarCustomViewBinding.bind(calendarHeader);

      id = R.id.calendar_view;
      CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
      if (calendarView == null) {
        break missingId;
      }

      id = R.id.errorrellayout;
      RelativeLayout errorrellayout = ViewBindings.findChildViewById(rootView, id);
      if (errorrellayout == null) {
        break missingId;
      }

      id = R.id.errorvalue;
      TextView errorvalue = ViewBindings.findChildViewById(rootView, id);
      if (errorvalue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a root of another type throws ClassCastException
      // instead of the missing-view error.
      return new BookingCalendarFragmentBinding((ConstraintLayout) rootView, calendarBottomButton,
          calendarCheckInCheckOutLayout, calendarCheckInDateValue, calendarCheckOutDateValue,
          binding_calendarHeader, calendarView, errorrellayout, errorvalue);
    }
    // The message carries the resource name of the first missing id, for example one ending in
    // id/calendar_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
