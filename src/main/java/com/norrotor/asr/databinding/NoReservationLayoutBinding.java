/*
 * Binds the no-reservation layout, a LinearLayout root holding one AsrCustomButton and two
 * AsrCustomTextView labels. The inflate overloads inflate R.layout.no_reservation_layout and pass
 * the result to bind. bind looks up each child by ID and stores the references in final public
 * fields. The root is exposed only through getRoot, not as a named field.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NoReservationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton bookstaybutton;

  @NonNull
  public final AsrCustomTextView bookyourtext;

  @NonNull
  public final AsrCustomTextView nopasstext;

  private NoReservationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton bookstaybutton, @NonNull AsrCustomTextView bookyourtext,
      @NonNull AsrCustomTextView nopasstext) {
    this.rootView = rootView;
    this.bookstaybutton = bookstaybutton;
    this.bookyourtext = bookyourtext;
    this.nopasstext = nopasstext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoReservationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Nothing is attached, and the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoReservationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false gives parent's layout params while keeping the inflated
    // root as the return value that bind needs.
    View root = inflater.inflate(R.layout.no_reservation_layout, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoReservationLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The order is button, then bookyourtext, then nopasstext. A layout missing several of them
    // reports only the first in that order.
    missingId: {
      id = R.id.bookstaybutton;
      AsrCustomButton bookstaybutton = ViewBindings.findChildViewById(rootView, id);
      if (bookstaybutton == null) {
        break missingId;
      }

      id = R.id.bookyourtext;
      AsrCustomTextView bookyourtext = ViewBindings.findChildViewById(rootView, id);
      if (bookyourtext == null) {
        break missingId;
      }

      id = R.id.nopasstext;
      AsrCustomTextView nopasstext = ViewBindings.findChildViewById(rootView, id);
      if (nopasstext == null) {
        break missingId;
      }

      // The root is cast rather than looked up, because findChildViewById searches only below it;
      // a non-LinearLayout root throws ClassCastException.
      return new NoReservationLayoutBinding((LinearLayout) rootView, bookstaybutton, bookyourtext,
          nopasstext);
    }
    // Example: if only nopasstext is absent, two lookups succeed, id is R.id.nopasstext, and the
    // message ends in id/nopasstext.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
