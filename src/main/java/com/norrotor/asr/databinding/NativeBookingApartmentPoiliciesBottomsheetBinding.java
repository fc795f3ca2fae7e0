/*
 * Gives typed access to the views of the apartment policies bottom sheet: three custom text views
 * and two images under a LinearLayout root. inflate builds the view tree detached, optionally adds
 * it to a parent, and then defers to bind. bind walks the five ids in declaration order and
 * constructs the binding only when none is missing. Nothing here sets text or listeners; callers
 * do that through the public fields.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingApartmentPoiliciesBottomsheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView bookingdescr;

  @NonNull
  public final AsrCustomTextView bookingtitletv;

  /**
   * The same id name appears in other bindings here, but each binding searches only within its own
   * root, so identical ids in separate layouts do not clash.
   */
  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  @NonNull
  public final AsrCustomTextView guarantreeTv;

  @NonNull
  public final ImageView infoicon;

  /**
   * Only bind calls this constructor, after every lookup has succeeded.
   */
  private NativeBookingApartmentPoiliciesBottomsheetBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView bookingdescr, @NonNull AsrCustomTextView bookingtitletv,
      @NonNull ImageView codeBottomDialogCrossBtn, @NonNull AsrCustomTextView guarantreeTv,
      @NonNull ImageView infoicon) {
    this.rootView = rootView;
    this.bookingdescr = bookingdescr;
    this.bookingtitletv = bookingtitletv;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
    this.guarantreeTv = guarantreeTv;
    this.infoicon = infoicon;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingApartmentPoiliciesBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingApartmentPoiliciesBottomsheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root, which bind expects; with true
    // it would return parent instead.
    View root = inflater.inflate(R.layout.native_booking_apartment_poilicies_bottomsheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingApartmentPoiliciesBottomsheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Lookups run top to bottom and the first null breaks out, so only one missing id is reported
    // even if several views are absent.
    missingId: {
      id = R.id.bookingdescr;
      AsrCustomTextView bookingdescr = ViewBindings.findChildViewById(rootView, id);
      if (bookingdescr == null) {
        break missingId;
      }

      id = R.id.bookingtitletv;
      AsrCustomTextView bookingtitletv = ViewBindings.findChildViewById(rootView, id);
      if (bookingtitletv == null) {
        break missingId;
      }

      id = R.id.codeBottomDialogCrossBtn;
      ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomDialogCrossBtn == null) {
        break missingId;
      }

      id = R.id.guarantreeTv;
      AsrCustomTextView guarantreeTv = ViewBindings.findChildViewById(rootView, id);
      if (guarantreeTv == null) {
        break missingId;
      }

      id = R.id.infoicon;
      ImageView infoicon = ViewBindings.findChildViewById(rootView, id);
      if (infoicon == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here rather than a
      // missing-view error.
      return new NativeBookingApartmentPoiliciesBottomsheetBinding((LinearLayout) rootView,
          bookingdescr, bookingtitletv, codeBottomDialogCrossBtn, guarantreeTv, infoicon);
    }
    // For example, if infoicon is the only absent view, all four earlier checks pass, id ends as
    // R.id.infoicon, and the exception message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
