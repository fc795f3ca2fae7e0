/*
 * Wraps the camera image pager item layout, whose root is a single ImageView, in a typed binding;
 * inflate builds the view and hands it to bind, which does no child lookups.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class HomeFeedViewPagerItemBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  @NonNull
  public final ImageView cameraimagedisaply;

  private HomeFeedViewPagerItemBinding(@NonNull ImageView rootView,
      @NonNull ImageView cameraimagedisaply) {
    this.rootView = rootView;
    this.cameraimagedisaply = cameraimagedisaply;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedViewPagerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedViewPagerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_feed_view_pager_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedViewPagerItemBinding bind(@NonNull View rootView) {
    // This guard is needed because casting null to ImageView succeeds, so without it a binding
    // with null fields would be built. A null root fails here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The exposed image is the root itself; a root of any other view type throws
    // ClassCastException here.
    ImageView cameraimagedisaply = (ImageView) rootView;

    return new HomeFeedViewPagerItemBinding((ImageView) rootView, cameraimagedisaply);
  }
}
