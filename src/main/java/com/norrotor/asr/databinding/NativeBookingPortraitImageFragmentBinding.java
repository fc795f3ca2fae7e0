/*
 * Binds the portrait image layout to typed final fields under a LinearLayout root: an ImageView, a
 * RecyclerView, a ViewPager and a count text view. inflate builds the tree, and bind looks up the
 * four views in order. bind throws a NullPointerException that names the first id it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPortraitImageFragmentBinding implements ViewBinding {
  /**
   * Unlike the payment bindings, the root here is a LinearLayout; bind casts the given view to it,
   * so a different root type throws a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView CrossImageView;

  @NonNull
  public final RecyclerView bottomimagesrecyclerview;

  @NonNull
  public final ViewPager imageSliderViewPagerpotrait;

  @NonNull
  public final AsrCustomTextView portraitimagecountTV;

  private NativeBookingPortraitImageFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView CrossImageView, @NonNull RecyclerView bottomimagesrecyclerview,
      @NonNull ViewPager imageSliderViewPagerpotrait,
      @NonNull AsrCustomTextView portraitimagecountTV) {
    this.rootView = rootView;
    this.CrossImageView = CrossImageView;
    this.bottomimagesrecyclerview = bottomimagesrecyclerview;
    this.imageSliderViewPagerpotrait = imageSliderViewPagerpotrait;
    this.portraitimagecountTV = portraitimagecountTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPortraitImageFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPortraitImageFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when attachToParent is true, which
    // requires parent to be non-null; bind therefore receives the inflated root itself.
    View root = inflater.inflate(R.layout.native_booking_portrait_image_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPortraitImageFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks to the throw below with id still holding the id that failed. If only
    // portraitimagecountTV is missing, the first three lookups succeed and the message names
    // portraitimagecountTV.
    missingId: {
      id = R.id.CrossImageView;
      ImageView CrossImageView = ViewBindings.findChildViewById(rootView, id);
      if (CrossImageView == null) {
        break missingId;
      }

      id = R.id.bottomimagesrecyclerview;
      RecyclerView bottomimagesrecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (bottomimagesrecyclerview == null) {
        break missingId;
      }

      id = R.id.imageSliderViewPagerpotrait;
      ViewPager imageSliderViewPagerpotrait = ViewBindings.findChildViewById(rootView, id);
      if (imageSliderViewPagerpotrait == null) {
        break missingId;
      }

      id = R.id.portraitimagecountTV;
      AsrCustomTextView portraitimagecountTV = ViewBindings.findChildViewById(rootView, id);
      if (portraitimagecountTV == null) {
        break missingId;
      }

      // Only reached when all four views were found, so no field of the result is null.
      return new NativeBookingPortraitImageFragmentBinding((LinearLayout) rootView, CrossImageView,
          bottomimagesrecyclerview, imageSliderViewPagerpotrait, portraitimagecountTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
