/*
 * Binds the native_booking_property_facilities_amenities layout, whose LinearLayout root holds one
 * required text view, PropertyAmenityTypeTV. The inflate overloads build the root and pass it to
 * bind, which looks up that one child. bind then either builds the binding through the private
 * constructor or throws a NullPointerException naming the absent ID.
 */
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

public final class NativeBookingPropertyFacilitiesAmenitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView PropertyAmenityTypeTV;

  private NativeBookingPropertyFacilitiesAmenitiesBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView PropertyAmenityTypeTV) {
    this.rootView = rootView;
    this.PropertyAmenityTypeTV = PropertyAmenityTypeTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesAmenitiesBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the new root itself rather than parent;
    // attaching, if requested, happens next and then requires a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_property_facilities_amenities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyFacilitiesAmenitiesBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.PropertyAmenityTypeTV;
      AsrCustomTextView PropertyAmenityTypeTV = ViewBindings.findChildViewById(rootView, id);
      if (PropertyAmenityTypeTV == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type fails here with
      // ClassCastException even though the child was found.
      return new NativeBookingPropertyFacilitiesAmenitiesBinding((LinearLayout) rootView,
          PropertyAmenityTypeTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
