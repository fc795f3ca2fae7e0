/*
 * Binds the native_booking_property_featured_facilities_amenities layout, a LinearLayout root with
 * two required children: an ImageView and a text view. Both inflate overloads reach bind, which
 * finds FacilityIcon and then FacilityValueTV. bind builds the binding only when both exist;
 * otherwise it throws a NullPointerException naming the first one that is absent.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FacilityIcon;

  @NonNull
  public final AsrCustomTextView FacilityValueTV;

  private NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FacilityIcon, @NonNull AsrCustomTextView FacilityValueTV) {
    this.rootView = rootView;
    this.FacilityIcon = FacilityIcon;
    this.FacilityValueTV = FacilityValueTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout parameters from parent while the
    // inflater still returns the root; attaching is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_property_featured_facilities_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.FacilityIcon;
      ImageView FacilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (FacilityIcon == null) {
        break missingId;
      }

      id = R.id.FacilityValueTV;
      AsrCustomTextView FacilityValueTV = ViewBindings.findChildViewById(rootView, id);
      if (FacilityValueTV == null) {
        break missingId;
      }

      // The cast fixes the root type: a root that is not a LinearLayout fails here with
      // ClassCastException.
      return new NativeBookingPropertyFeaturedFacilitiesAmenitiesBinding((LinearLayout) rootView,
          FacilityIcon, FacilityValueTV);
    }
    // If both children are absent, only FacilityIcon is reported, because its check runs first and
    // breaks before FacilityValueTV is looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
