/*
 * Wraps the selected-date layout and gives typed access to its day, header, month and year text
 * views, two accessible month-and-day containers and the root layout. Every inflate call ends in
 * bind, which checks the six child ids in a fixed order and throws on the first one that is
 * missing. The root is exposed twice, through getRoot and through dayPickerSelectedDateLayout, and
 * both refer to the same LinearLayout instance, so changes made through one show in the other.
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

public final class AsrSelectedDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView datePickerDay;

  @NonNull
  public final TextView datePickerHeader;

  @NonNull
  public final TextView datePickerMonth;

  @NonNull
  public final AsrAccessibleLinearLayout datePickerMonthAndDay;

  @NonNull
  public final AsrAccessibleLinearLayout datePickerMonthAndDay1;

  @NonNull
  public final AsrAccessibleTextView datePickerYear;

  /**
   * Holds the same object as rootView, because bind takes it from the root and does not look it up
   * among the children.
   */
  @NonNull
  public final LinearLayout dayPickerSelectedDateLayout;

  private AsrSelectedDateBinding(@NonNull LinearLayout rootView, @NonNull TextView datePickerDay,
      @NonNull TextView datePickerHeader, @NonNull TextView datePickerMonth,
      @NonNull AsrAccessibleLinearLayout datePickerMonthAndDay,
      @NonNull AsrAccessibleLinearLayout datePickerMonthAndDay1,
      @NonNull AsrAccessibleTextView datePickerYear,
      @NonNull LinearLayout dayPickerSelectedDateLayout) {
    this.rootView = rootView;
    this.datePickerDay = datePickerDay;
    this.datePickerHeader = datePickerHeader;
    this.datePickerMonth = datePickerMonth;
    this.datePickerMonthAndDay = datePickerMonthAndDay;
    this.datePickerMonthAndDay1 = datePickerMonthAndDay1;
    this.datePickerYear = datePickerYear;
    this.dayPickerSelectedDateLayout = dayPickerSelectedDateLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrSelectedDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrSelectedDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps parent's layout params; when attachToParent is true, parent must
    // not be null, because addView is then called on it.
    View root = inflater.inflate(R.layout.asr_selected_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrSelectedDateBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    // The lookups run in this order, so when several views are missing the error names only the
    // first of them: if both the header and the year are absent, the message names
    // date_picker_header.
    missingId: {
      id = R.id.date_picker_day;
      TextView datePickerDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDay == null) {
        break missingId;
      }

      id = R.id.date_picker_header;
      TextView datePickerHeader = ViewBindings.findChildViewById(rootView, id);
      if (datePickerHeader == null) {
        break missingId;
      }

      id = R.id.date_picker_month;
      TextView datePickerMonth = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonth == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day;
      AsrAccessibleLinearLayout datePickerMonthAndDay = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDay == null) {
        break missingId;
      }

      id = R.id.date_picker_month_and_day1;
      AsrAccessibleLinearLayout datePickerMonthAndDay1 = ViewBindings.findChildViewById(rootView, id);
      if (datePickerMonthAndDay1 == null) {
        break missingId;
      }

      id = R.id.date_picker_year;
      AsrAccessibleTextView datePickerYear = ViewBindings.findChildViewById(rootView, id);
      if (datePickerYear == null) {
        break missingId;
      }

      // This step does no lookup, so it can never break to the missing-view error; it fails only
      // with a ClassCastException when the root is not a LinearLayout.
      LinearLayout dayPickerSelectedDateLayout = (LinearLayout) rootView;

      return new AsrSelectedDateBinding((LinearLayout) rootView, datePickerDay, datePickerHeader,
          datePickerMonth, datePickerMonthAndDay, datePickerMonthAndDay1, datePickerYear,
          dayPickerSelectedDateLayout);
    }
    // id still holds the last id tried, which is the one that returned null, so the message names
    // the exact view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
