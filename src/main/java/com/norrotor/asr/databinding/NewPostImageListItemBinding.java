/*
 * Binds the new-post image list item, a RelativeLayout root that holds a cross image and a gallery
 * image. Inflation goes through the three-argument inflate into bind. bind checks that both images
 * exist, uses the root itself as galleryLayout, and returns one object whose fields give callers
 * direct view references with no further lookups.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class NewPostImageListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossimageView;

  @NonNull
  public final RelativeLayout galleryLayout;

  @NonNull
  public final ImageView galleryimageView;

  private NewPostImageListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossimageView, @NonNull RelativeLayout galleryLayout,
      @NonNull ImageView galleryimageView) {
    this.rootView = rootView;
    this.crossimageView = crossimageView;
    this.galleryLayout = galleryLayout;
    this.galleryimageView = galleryimageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewPostImageListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewPostImageListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is deferred so that bind receives the item root and not parent; parent still
    // supplies the layout params.
    View root = inflater.inflate(R.layout.new_post_image_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewPostImageListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups run in a fixed order, starting with crossimageView. If both images are absent, only
    // crossimageView is named in the exception.
    missingId: {
      id = R.id.crossimageView;
      ImageView crossimageView = ViewBindings.findChildViewById(rootView, id);
      if (crossimageView == null) {
        break missingId;
      }

      // galleryLayout and rootView are the same object, because findChildViewById searches only
      // below the root and could not return it.
      RelativeLayout galleryLayout = (RelativeLayout) rootView;

      id = R.id.galleryimageView;
      ImageView galleryimageView = ViewBindings.findChildViewById(rootView, id);
      if (galleryimageView == null) {
        break missingId;
      }

      return new NewPostImageListItemBinding((RelativeLayout) rootView, crossimageView,
          galleryLayout, galleryimageView);
    }
    // This runs only after a break. It turns the last ID assigned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
