/*
 * Wraps an inflated payment_method_dialog layout rooted at a LinearLayout and exposes its title,
 * message, two text buttons and close image as final fields. inflate always goes through bind.
 * bind checks the five children by id in field order and builds the object only when all are
 * found, so callers can use every field without null checks. A missing child stops binding with a
 * NullPointerException naming that child's resource.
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

public final class PaymentMethodDialogBinding implements ViewBinding {
  /**
   * The view given to bind, returned by getRoot. bind casts it to LinearLayout, so a root of
   * another type throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView btnNegative;

  @NonNull
  public final AsrCustomTextView btnPositive;

  @NonNull
  public final ImageView imgClose;

  @NonNull
  public final AsrCustomTextView titletext;

  @NonNull
  public final AsrCustomTextView txtMessage;

  private PaymentMethodDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView btnNegative, @NonNull AsrCustomTextView btnPositive,
      @NonNull ImageView imgClose, @NonNull AsrCustomTextView titletext,
      @NonNull AsrCustomTextView txtMessage) {
    this.rootView = rootView;
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.imgClose = imgClose;
    this.titletext = titletext;
    this.txtMessage = txtMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true with a null parent fails in addView. Passing a parent with attachToParent
   * false still lets the inflater build layout parameters for it without attaching the view.
   */
  @NonNull
  public static PaymentMethodDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.payment_method_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself, and casts the match to the
   * field's type.
   */
  @NonNull
  public static PaymentMethodDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnNegative;
      AsrCustomTextView btnNegative = ViewBindings.findChildViewById(rootView, id);
      if (btnNegative == null) {
        break missingId;
      }

      id = R.id.btnPositive;
      AsrCustomTextView btnPositive = ViewBindings.findChildViewById(rootView, id);
      if (btnPositive == null) {
        break missingId;
      }

      id = R.id.imgClose;
      ImageView imgClose = ViewBindings.findChildViewById(rootView, id);
      if (imgClose == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      AsrCustomTextView txtMessage = ViewBindings.findChildViewById(rootView, id);
      if (txtMessage == null) {
        break missingId;
      }

      return new PaymentMethodDialogBinding((LinearLayout) rootView, btnNegative, btnPositive,
          imgClose, titletext, txtMessage);
    }
    // If both btnNegative and imgClose are missing, only btnNegative is reported, because the
    // checks stop at the first failure.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
