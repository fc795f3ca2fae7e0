/*
 * Holds typed references to the views of R.layout.activity_forgot_pasword, whose root is a
 * RelativeLayout. Both inflate overloads inflate that layout and pass its root to bind. bind looks
 * up each required view by id in a fixed order and builds the binding only when every lookup
 * succeeds. The first id not found ends the search and is reported in a NullPointerException.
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

/**
 * Binding for activity_forgot_pasword.
 */
public final class ActivityForgotPaswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final AsrCustomEditText emailet;

  @NonNull
  public final AsrCustomButton resetPassButton;

  @NonNull
  public final AsrCustomTextView returnTextView;

  @NonNull
  public final AsrCustomTextView wrongfrmtxt;

  private ActivityForgotPaswordBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossImage, @NonNull AsrCustomEditText emailet,
      @NonNull AsrCustomButton resetPassButton, @NonNull AsrCustomTextView returnTextView,
      @NonNull AsrCustomTextView wrongfrmtxt) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.emailet = emailet;
    this.resetPassButton = resetPassButton;
    this.returnTextView = returnTextView;
    this.wrongfrmtxt = wrongfrmtxt;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotPaswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotPaswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's own root rather than parent, while
    // parent still supplies LayoutParams. Attaching is then done by hand below, so the returned
    // binding always wraps the inflated root.
    View root = inflater.inflate(R.layout.activity_forgot_pasword, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotPaswordBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so that after a break it still holds the id that came back
    // null.
    int id;
    missingId: {
      id = R.id.crossImage;
      // findChildViewById searches the views below rootView, not rootView itself. The result is
      // cast to ImageView on assignment, so a view with this id but another class throws
      // ClassCastException instead of breaking.
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.emailet;
      AsrCustomEditText emailet = ViewBindings.findChildViewById(rootView, id);
      if (emailet == null) {
        break missingId;
      }

      id = R.id.resetPassButton;
      AsrCustomButton resetPassButton = ViewBindings.findChildViewById(rootView, id);
      if (resetPassButton == null) {
        break missingId;
      }

      id = R.id.returnTextView;
      AsrCustomTextView returnTextView = ViewBindings.findChildViewById(rootView, id);
      if (returnTextView == null) {
        break missingId;
      }

      id = R.id.wrongfrmtxt;
      AsrCustomTextView wrongfrmtxt = ViewBindings.findChildViewById(rootView, id);
      if (wrongfrmtxt == null) {
        break missingId;
      }

      return new ActivityForgotPaswordBinding((RelativeLayout) rootView, crossImage, emailet,
          resetPassButton, returnTextView, wrongfrmtxt);
    }
    // Example: if emailet is absent, the break leaves id at R.id.emailet, so the message ends with
    // that id's full resource name, and the lookups after it are never tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
