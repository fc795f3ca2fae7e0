/*
 * Binds the mobile_key_current_reservation_block layout into one object with a final field per
 * view. The layout is a RelativeLayout holding nested circle layouts, images, text views, a Lottie
 * animation view and a progress bar. The inflate overloads create the tree and pass it to bind,
 * which looks up all eleven child views in a fixed order. The binding is constructed only when
 * every lookup succeeds. A failed lookup ends the search at once with a NullPointerException
 * naming that view's resource, so only the first missing view in this order is reported.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.norrotor.asr.R;

public final class MobileKeyCurrentReservationBlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout circlRelativeLayout;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final RelativeLayout innercirclRelativeLayout;

  @NonNull
  public final ImageView logodrb;

  @NonNull
  public final TextView mobileKeyactionDesc;

  @NonNull
  public final TextView mobileKeyactionText;

  @NonNull
  public final TextView mobileKeysettings;

  @NonNull
  public final LottieAnimationView rippleBackground;

  @NonNull
  public final ImageView tickImage;

  /**
   * Filled from the view whose ID is timer_val; the field name is the camel-case form of that ID.
   */
  @NonNull
  public final TextView timerVal;

  @NonNull
  public final ProgressBar webviewprogressbar;

  private MobileKeyCurrentReservationBlockBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout circlRelativeLayout, @NonNull ImageView circleImage,
      @NonNull RelativeLayout innercirclRelativeLayout, @NonNull ImageView logodrb,
      @NonNull TextView mobileKeyactionDesc, @NonNull TextView mobileKeyactionText,
      @NonNull TextView mobileKeysettings, @NonNull LottieAnimationView rippleBackground,
      @NonNull ImageView tickImage, @NonNull TextView timerVal,
      @NonNull ProgressBar webviewprogressbar) {
    this.rootView = rootView;
    this.circlRelativeLayout = circlRelativeLayout;
    this.circleImage = circleImage;
    this.innercirclRelativeLayout = innercirclRelativeLayout;
    this.logodrb = logodrb;
    this.mobileKeyactionDesc = mobileKeyactionDesc;
    this.mobileKeyactionText = mobileKeyactionText;
    this.mobileKeysettings = mobileKeysettings;
    this.rippleBackground = rippleBackground;
    this.tickImage = tickImage;
    this.timerVal = timerVal;
    this.webviewprogressbar = webviewprogressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MobileKeyCurrentReservationBlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MobileKeyCurrentReservationBlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout parameters for the root.
    // attachToParent is honoured separately through addView, which needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.mobile_key_current_reservation_block, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MobileKeyCurrentReservationBlockBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every null check share one exit. break skips the constructor and
    // falls through to the throw, with id still set to the lookup that failed.
    missingId: {
      id = R.id.circlRelativeLayout;
      RelativeLayout circlRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlRelativeLayout == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.innercirclRelativeLayout;
      RelativeLayout innercirclRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (innercirclRelativeLayout == null) {
        break missingId;
      }

      id = R.id.logodrb;
      ImageView logodrb = ViewBindings.findChildViewById(rootView, id);
      if (logodrb == null) {
        break missingId;
      }

      id = R.id.mobileKeyactionDesc;
      TextView mobileKeyactionDesc = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyactionDesc == null) {
        break missingId;
      }

      id = R.id.mobileKeyactionText;
      TextView mobileKeyactionText = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeyactionText == null) {
        break missingId;
      }

      id = R.id.mobileKeysettings;
      TextView mobileKeysettings = ViewBindings.findChildViewById(rootView, id);
      if (mobileKeysettings == null) {
        break missingId;
      }

      id = R.id.rippleBackground;
      LottieAnimationView rippleBackground = ViewBindings.findChildViewById(rootView, id);
      if (rippleBackground == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.timer_val;
      TextView timerVal = ViewBindings.findChildViewById(rootView, id);
      if (timerVal == null) {
        break missingId;
      }

      id = R.id.webviewprogressbar;
      ProgressBar webviewprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewprogressbar == null) {
        break missingId;
      }

      // The root cast runs only after all eleven lookups succeed, so a root that is not a
      // RelativeLayout surfaces as a ClassCastException rather than the missing-view error.
      return new MobileKeyCurrentReservationBlockBinding((RelativeLayout) rootView,
          circlRelativeLayout, circleImage, innercirclRelativeLayout, logodrb, mobileKeyactionDesc,
          mobileKeyactionText, mobileKeysettings, rippleBackground, tickImage, timerVal,
          webviewprogressbar);
    }
    // getResourceName turns the numeric ID into a readable package:id/name string for the message.
    // For example, a missing tickImage yields "Missing required view with ID:
    // <package>:id/tickImage".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
