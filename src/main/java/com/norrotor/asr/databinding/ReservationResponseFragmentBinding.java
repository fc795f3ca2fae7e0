/*
 * Inflates or wraps the reservation_response_fragment layout and exposes twelve required children
 * as final fields: eleven as typed views and the toolbar as a nested binding. The LinearLayout
 * root stays private behind getRoot. Both inflate overloads end in bind, the one place where views
 * are looked up and checked. bind resolves every id in a fixed order and builds an instance only
 * once all are present, so a constructed binding never holds a null view. The toolbar view found
 * by id is handed to ActionbarCustomViewBinding.bind rather than stored directly.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ReservationResponseFragmentBinding implements ViewBinding {
  /**
   * Set from the rootView cast in bind, so it is the same object getRoot returns and an ancestor
   * of every view field below.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView checkInLabel;

  @NonNull
  public final AsrCustomTextView checkInValue;

  @NonNull
  public final AsrCustomTextView checkOutLabel;

  @NonNull
  public final AsrCustomTextView checkOutValue;

  @NonNull
  public final AsrCustomButton confirmButton;

  @NonNull
  public final AsrCustomTextView propertynamelabel;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AsrCustomTextView reservationinfolabel;

  @NonNull
  public final AsrCustomTextView reservationlabel;

  /**
   * Holds a nested binding for the toolbar rather than the View that bind found for it.
   */
  @NonNull
  public final ActionbarCustomViewBinding toolbar;

  @NonNull
  public final AsrCustomTextView totalRoomLabel;

  @NonNull
  public final AsrCustomTextView totalRoomValue;

  /**
   * Private, so instances come only from bind, which passes only views already checked against
   * null.
   */
  private ReservationResponseFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView checkInLabel, @NonNull AsrCustomTextView checkInValue,
      @NonNull AsrCustomTextView checkOutLabel, @NonNull AsrCustomTextView checkOutValue,
      @NonNull AsrCustomButton confirmButton, @NonNull AsrCustomTextView propertynamelabel,
      @NonNull RecyclerView recyclerView, @NonNull AsrCustomTextView reservationinfolabel,
      @NonNull AsrCustomTextView reservationlabel, @NonNull ActionbarCustomViewBinding toolbar,
      @NonNull AsrCustomTextView totalRoomLabel, @NonNull AsrCustomTextView totalRoomValue) {
    this.rootView = rootView;
    this.checkInLabel = checkInLabel;
    this.checkInValue = checkInValue;
    this.checkOutLabel = checkOutLabel;
    this.checkOutValue = checkOutValue;
    this.confirmButton = confirmButton;
    this.propertynamelabel = propertynamelabel;
    this.recyclerView = recyclerView;
    this.reservationinfolabel = reservationinfolabel;
    this.reservationlabel = reservationlabel;
    this.toolbar = toolbar;
    this.totalRoomLabel = totalRoomLabel;
    this.totalRoomValue = totalRoomValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReservationResponseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout attributes get no container to build layout params
    // for, and nothing is attached; the caller must place the view itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReservationResponseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false for attachment, even when parent is given, so the returned
    // view is the layout's root and never parent; parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.reservation_response_fragment, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws here
      // before bind runs.
      parent.addView(root);
    }
    // bind runs after any attach, so a missing view throws with the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static ReservationResponseFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The lookups run in this order and stop at the first null, so only the earliest missing id is
    // reported; for example, if both check_out_value and total_room_value are absent, the
    // exception names check_out_value.
    missingId: {
      id = R.id.check_in_label;
      AsrCustomTextView checkInLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkInLabel == null) {
        break missingId;
      }

      id = R.id.check_in_value;
      AsrCustomTextView checkInValue = ViewBindings.findChildViewById(rootView, id);
      if (checkInValue == null) {
        break missingId;
      }

      id = R.id.check_out_label;
      AsrCustomTextView checkOutLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkOutLabel == null) {
        break missingId;
      }

      id = R.id.check_out_value;
      AsrCustomTextView checkOutValue = ViewBindings.findChildViewById(rootView, id);
      if (checkOutValue == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      AsrCustomButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.propertynamelabel;
      AsrCustomTextView propertynamelabel = ViewBindings.findChildViewById(rootView, id);
      if (propertynamelabel == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.reservationinfolabel;
      AsrCustomTextView reservationinfolabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationinfolabel == null) {
        break missingId;
      }

      id = R.id.reservationlabel;
      AsrCustomTextView reservationlabel = ViewBindings.findChildViewById(rootView, id);
      if (reservationlabel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before the last two lookups, so any exception raised while binding the toolbar
      // surfaces ahead of the checks for total_room_label and total_room_value.
      ActionbarCustomViewBinding binding_toolbar = ActionbarCustomViewBinding.bind(toolbar);

      id = R.id.total_room_label;
      AsrCustomTextView totalRoomLabel = ViewBindings.findChildViewById(rootView, id);
      if (totalRoomLabel == null) {
        break missingId;
      }

      id = R.id.total_room_value;
      AsrCustomTextView totalRoomValue = ViewBindings.findChildViewById(rootView, id);
      if (totalRoomValue == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all lookups succeed; a root of another
      // type throws ClassCastException rather than the missing-view error.
      return new ReservationResponseFragmentBinding((LinearLayout) rootView, checkInLabel,
          checkInValue, checkOutLabel, checkOutValue, confirmButton, propertynamelabel,
          recyclerView, reservationinfolabel, reservationlabel, binding_toolbar, totalRoomLabel,
          totalRoomValue);
    }
    // A missing view is treated as a layout mismatch. It is reported as a NullPointerException
    // carrying the full resource name, such as "com.norrotor.asr:id/check_in_label".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
