/*
 * Binds the native_booking_property_award_item layout, whose root LinearLayout holds one required
 * ImageView. Both inflate overloads build the view tree and pass it to bind. bind finds the image,
 * reuses the root as PropertyAwardsLayout and hands both to the private constructor, so rootView
 * and PropertyAwardsLayout are the same view.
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

public final class NativeBookingPropertyAwardItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView PropertyAwardImage;

  @NonNull
  public final LinearLayout PropertyAwardsLayout;

  private NativeBookingPropertyAwardItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView PropertyAwardImage, @NonNull LinearLayout PropertyAwardsLayout) {
    this.rootView = rootView;
    this.PropertyAwardImage = PropertyAwardImage;
    this.PropertyAwardsLayout = PropertyAwardsLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyAwardItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyAwardItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the item root, which bind needs. Attaching
    // happens on the next lines and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.native_booking_property_award_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyAwardItemBinding bind(@NonNull View rootView) {
    // Looks up the required child; if it is missing it is reported by its resource name.
    int id;
    missingId: {
      id = R.id.PropertyAwardImage;
      // Searches below the root only; a null takes the break, so the error names
      // PropertyAwardImage.
      ImageView PropertyAwardImage = ViewBindings.findChildViewById(rootView, id);
      if (PropertyAwardImage == null) {
        break missingId;
      }

      // No lookup: the root itself is this layout, cast without a check, so a root of another
      // class throws ClassCastException.
      LinearLayout PropertyAwardsLayout = (LinearLayout) rootView;

      return new NativeBookingPropertyAwardItemBinding((LinearLayout) rootView,
          PropertyAwardImage, PropertyAwardsLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
