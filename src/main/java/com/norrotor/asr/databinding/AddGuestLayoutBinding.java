/*
 * Inflates one layout, finds ten views inside it by id and keeps them in public final fields, so
 * callers reach each view without further lookups. Both inflate overloads end in bind. bind checks
 * every id in a fixed order and calls the private constructor only once all ten views are found,
 * so a built object never holds a null field. If any lookup fails, bind throws a
 * NullPointerException naming that id instead of returning a partly filled object. getRoot returns
 * the top view, which the caller places in a window, dialog or parent.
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

public final class AddGuestLayoutBinding implements ViewBinding {
  /**
   * Top view of the inflated layout, kept private so callers reach it only through getRoot, which
   * the ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView bottomlabel;

  @NonNull
  public final AsrCustomTextView emailIdtv;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomTextView firstNametv;

  @NonNull
  public final AsrCustomEditText firstnameet;

  @NonNull
  public final AsrCustomTextView guestLabel;

  @NonNull
  public final AsrCustomTextView lastNametv;

  @NonNull
  public final AsrCustomEditText lastnameet;

  @NonNull
  public final AsrCustomTextView removeLabel;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  private AddGuestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView bottomlabel, @NonNull AsrCustomTextView emailIdtv,
      @NonNull AsrCustomEditText emailet, @NonNull AsrCustomTextView firstNametv,
      @NonNull AsrCustomEditText firstnameet, @NonNull AsrCustomTextView guestLabel,
      @NonNull AsrCustomTextView lastNametv, @NonNull AsrCustomEditText lastnameet,
      @NonNull AsrCustomTextView removeLabel, @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.bottomlabel = bottomlabel;
    this.emailIdtv = emailIdtv;
    this.emailet = emailet;
    this.firstNametv = firstNametv;
    this.firstnameet = firstnameet;
    this.guestLabel = guestLabel;
    this.lastNametv = lastNametv;
    this.lastnameet = lastnameet;
    this.removeLabel = removeLabel;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater creates no parent layout params for the root, and the
    // view stays detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when the caller asks to attach. The parent still
    // supplies layout params for the root, and attaching by hand below means bind always receives
    // the layout's own root rather than the parent. When attachToParent is true, the parent must
    // be non-null or addView fails.
    View root = inflater.inflate(R.layout.add_guest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGuestLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if emailet is absent, bottomlabel and emailIdtv have already been found, id holds
    // R.id.emailet at the break, and the seven later lookups never run. Each lookup searches only
    // the views below rootView, never rootView itself.
    missingId: {
      id = R.id.bottomlabel;
      AsrCustomTextView bottomlabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomlabel == null) {
        break missingId;
      }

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

      id = R.id.guestLabel;
      AsrCustomTextView guestLabel = ViewBindings.findChildViewById(rootView, id);
      if (guestLabel == null) {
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

      id = R.id.removeLabel;
      AsrCustomTextView removeLabel = ViewBindings.findChildViewById(rootView, id);
      if (removeLabel == null) {
        break missingId;
      }

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a LinearLayout. Any other root type
      // throws ClassCastException here, after every lookup has succeeded.
      return new AddGuestLayoutBinding((LinearLayout) rootView, bottomlabel, emailIdtv, emailet,
          firstNametv, firstnameet, guestLabel, lastNametv, lastnameet, removeLabel, wrongfrmtxt);
    }
    // Yields a name such as "com.norrotor.asr:id/emailet", which the exception message then
    // carries.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null keeps the @NonNull result of bind and of both inflate
    // methods true.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
