/*
 * Gives typed access to the two image views of the home_feed_two_images_layout layout. It is
 * inflated directly or bound from an include, as the post detail binding does for doubleimglayout.
 * bind checks both ids in order and throws a NullPointerException naming the first missing one.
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

public final class HomeFeedTwoImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView doublefirstimageView;

  @NonNull
  public final ImageView doublesecondimageView;

  private HomeFeedTwoImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView doublefirstimageView, @NonNull ImageView doublesecondimageView) {
    this.rootView = rootView;
    this.doublefirstimageView = doublefirstimageView;
    this.doublesecondimageView = doublesecondimageView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedTwoImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedTwoImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and attaches by hand, so bind sees this layout's
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_two_images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedTwoImagesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If doublefirstimageView is missing, the break leaves id as R.id.doublefirstimageView and the
    // second lookup never runs.
    missingId: {
      id = R.id.doublefirstimageView;
      ImageView doublefirstimageView = ViewBindings.findChildViewById(rootView, id);
      if (doublefirstimageView == null) {
        break missingId;
      }

      id = R.id.doublesecondimageView;
      ImageView doublesecondimageView = ViewBindings.findChildViewById(rootView, id);
      if (doublesecondimageView == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, including when it is the root of an
      // include in another layout.
      return new HomeFeedTwoImagesLayoutBinding((LinearLayout) rootView, doublefirstimageView,
          doublesecondimageView);
    }
    // Converts the failed id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
