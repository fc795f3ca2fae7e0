package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingRoomAmenitiesItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView AmenitiesListTextView;

  @NonNull
  public final AsrCustomTextView AmenityTypeTextView;

  /**
   * Typed as View, so any view class at R.id.bottomlineview satisfies bind.
   */
  @NonNull
  public final View bottomlineview;

  private NativeBookingRoomAmenitiesItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView AmenitiesListTextView,
      @NonNull AsrCustomTextView AmenityTypeTextView, @NonNull View bottomlineview) {
    this.rootView = rootView;
    this.AmenitiesListTextView = AmenitiesListTextView;
    this.AmenityTypeTextView = AmenityTypeTextView;
    this.bottomlineview = bottomlineview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingRoomAmenitiesItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRoomAmenitiesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, and attaching is done explicitly, so attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_room_amenities_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingRoomAmenitiesItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // Checked first; a null here skips the other two lookups and leaves id at
      // R.id.AmenitiesListTextView.
      id = R.id.AmenitiesListTextView;
      AsrCustomTextView AmenitiesListTextView = ViewBindings.findChildViewById(rootView, id);
      if (AmenitiesListTextView == null) {
        break missingId;
      }

      id = R.id.AmenityTypeTextView;
      AsrCustomTextView AmenityTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (AmenityTypeTextView == null) {
        break missingId;
      }

      id = R.id.bottomlineview;
      View bottomlineview = ViewBindings.findChildViewById(rootView, id);
      if (bottomlineview == null) {
        break missingId;
      }

      // Runs only after all three lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new NativeBookingRoomAmenitiesItemBinding((LinearLayout) rootView,
          AmenitiesListTextView, AmenityTypeTextView, bottomlineview);
    }
    // For example, with both text views found but bottomlineview absent, id is R.id.bottomlineview
    // and the message ends in a name of the form package:id/bottomlineview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
