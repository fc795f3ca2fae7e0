/*
 * Wraps the generate_qr_code layout in typed fields, so callers reach its text views, barcode
 * image, OK button, top bar and top bar container without doing their own lookups. The constructor
 * is private, so instances come only from inflate or bind. Both inflate overloads end in bind,
 * which resolves all eight required children in turn and throws on the first one that is absent.
 * The top bar is stored as its own ActionBarCrossButtonLayoutBinding rather than as a raw view, so
 * its inner views are read through that object.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class GenerateQrCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView approachmessagetext;

  @NonNull
  public final AsrCustomTextView approachtext;

  @NonNull
  public final ImageView barcodeImageView;

  @NonNull
  public final AsrCustomTextView confirmationtext;

  @NonNull
  public final AsrCustomTextView confirmationvaluetext;

  @NonNull
  public final AsrCustomButton okButton;

  /**
   * Built in bind from the view under R.id.topbar, so callers use this nested binding instead of
   * finding the bar's children again.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  private GenerateQrCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView approachmessagetext, @NonNull AsrCustomTextView approachtext,
      @NonNull ImageView barcodeImageView, @NonNull AsrCustomTextView confirmationtext,
      @NonNull AsrCustomTextView confirmationvaluetext, @NonNull AsrCustomButton okButton,
      @NonNull ActionBarCrossButtonLayoutBinding topbar, @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.approachmessagetext = approachmessagetext;
    this.approachtext = approachtext;
    this.barcodeImageView = barcodeImageView;
    this.confirmationtext = confirmationtext;
    this.confirmationvaluetext = confirmationvaluetext;
    this.okButton = okButton;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GenerateQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.generate_qr_code, parent, false);
    // The inflater call above never attaches; a non-null parent there only supplies layout params.
    // Attaching happens here, so a true attachToParent with a null parent throws
    // NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GenerateQrCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Every failed lookup breaks to the code after this block with id still set to the id just
    // tried. For example, if approachmessagetext is found but approachtext is not, id equals
    // R.id.approachtext when the break lands, and the message names that view.
    missingId: {
      id = R.id.approachmessagetext;
      AsrCustomTextView approachmessagetext = ViewBindings.findChildViewById(rootView, id);
      if (approachmessagetext == null) {
        break missingId;
      }

      id = R.id.approachtext;
      AsrCustomTextView approachtext = ViewBindings.findChildViewById(rootView, id);
      if (approachtext == null) {
        break missingId;
      }

      id = R.id.barcodeImageView;
      ImageView barcodeImageView = ViewBindings.findChildViewById(rootView, id);
      if (barcodeImageView == null) {
        break missingId;
      }

      id = R.id.confirmationtext;
      AsrCustomTextView confirmationtext = ViewBindings.findChildViewById(rootView, id);
      if (confirmationtext == null) {
        break missingId;
      }

      id = R.id.confirmationvaluetext;
      AsrCustomTextView confirmationvaluetext = ViewBindings.findChildViewById(rootView, id);
      if (confirmationvaluetext == null) {
        break missingId;
      }

      id = R.id.okButton;
      AsrCustomButton okButton = ViewBindings.findChildViewById(rootView, id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // Hands the found view to the nested binding's bind, which runs before topbarlayout is
      // looked up.
      ActionBarCrossButtonLayoutBinding binding_topbar = ActionBarCrossButtonLayoutBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeed. The cast needs a RelativeLayout root; any
      // other root throws ClassCastException here rather than the missing-view error.
      return new GenerateQrCodeBinding((RelativeLayout) rootView, approachmessagetext, approachtext,
          barcodeImageView, confirmationtext, confirmationvaluetext, okButton, binding_topbar,
          topbarlayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
