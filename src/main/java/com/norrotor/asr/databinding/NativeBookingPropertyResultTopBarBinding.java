/*
 * Holds typed references to the views of the native_booking_property_result_top_bar layout, whose
 * root is a RelativeLayout. The layout can be inflated on its own through the inflate overloads,
 * or bound through bind to an instance already inflated elsewhere, as
 * NativeBookingPropertyResultFragmentBinding does for its included top bar. bind checks each
 * required child by id and constructs the binding only when all are found;
 * NBPropertyresulttoprelayout is the root itself.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyResultTopBarBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the same object as NBPropertyresulttoprelayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView EditimageView;

  /**
   * Not looked up: bind assigns the cast root here, so it is always identical to getRoot().
   */
  @NonNull
  public final RelativeLayout NBPropertyresulttoprelayout;

  @NonNull
  public final RelativeLayout TopBarRL;

  @NonNull
  public final LinearLayout bookingInfoTopBar;

  @NonNull
  public final AsrCustomTextView datetitlevalue;

  @NonNull
  public final AsrCustomTextView destinationtitlevalue;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final AsrCustomTextView selectionDatavalue;

  /**
   * Typed as plain View, so bind accepts whatever view class carries the shadowView id without a
   * cast that could fail.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final ImageView verticalRectangleimageView1;

  /**
   * Private so that instances come only from bind; arguments are stored without checks.
   */
  private NativeBookingPropertyResultTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView EditimageView, @NonNull RelativeLayout NBPropertyresulttoprelayout,
      @NonNull RelativeLayout TopBarRL, @NonNull LinearLayout bookingInfoTopBar,
      @NonNull AsrCustomTextView datetitlevalue, @NonNull AsrCustomTextView destinationtitlevalue,
      @NonNull ImageView imageView1, @NonNull AsrCustomTextView selectionDatavalue,
      @NonNull View shadowView, @NonNull ImageView verticalRectangleimageView1) {
    this.rootView = rootView;
    this.EditimageView = EditimageView;
    this.NBPropertyresulttoprelayout = NBPropertyresulttoprelayout;
    this.TopBarRL = TopBarRL;
    this.bookingInfoTopBar = bookingInfoTopBar;
    this.datetitlevalue = datetitlevalue;
    this.destinationtitlevalue = destinationtitlevalue;
    this.imageView1 = imageView1;
    this.selectionDatavalue = selectionDatavalue;
    this.shadowView = shadowView;
    this.verticalRectangleimageView1 = verticalRectangleimageView1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyResultTopBarBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater always gets attachToRoot false and any attachment happens afterwards with
   * addView, so the returned root is the top bar's RelativeLayout; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static NativeBookingPropertyResultTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_property_result_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyResultTopBarBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by resource name.
    int id;
    // When called from the fragment binding, rootView is the included top bar view, so every
    // lookup is confined to the top bar's own children.
    missingId: {
      id = R.id.EditimageView;
      ImageView EditimageView = ViewBindings.findChildViewById(rootView, id);
      if (EditimageView == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RelativeLayout, before TopBarRL or any
      // later child is looked up; an include bound through the fragment binding must therefore
      // resolve to a RelativeLayout root.
      RelativeLayout NBPropertyresulttoprelayout = (RelativeLayout) rootView;

      id = R.id.TopBarRL;
      RelativeLayout TopBarRL = ViewBindings.findChildViewById(rootView, id);
      if (TopBarRL == null) {
        break missingId;
      }

      id = R.id.bookingInfoTopBar;
      LinearLayout bookingInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoTopBar == null) {
        break missingId;
      }

      id = R.id.datetitlevalue;
      AsrCustomTextView datetitlevalue = ViewBindings.findChildViewById(rootView, id);
      if (datetitlevalue == null) {
        break missingId;
      }

      id = R.id.destinationtitlevalue;
      AsrCustomTextView destinationtitlevalue = ViewBindings.findChildViewById(rootView, id);
      if (destinationtitlevalue == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.selectionDatavalue;
      AsrCustomTextView selectionDatavalue = ViewBindings.findChildViewById(rootView, id);
      if (selectionDatavalue == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.verticalRectangleimageView1;
      ImageView verticalRectangleimageView1 = ViewBindings.findChildViewById(rootView, id);
      if (verticalRectangleimageView1 == null) {
        break missingId;
      }

      return new NativeBookingPropertyResultTopBarBinding((RelativeLayout) rootView, EditimageView,
          NBPropertyresulttoprelayout, TopBarRL, bookingInfoTopBar, datetitlevalue,
          destinationtitlevalue, imageView1, selectionDatavalue, shadowView, verticalRectangleimageView1);
    }
    // Example: if datetitlevalue is absent, the message names <package>:id/datetitlevalue; when
    // this bind is called from the fragment binding, the exception propagates out of that caller's
    // bind unchanged.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
