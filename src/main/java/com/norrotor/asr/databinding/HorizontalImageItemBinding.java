/*
 * Binds the horizontal image list item layout, a LinearLayout root holding one ImageView. inflate
 * creates the view and calls bind, which looks the image up beneath the root. bind then builds the
 * binding, or throws an exception naming the missing ID.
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

public final class HorizontalImageItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView horizontalImageView;

  private HorizontalImageItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView horizontalImageView) {
    this.rootView = rootView;
    this.horizontalImageView = horizontalImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HorizontalImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HorizontalImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params; attaching, if asked for, happens through addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.horizontal_image_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HorizontalImageItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this labelled block skips the return and reaches the throw below, with id
    // still holding the ID that was being looked up.
    missingId: {
      id = R.id.horizontal_image_View;
      ImageView horizontalImageView = ViewBindings.findChildViewById(rootView, id);
      if (horizontalImageView == null) {
        break missingId;
      }

      // The root is cast, not checked, so a root that is not a LinearLayout throws
      // ClassCastException instead of the missing-view error.
      return new HorizontalImageItemBinding((LinearLayout) rootView, horizontalImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
