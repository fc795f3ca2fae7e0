/*
 * Binds the image pick grid item, a FrameLayout root holding a FrameLayout check area and an
 * ImageView. inflate builds the view and calls bind, which looks both children up beneath the
 * root. bind either builds the binding or throws with the resource name of the first missing ID.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class ItemImagePickBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as FrameLayout: the result of findChildViewById is cast to this type on assignment, so a
   * different view class under this ID fails with ClassCastException.
   */
  @NonNull
  public final FrameLayout btnCheck;

  @NonNull
  public final ImageView ivImage;

  private ItemImagePickBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnCheck,
      @NonNull ImageView ivImage) {
    this.rootView = rootView;
    this.btnCheck = btnCheck;
    this.ivImage = ivImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemImagePickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_pick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImagePickBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so when both views are missing only btn_check is reported.
      id = R.id.btn_check;
      FrameLayout btnCheck = ViewBindings.findChildViewById(rootView, id);
      if (btnCheck == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      // The root is cast only here, after both lookups succeed.
      return new ItemImagePickBinding((FrameLayout) rootView, btnCheck, ivImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
