/*
 * Binds the image preview layout, whose root is a RelativeLayout holding two ImageViews. bind
 * checks the two image views in turn, stops at the first one missing and reports its resource
 * name. The root itself is exposed twice, as getRoot and as container.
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

/**
 * Represents image preview
 */

public final class ReportDefectImagePreviewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Image preview
   */

  @NonNull
  public final ImageView cameraimagedisaply;

  /**
   * The same object as the root view, not a separate child; bind assigns it by casting rootView.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView imageView1;

  private ReportDefectImagePreviewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView cameraimagedisaply, @NonNull RelativeLayout container,
      @NonNull ImageView imageView1) {
    this.rootView = rootView;
    this.cameraimagedisaply = cameraimagedisaply;
    this.container = container;
    this.imageView1 = imageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectImagePreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectImagePreviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_defect_image_preview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectImagePreviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported.
    int id;
    missingId: {
      id = R.id.cameraimagedisaply;
      ImageView cameraimagedisaply = ViewBindings.findChildViewById(rootView, id);
      if (cameraimagedisaply == null) {
        break missingId;
      }

      // No lookup happens here, so id still names cameraimagedisaply. The next step overwrites id
      // before searching, which keeps the error message pointing at the view that is actually
      // missing.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      return new ReportDefectImagePreviewBinding((RelativeLayout) rootView, cameraimagedisaply,
          container, imageView1);
    }
    // Example: if cameraimagedisaply is found but imageView1 is not, id was last set to
    // R.id.imageView1, so getResourceName yields that view's full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
