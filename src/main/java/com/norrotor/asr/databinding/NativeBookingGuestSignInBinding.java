/*
 * Binds the guest sign-in layout, an email and password form inside a RelativeLayout root, to
 * typed view references. Either inflate overload builds the tree from
 * R.layout.native_booking_guest_sign_in and passes its root to bind. bind looks up all twelve
 * required children by id and hands them to the private constructor. Every reference is final and
 * set once. A child that cannot be found stops binding with an exception that names its id, so no
 * caller ever holds an object with a null field.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingGuestSignInBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the view it receives to RelativeLayout, so a tree with
   * another root type fails with a ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView AlreadyaMemberTV;

  @NonNull
  public final AsrCustomTextView EmailAddressTV;

  @NonNull
  public final AsrCustomEditText EmailET;

  @NonNull
  public final AsrCustomTextView EmailErrorMsg;

  @NonNull
  public final AsrCustomTextView ForgetPasswordTV;

  @NonNull
  public final AsrCustomTextView NotAMemberTV;

  @NonNull
  public final AsrCustomEditText PasswordET;

  @NonNull
  public final AsrCustomTextView PasswordErrorMsg;

  @NonNull
  public final AsrCustomTextView PasswordTV;

  @NonNull
  public final ImageView crossImageBtn;

  @NonNull
  public final AsrCustomTextView joinNowTV;

  @NonNull
  public final AsrCustomButton signInButton;

  /**
   * Reached only from bind, after every lookup succeeded, so all twelve fields are non-null.
   */
  private NativeBookingGuestSignInBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView AlreadyaMemberTV, @NonNull AsrCustomTextView EmailAddressTV,
      @NonNull AsrCustomEditText EmailET, @NonNull AsrCustomTextView EmailErrorMsg,
      @NonNull AsrCustomTextView ForgetPasswordTV, @NonNull AsrCustomTextView NotAMemberTV,
      @NonNull AsrCustomEditText PasswordET, @NonNull AsrCustomTextView PasswordErrorMsg,
      @NonNull AsrCustomTextView PasswordTV, @NonNull ImageView crossImageBtn,
      @NonNull AsrCustomTextView joinNowTV, @NonNull AsrCustomButton signInButton) {
    this.rootView = rootView;
    this.AlreadyaMemberTV = AlreadyaMemberTV;
    this.EmailAddressTV = EmailAddressTV;
    this.EmailET = EmailET;
    this.EmailErrorMsg = EmailErrorMsg;
    this.ForgetPasswordTV = ForgetPasswordTV;
    this.NotAMemberTV = NotAMemberTV;
    this.PasswordET = PasswordET;
    this.PasswordErrorMsg = PasswordErrorMsg;
    this.PasswordTV = PasswordTV;
    this.crossImageBtn = crossImageBtn;
    this.joinNowTV = joinNowTV;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingGuestSignInBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument overload with no parent: the root is inflated without
    // container layout params and left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingGuestSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only to size the root's layout params, with attaching left to the
    // next step. A true attachToParent with a null parent makes addView throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_guest_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingGuestSignInBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id kept in "id".
    int id;
    // The first lookup that returns null ends the block, so at most one id is reported. For
    // example, with both EmailET and PasswordET absent, id still holds R.id.EmailET when the break
    // happens, and PasswordET is never looked up.
    missingId: {
      id = R.id.AlreadyaMemberTV;
      AsrCustomTextView AlreadyaMemberTV = ViewBindings.findChildViewById(rootView, id);
      if (AlreadyaMemberTV == null) {
        break missingId;
      }

      id = R.id.EmailAddressTV;
      AsrCustomTextView EmailAddressTV = ViewBindings.findChildViewById(rootView, id);
      if (EmailAddressTV == null) {
        break missingId;
      }

      id = R.id.EmailET;
      AsrCustomEditText EmailET = ViewBindings.findChildViewById(rootView, id);
      if (EmailET == null) {
        break missingId;
      }

      id = R.id.EmailErrorMsg;
      AsrCustomTextView EmailErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (EmailErrorMsg == null) {
        break missingId;
      }

      id = R.id.ForgetPasswordTV;
      AsrCustomTextView ForgetPasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (ForgetPasswordTV == null) {
        break missingId;
      }

      id = R.id.NotAMemberTV;
      AsrCustomTextView NotAMemberTV = ViewBindings.findChildViewById(rootView, id);
      if (NotAMemberTV == null) {
        break missingId;
      }

      // The two edit texts are looked up the same way as the text views, so the form fields are
      // required just as strictly as the labels and error messages.
      id = R.id.PasswordET;
      AsrCustomEditText PasswordET = ViewBindings.findChildViewById(rootView, id);
      if (PasswordET == null) {
        break missingId;
      }

      id = R.id.PasswordErrorMsg;
      AsrCustomTextView PasswordErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (PasswordErrorMsg == null) {
        break missingId;
      }

      id = R.id.PasswordTV;
      AsrCustomTextView PasswordTV = ViewBindings.findChildViewById(rootView, id);
      if (PasswordTV == null) {
        break missingId;
      }

      id = R.id.crossImageBtn;
      ImageView crossImageBtn = ViewBindings.findChildViewById(rootView, id);
      if (crossImageBtn == null) {
        break missingId;
      }

      id = R.id.joinNowTV;
      AsrCustomTextView joinNowTV = ViewBindings.findChildViewById(rootView, id);
      if (joinNowTV == null) {
        break missingId;
      }

      id = R.id.signInButton;
      AsrCustomButton signInButton = ViewBindings.findChildViewById(rootView, id);
      if (signInButton == null) {
        break missingId;
      }

      // rootView itself becomes the root, and the found children are passed in the constructor's
      // parameter order.
      return new NativeBookingGuestSignInBinding((RelativeLayout) rootView, AlreadyaMemberTV,
          EmailAddressTV, EmailET, EmailErrorMsg, ForgetPasswordTV, NotAMemberTV, PasswordET,
          PasswordErrorMsg, PasswordTV, crossImageBtn, joinNowTV, signInButton);
    }
    // The id is turned back into its "package:id/name" form, e.g. "com.norrotor.asr:id/EmailET",
    // so the exception names the view that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
