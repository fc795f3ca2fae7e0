/*
 * Binds the views of the native_booking_additional_amenities_layout layout, including an included
 * top bar that is wrapped in its own ActionbarCustomViewBinding. inflate builds the layout and
 * hands its root to bind. bind looks up each required child by id in a fixed order and throws on
 * the first one missing, so a returned binding never holds a null field.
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

public final class NativeBookingAdditionalAmenitiesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout additionalamenitieslayout;

  @NonNull
  public final AsrCustomTextView chargesApplyV;

  /**
   * A nested binding over the included top-bar view rather than the view itself; the bar's own
   * children are reached through it.
   */
  @NonNull
  public final ActionbarCustomViewBinding topBar;

  @NonNull
  public final LinearLayout topbarlayout;

  private NativeBookingAdditionalAmenitiesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout additionalamenitieslayout,
      @NonNull AsrCustomTextView chargesApplyV, @NonNull ActionbarCustomViewBinding topBar,
      @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.additionalamenitieslayout = additionalamenitieslayout;
    this.chargesApplyV = chargesApplyV;
    this.topBar = topBar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAdditionalAmenitiesLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAdditionalAmenitiesLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the call returns this layout's root; attaching, if asked,
    // happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_additional_amenities_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAdditionalAmenitiesLayoutBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so on a break it still holds the id of the view that was
    // not found.
    missingId: {
      id = R.id.additionalamenitieslayout;
      LinearLayout additionalamenitieslayout = ViewBindings.findChildViewById(rootView, id);
      if (additionalamenitieslayout == null) {
        break missingId;
      }

      id = R.id.chargesApplyV;
      AsrCustomTextView chargesApplyV = ViewBindings.findChildViewById(rootView, id);
      if (chargesApplyV == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // Runs before topbarlayout is checked, so the included bar is bound even if that later
      // lookup then fails and throws.
      ActionbarCustomViewBinding topBar = ActionbarCustomViewBinding.bind(top_bar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // The root is cast here, so a root that is not a LinearLayout throws ClassCastException.
      return new NativeBookingAdditionalAmenitiesLayoutBinding((LinearLayout) rootView,
          additionalamenitieslayout, chargesApplyV, topBar, topbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
