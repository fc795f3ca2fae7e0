/*
 * Holds typed references to the views of the login dialog: a LinearLayout root, a close image,
 * title and message texts and a button. inflate creates the layout and hands it to bind. bind
 * looks up the four children by id in a fixed order and either constructs the binding or throws
 * with the resource name of the first missing one.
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

/**
 * The binding class for the login_dialog_layout layout file.
 */
@SuppressWarnings("unused")
public final class LoginDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final AsrCustomTextView meesagetext;

  @NonNull
  public final AsrCustomButton popupfailedButton;

  @NonNull
  public final AsrCustomTextView titletext;

  private LoginDialogLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView crossImage,
      @NonNull AsrCustomTextView meesagetext, @NonNull AsrCustomButton popupfailedButton,
      @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.meesagetext = meesagetext;
    this.popupfailedButton = popupfailedButton;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so the parent only shapes the layout params. The
    // explicit addView below needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.login_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so the first null result leaves id pointing at that
    // view. The code after the block turns id into a resource name for the exception.
    missingId: {
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      AsrCustomTextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.popupfailedButton;
      AsrCustomButton popupfailedButton = ViewBindings.findChildViewById(rootView, id);
      if (popupfailedButton == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new LoginDialogLayoutBinding((LinearLayout) rootView, crossImage, meesagetext,
          popupfailedButton, titletext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
