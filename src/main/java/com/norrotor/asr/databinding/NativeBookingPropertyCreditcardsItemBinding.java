/*
 * Binds the native_booking_property_creditcards_item layout: a root LinearLayout and one required
 * ImageView. Both inflate overloads build the tree and call bind. bind stores the root under
 * PropertyAwardsLayout as well as rootView, looks up PropertyCCImage and builds the instance
 * through the private constructor.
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

public final class NativeBookingPropertyCreditcardsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; bind assigns it from the root, not from a lookup.
   */
  @NonNull
  public final LinearLayout PropertyAwardsLayout;

  @NonNull
  public final ImageView PropertyCCImage;

  private NativeBookingPropertyCreditcardsItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout PropertyAwardsLayout, @NonNull ImageView PropertyCCImage) {
    this.rootView = rootView;
    this.PropertyAwardsLayout = PropertyAwardsLayout;
    this.PropertyCCImage = PropertyCCImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyCreditcardsItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyCreditcardsItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so bind receives the item root, while passing parent still
    // lets it supply layout params.
    View root = inflater.inflate(R.layout.native_booking_property_creditcards_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyCreditcardsItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      // This cast comes before any lookup while id is still unassigned, which is allowed because
      // no break can happen before the next line sets id. A root of another class throws
      // ClassCastException here.
      LinearLayout PropertyAwardsLayout = (LinearLayout) rootView;

      id = R.id.PropertyCCImage;
      ImageView PropertyCCImage = ViewBindings.findChildViewById(rootView, id);
      if (PropertyCCImage == null) {
        break missingId;
      }

      return new NativeBookingPropertyCreditcardsItemBinding((LinearLayout) rootView,
          PropertyAwardsLayout, PropertyCCImage);
    }
    // Reached only when PropertyCCImage is missing, so the message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
