/*
 * Wraps the end-date version of the selected-date layout and gives typed access to its day,
 * header, month and year text views, two accessible month-and-day containers and the root layout.
 * The flow is the same as in the start-date binding: both inflate overloads end in bind, which
 * finds each child by id in a fixed order and throws a NullPointerException naming the first id it
 * cannot find. dayPickerSelectedDateLayoutEnd is not a separate child; it is the root itself, the
 * same instance that getRoot returns.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.asrdaterangepicker.AsrAccessibleLinearLayout;
import com.norrotor.asr.asrdaterangepicker.AsrAccessibleTextView;

public final class AsrSelectedDateEndBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDayEnd;

  @NonNull
  public final TextView datePickerHeaderEnd;

  @NonNull
  public final AsrAccessibleLinearLayout datePickerMonthAndDayEnd;

  @NonNull
  public final AsrAccessibleLinearLayout datePickerMonthAndDayEnd1;

  @NonNull
  public final TextView datePickerMonthEnd;

  @NonNull
  public final AsrAccessibleTextView datePickerYearEnd;

  /**
   * Refers to the same LinearLayout as rootView, since bind assigns the root to it and does not
   * search for a child.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayoutEnd;

  private AsrSelectedDateEndBinding(@NonNull LinearLayout rootView,
      @NonNull TextView datePickerDayEnd, @NonNull TextView datePickerHeaderEnd,
      @NonNull AsrAccessibleLinearLayout datePickerMonthAndDayEnd,
      @NonNull AsrAccessibleLinearLayout datePickerMonthAndDayEnd1,
      @NonNull TextView datePickerMonthEnd, @NonNull AsrAccessibleTextView datePickerYearEnd,
      @NonNull LinearLayout dayPickerSelectedDateLayoutEnd) {
    this.rootView = rootView;
    this.datePickerDayEnd = datePickerDayEnd;
    this.datePickerHeaderEnd = datePickerHeaderEnd;
    this.datePickerMonthAndDayEnd = datePickerMonthAndDayEnd;
    this.datePickerMonthAndDayEnd1 = datePickerMonthAndDayEnd1;
    this.datePickerMonthEnd = datePickerMonthEnd;
    this.datePickerYearEnd = datePickerYearEnd;
    this.dayPickerSelectedDateLayoutEnd = dayPickerSelectedDateLayoutEnd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrSelectedDateEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrSelectedDateEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the layout params resolve against it without
    // adding the view; the addView call that follows needs a non-null parent.
    View root = inflater.inflate(R.layout.asr_selected_date_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrSelectedDateEndBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    // The checks follow the field order of the constructor, and the first null ends the block. For
    // example, if date_picker_month_end is missing, the four earlier lookups succeed, id is set to
    // date_picker_month_end, and control jumps to the throw.
    missingId: {
      id = R.id.date_picker_day_end;
      TextView datePickerDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDayEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_header_end;
      TextView datePickerHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHeaderEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day_end;
      AsrAccessibleLinearLayout datePickerMonthAndDayEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDayEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day_end1;
      AsrAccessibleLinearLayout datePickerMonthAndDayEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDayEnd1 == null) {
        break missingId;
      }

      id = R.id.date_picker_month_end;
      TextView datePickerMonthEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthEnd == null) {
        break missingId;
      }

      id = R.id.date_picker_year_end;
      AsrAccessibleTextView datePickerYearEnd = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYearEnd == null) {
        break missingId;
      }

      // The root is reused here instead of being looked up, so a root that is not a LinearLayout
      // fails with a ClassCastException and not with the missing-view message.
      LinearLayout dayPickerSelectedDateLayoutEnd = (LinearLayout) rootView;

      return new AsrSelectedDateEndBinding((LinearLayout) rootView, datePickerDayEnd,
          datePickerHeaderEnd, datePickerMonthAndDayEnd, datePickerMonthAndDayEnd1,
          datePickerMonthEnd, datePickerYearEnd, dayPickerSelectedDateLayoutEnd);
    }
    // At this point id is the id whose lookup just returned null, and getResourceName turns it
    // into the full resource name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
