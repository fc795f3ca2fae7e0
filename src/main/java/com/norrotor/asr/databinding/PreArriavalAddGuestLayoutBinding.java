/*
 * Ties the pre_arriaval_add_guest_layout layout to typed references for its nine child views:
 * labels and edit fields for first name, last name, email and passport, plus wrongfrmtxt. Both
 * inflate overloads end in bind, which looks up every view by ID and only then calls the private
 * constructor, so a caller only ever receives an object whose fields are all filled. getRoot hands
 * back the inflated LinearLayout for use wherever the layout is shown.
 */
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
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class PreArriavalAddGuestLayoutBinding implements ViewBinding {
  /**
   * The layout's top view; bind casts whatever root it is given to LinearLayout, so a root of
   * another type fails there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView emailIdtv;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView passportTv;

  @NonNull
  public final AsrCustomEditText passportet;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  /**
   * Private, so instances come only from bind after every lookup has succeeded.
   */
  private PreArriavalAddGuestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView emailIdtv, @NonNull AsrCustomEditText emailet,
      @NonNull AsrCustomTextView firstNametv, @NonNull AsrCustomEditText firstnameet,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomEditText lastnameet,
      @NonNull AsrCustomTextView passportTv, @NonNull AsrCustomEditText passportet,
      @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.passportTv = passportTv;
    this.passportet = passportet;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreArriavalAddGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreArriavalAddGuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and adding the view by hand below lets the parent supply layout params
    // without the inflater attaching the view; a caller passing attachToParent true must also pass
    // a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.pre_arriaval_add_guest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreArriavalAddGuestLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing.
    int id;
    // id is overwritten before each lookup, so a break leaves it holding the ID that failed; with
    // emailIdtv and emailet present but firstNametv absent, the block exits with id equal to
    // R.id.firstNametv.
    missingId: {
      id = R.id.emailIdtv;
      AsrCustomTextView emailIdtv = ViewBindings.findChildViewById(rootView, id);
      if (emailIdtv == null) {
        break missingId;
      }

      id = R.id.emailet;
      AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.firstNametv;
      AsrCustomTextView firstNametv = ViewBindings.findChildViewById(rootView, id);
      if (firstNametv == null) {
        break missingId;
      }

      id = R.id.firstnameet;
      AsrCustomEditText firstnameet = ViewBindings.findChildViewById(rootView, id);
      if (firstnameet == null) {
        break missingId;
      }

      id = R.id.lastNametv;
      AsrCustomTextView lastNametv = ViewBindings.findChildViewById(rootView, id);
      if (lastNametv == null) {
        break missingId;
      }

      id = R.id.lastnameet;
      AsrCustomEditText lastnameet = ViewBindings.findChildViewById(rootView, id);
      if (lastnameet == null) {
        break missingId;
      }

      id = R.id.passportTv;
      AsrCustomTextView passportTv = ViewBindings.findChildViewById(rootView, id);
      if (passportTv == null) {
        break missingId;
      }

      id = R.id.passportet;
      AsrCustomEditText passportet = ViewBindings.findChildViewById(rootView, id);
      if (passportet == null) {
        break missingId;
      }

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // Reached only when all nine lookups found a view; the argument order must match the
      // constructor's parameters.
      return new PreArriavalAddGuestLayoutBinding((LinearLayout) rootView, emailIdtv, emailet,
          firstNametv, firstnameet, lastNametv, lastnameet, passportTv, passportet, wrongfrmtxt);
    }
    // Turns the failed numeric ID into its resource name so the exception message says which view
    // the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
