/*
 * Binds the two views of the native_booking_airport_section layout, a RecyclerView and a custom
 * text view. inflate builds the layout and passes its root to bind, which finds both children by
 * id and throws with the missing view's resource name if either is absent.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingAirportSectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView airportListItemRecyclerView;

  @NonNull
  public final AsrCustomTextView airportTypeTextView;

  private NativeBookingAirportSectionBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView airportListItemRecyclerView,
      @NonNull AsrCustomTextView airportTypeTextView) {
    this.rootView = rootView;
    this.airportListItemRecyclerView = airportListItemRecyclerView;
    this.airportTypeTextView = airportTypeTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAirportSectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAirportSectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the call returns the section's root; attaching is done by hand next
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_booking_airport_section, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAirportSectionBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; if both children are absent, the message names
    // airportListItemRecyclerView, which is checked first.
    missingId: {
      id = R.id.airportListItemRecyclerView;
      RecyclerView airportListItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (airportListItemRecyclerView == null) {
        break missingId;
      }

      id = R.id.airportTypeTextView;
      AsrCustomTextView airportTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (airportTypeTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException.
      return new NativeBookingAirportSectionBinding((LinearLayout) rootView,
          airportListItemRecyclerView, airportTypeTextView);
    }
    // The break lands here with id still set to the missing view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
