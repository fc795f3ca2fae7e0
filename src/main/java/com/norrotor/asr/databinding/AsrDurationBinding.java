/*
 * Binds the asr_duration layout, whose root is an AsrAccessibleLinearLayout, to typed references
 * for two arrow labels, the duration text views and the days EditText. inflate builds the tree
 * from the layout resource and gives the root to bind. bind finds six children by id in a fixed
 * order and treats the root itself as datePickerDurationLayout. It throws a NullPointerException
 * naming the first id it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.asrdaterangepicker.AsrAccessibleLinearLayout;

public final class AsrDurationBinding implements ViewBinding {
  @NonNull
  private final AsrAccessibleLinearLayout rootView;

  @NonNull
  public final TextView arrowEnd;

  @NonNull
  public final TextView arrowStart;

  @NonNull
  public final TextView datePickerDurationDays;

  @NonNull
  public final EditText datePickerDurationDaysEt;

  /**
   * Same object as the root returned by getRoot; it is taken from the root, not found by id.
   */
  @NonNull
  public final AsrAccessibleLinearLayout datePickerDurationLayout;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvDurationDay;

  private AsrDurationBinding(@NonNull AsrAccessibleLinearLayout rootView,
      @NonNull TextView arrowEnd, @NonNull TextView arrowStart,
      @NonNull TextView datePickerDurationDays, @NonNull EditText datePickerDurationDaysEt,
      @NonNull AsrAccessibleLinearLayout datePickerDurationLayout, @NonNull TextView tvDuration,
      @NonNull TextView tvDurationDay) {
    this.rootView = rootView;
    this.arrowEnd = arrowEnd;
    this.arrowStart = arrowStart;
    this.datePickerDurationDays = datePickerDurationDays;
    this.datePickerDurationDaysEt = datePickerDurationDaysEt;
    this.datePickerDurationLayout = datePickerDurationLayout;
    this.tvDuration = tvDuration;
    this.tvDurationDay = tvDurationDay;
  }

  @Override
  @NonNull
  public AsrAccessibleLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrDurationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrDurationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is this layout's root. When
    // attachToParent is true it is added to parent afterwards, which then must not be null.
    View root = inflater.inflate(R.layout.asr_duration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrDurationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup leaves id at the missing view and jumps past the constructor to the
    // exception. arrow_end is checked first and tv_duration_day last.
    missingId: {
      id = R.id.arrow_end;
      TextView arrowEnd = ViewBindings.findChildViewById(rootView, id);
      if (arrowEnd == null) {
        break missingId;
      }

      id = R.id.arrow_start;
      TextView arrowStart = ViewBindings.findChildViewById(rootView, id);
      if (arrowStart == null) {
        break missingId;
      }

      id = R.id.date_picker_duration_days;
      TextView datePickerDurationDays = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDurationDays == null) {
        break missingId;
      }

      id = R.id.date_picker_duration_days_et;
      // The lookup result is cast to EditText on assignment, so a view with this id but another
      // type throws ClassCastException instead of being reported as missing.
      EditText datePickerDurationDaysEt = ViewBindings.findChildViewById(rootView, id);
      if (datePickerDurationDaysEt == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not an
      // AsrAccessibleLinearLayout.
      AsrAccessibleLinearLayout datePickerDurationLayout = (AsrAccessibleLinearLayout) rootView;

      id = R.id.tv_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tv_duration_day;
      TextView tvDurationDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDurationDay == null) {
        break missingId;
      }

      return new AsrDurationBinding((AsrAccessibleLinearLayout) rootView, arrowEnd, arrowStart,
          datePickerDurationDays, datePickerDurationDaysEt, datePickerDurationLayout, tvDuration,
          tvDurationDay);
    }
    // getResourceName turns the failed id into its resource name, so the message names the view,
    // for example date_picker_duration_days_et.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
