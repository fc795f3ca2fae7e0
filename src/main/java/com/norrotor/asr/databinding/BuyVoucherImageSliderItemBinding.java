/*
 * Wraps the buy_voucher_image_slider_item layout, a RelativeLayout holding one ImageView, so
 * callers reach the image through sliderImageView. bind needs slider_imageView among the root's
 * descendants and otherwise throws a NullPointerException naming that ID.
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

public final class BuyVoucherImageSliderItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView sliderImageView;

  private BuyVoucherImageSliderItemBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView sliderImageView) {
    this.rootView = rootView;
    this.sliderImageView = sliderImageView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyVoucherImageSliderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyVoucherImageSliderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here. Attaching happens below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.buy_voucher_image_slider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyVoucherImageSliderItemBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.slider_imageView;
      ImageView sliderImageView = ViewBindings.findChildViewById(rootView, id);
      if (sliderImageView == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new BuyVoucherImageSliderItemBinding((RelativeLayout) rootView, sliderImageView);
    }
    // With a single lookup, id can only be R.id.slider_imageView here, so the message ends in
    // com.norrotor.asr:id/slider_imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
