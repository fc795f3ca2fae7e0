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

public final class NativeBookingRateTagsItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView RoomRateTagTV;

  private NativeBookingRateTagsItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView RoomRateTagTV) {
    this.rootView = rootView;
    this.RoomRateTagTV = RoomRateTagTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingRateTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingRateTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, and attaching happens explicitly below, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_rate_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingRateTagsItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.RoomRateTagTV;
      AsrCustomTextView RoomRateTagTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomRateTagTV == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout and throws ClassCastException
      // otherwise.
      return new NativeBookingRateTagsItemBinding((LinearLayout) rootView, RoomRateTagTV);
    }
    // There is only one lookup, so when this is reached, id is always R.id.RoomRateTagTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
