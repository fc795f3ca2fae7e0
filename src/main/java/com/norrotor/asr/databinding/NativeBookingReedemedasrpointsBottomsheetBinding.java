package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingReedemedasrpointsBottomsheetBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot, which narrows the return type to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomButton okBtn;

  /**
   * Not found by a lookup: bind assigns the root view itself here.
   */
  @NonNull
  public final RelativeLayout parentRL;

  @NonNull
  public final RelativeLayout promotionalRellayout;

  @NonNull
  public final AsrCustomTextView reedemedTV;

  @NonNull
  public final AsrCustomTextView reedemeddescTV;

  @NonNull
  public final AsrCustomTextView reedemedlabeltext;

  @NonNull
  public final AsrCustomTextView reedemedpropmotionlabeltext;

  @NonNull
  public final AsrCustomTextView reedemedpropmotionvaluetext;

  @NonNull
  public final AsrCustomTextView reedemedvaluetext;

  @NonNull
  public final AsrCustomTextView totalreedemedlabeltext;

  @NonNull
  public final AsrCustomTextView totalreedemedvaluetext;

  /**
   * Private, so bind is the only way to get an instance, and every argument has passed its null
   * check before it arrives here.
   */
  private NativeBookingReedemedasrpointsBottomsheetBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomButton okBtn, @NonNull RelativeLayout parentRL,
      @NonNull RelativeLayout promotionalRellayout, @NonNull AsrCustomTextView reedemedTV,
      @NonNull AsrCustomTextView reedemeddescTV,
      @NonNull AsrCustomTextView reedemedlabeltext,
      @NonNull AsrCustomTextView reedemedpropmotionlabeltext,
      @NonNull AsrCustomTextView reedemedpropmotionvaluetext,
      @NonNull AsrCustomTextView reedemedvaluetext,
      @NonNull AsrCustomTextView totalreedemedlabeltext,
      @NonNull AsrCustomTextView totalreedemedvaluetext) {
    this.rootView = rootView;
    this.okBtn = okBtn;
    this.parentRL = parentRL;
    this.promotionalRellayout = promotionalRellayout;
    this.reedemedTV = reedemedTV;
    this.reedemeddescTV = reedemeddescTV;
    this.reedemedlabeltext = reedemedlabeltext;
    this.reedemedpropmotionlabeltext = reedemedpropmotionlabeltext;
    this.reedemedpropmotionvaluetext = reedemedpropmotionvaluetext;
    this.reedemedvaluetext = reedemedvaluetext;
    this.totalreedemedlabeltext = totalreedemedlabeltext;
    this.totalreedemedvaluetext = totalreedemedvaluetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingReedemedasrpointsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given a container's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingReedemedasrpointsBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params can be resolved against it. Attaching
    // is left to the next step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_reedemedasrpoints_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingReedemedasrpointsBottomsheetBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      // The button is checked first; if it is absent, none of the later ids are tried and id stays
      // R.id.okBtn for the message.
      id = R.id.okBtn;
      AsrCustomButton okBtn = ViewBindings.findChildViewById(rootView, id);
      if (okBtn == null) {
        break missingId;
      }

      // The cast reuses rootView rather than searching, and throws ClassCastException if the root
      // is not a RelativeLayout.
      RelativeLayout parentRL = (RelativeLayout) rootView;

      id = R.id.promotionalRellayout;
      // findChildViewById searches below rootView and returns null when no descendant has the id;
      // that null is the only failure each step tests.
      RelativeLayout promotionalRellayout = ViewBindings.findChildViewById(rootView, id);
      if (promotionalRellayout == null) {
        break missingId;
      }

      id = R.id.reedemedTV;
      AsrCustomTextView reedemedTV = ViewBindings.findChildViewById(rootView, id);
      if (reedemedTV == null) {
        break missingId;
      }

      id = R.id.reedemeddescTV;
      AsrCustomTextView reedemeddescTV = ViewBindings.findChildViewById(rootView, id);
      if (reedemeddescTV == null) {
        break missingId;
      }

      id = R.id.reedemedlabeltext;
      AsrCustomTextView reedemedlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedlabeltext == null) {
        break missingId;
      }

      id = R.id.reedemedpropmotionlabeltext;
      AsrCustomTextView reedemedpropmotionlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpropmotionlabeltext == null) {
        break missingId;
      }

      id = R.id.reedemedpropmotionvaluetext;
      AsrCustomTextView reedemedpropmotionvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedpropmotionvaluetext == null) {
        break missingId;
      }

      id = R.id.reedemedvaluetext;
      AsrCustomTextView reedemedvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (reedemedvaluetext == null) {
        break missingId;
      }

      id = R.id.totalreedemedlabeltext;
      AsrCustomTextView totalreedemedlabeltext = ViewBindings.findChildViewById(rootView, id);
      if (totalreedemedlabeltext == null) {
        break missingId;
      }

      id = R.id.totalreedemedvaluetext;
      AsrCustomTextView totalreedemedvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (totalreedemedvaluetext == null) {
        break missingId;
      }

      // Reached only when all ten lookups have succeeded. The root is cast again here, so getRoot
      // and parentRL return the same object.
      return new NativeBookingReedemedasrpointsBottomsheetBinding((RelativeLayout) rootView, okBtn,
          parentRL, promotionalRellayout, reedemedTV, reedemeddescTV, reedemedlabeltext,
          reedemedpropmotionlabeltext, reedemedpropmotionvaluetext, reedemedvaluetext,
          totalreedemedlabeltext, totalreedemedvaluetext);
    }
    // If okBtn and promotionalRellayout are found but reedemedTV is absent, id is R.id.reedemedTV.
    // The message then reads "Missing required view with ID: " followed by a name of the form
    // package:id/reedemedTV.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers of bind or inflate are not forced to catch it; it
    // propagates out of both inflate methods unchanged.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
