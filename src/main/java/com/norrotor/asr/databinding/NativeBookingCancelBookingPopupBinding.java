/*
 * Binds the cancel-booking popup layout, a LinearLayout root holding two buttons, an image view
 * and several text views, into a holder of typed references. inflate creates the view tree and
 * passes its root to bind. bind looks each child up by id and builds the holder only when all are
 * present; otherwise it throws, naming the first absent id. The holder sets no text and attaches
 * no listeners; it only exposes the views.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingCancelBookingPopupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton NoBtn;

  @NonNull
  public final AsrCustomButton cancelThisReservationBtn;

  @NonNull
  public final LinearLayout cancellationpolicyLL;

  @NonNull
  public final AsrCustomTextView cancellationpolicylabel;

  @NonNull
  public final AsrCustomTextView cancellationpolicytext;

  @NonNull
  public final AsrCustomTextView confirmationlabel;

  @NonNull
  public final AsrCustomTextView confirmationvalue;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final AsrCustomTextView titletext;

  /**
   * Private; only bind constructs it, once every view has been found non-null.
   */
  private NativeBookingCancelBookingPopupBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton NoBtn, @NonNull AsrCustomButton cancelThisReservationBtn,
      @NonNull LinearLayout cancellationpolicyLL,
      @NonNull AsrCustomTextView cancellationpolicylabel,
      @NonNull AsrCustomTextView cancellationpolicytext,
      @NonNull AsrCustomTextView confirmationlabel, @NonNull AsrCustomTextView confirmationvalue,
      @NonNull ImageView crossImage, @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.NoBtn = NoBtn;
    this.cancelThisReservationBtn = cancelThisReservationBtn;
    this.cancellationpolicyLL = cancellationpolicyLL;
    this.cancellationpolicylabel = cancellationpolicylabel;
    this.cancellationpolicytext = cancellationpolicytext;
    this.confirmationlabel = confirmationlabel;
    this.confirmationvalue = confirmationvalue;
    this.crossImage = crossImage;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that bind was given, cast to LinearLayout.
    return rootView;
  }

  @NonNull
  public static NativeBookingCancelBookingPopupBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the popup root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingCancelBookingPopupBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate from attaching, so root is the popup's own root view; the addView below
    // attaches it when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_cancel_booking_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingCancelBookingPopupBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block with id left at the failed id, so the return
    // below is skipped.
    missingId: {
      // Lookups run in field order; if NoBtn and titletext are both missing, only NoBtn is
      // reported.
      id = R.id.NoBtn;
      AsrCustomButton NoBtn = ViewBindings.findChildViewById(rootView, id);
      if (NoBtn == null) {
        break missingId;
      }

      id = R.id.cancelThisReservationBtn;
      AsrCustomButton cancelThisReservationBtn = ViewBindings.findChildViewById(rootView, id);
      if (cancelThisReservationBtn == null) {
        break missingId;
      }

      id = R.id.cancellationpolicyLL;
      LinearLayout cancellationpolicyLL = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicyLL == null) {
        break missingId;
      }

      id = R.id.cancellationpolicylabel;
      AsrCustomTextView cancellationpolicylabel = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicylabel == null) {
        break missingId;
      }

      id = R.id.cancellationpolicytext;
      AsrCustomTextView cancellationpolicytext = ViewBindings.findChildViewById(rootView, id);
      if (cancellationpolicytext == null) {
        break missingId;
      }

      id = R.id.confirmationlabel;
      AsrCustomTextView confirmationlabel = ViewBindings.findChildViewById(rootView, id);
      if (confirmationlabel == null) {
        break missingId;
      }

      id = R.id.confirmationvalue;
      AsrCustomTextView confirmationvalue = ViewBindings.findChildViewById(rootView, id);
      if (confirmationvalue == null) {
        break missingId;
      }

      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all lookups; a root of another type throws
      // ClassCastException here rather than the missing-view error.
      return new NativeBookingCancelBookingPopupBinding((LinearLayout) rootView, NoBtn,
          cancelThisReservationBtn, cancellationpolicyLL, cancellationpolicylabel,
          cancellationpolicytext, confirmationlabel, confirmationvalue, crossImage, titletext);
    }
    // getResourceName gives a readable name, for example one ending id/crossImage when crossImage
    // was the first view not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
