/*
 * Wraps the two-button dialog layout and gives typed access to its close image, two custom
 * buttons, title and message text views, and LinearLayout root. Both inflate overloads finish in
 * bind, which looks up the five children by id in a fixed order and throws on the first missing
 * one. The binding only holds the views, and wiring up any click behaviour is left to its caller.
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

public final class AsrTwoHandlesDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by the id crossImage and checked first in bind, so a layout missing it reports that id
   * even if other views are also absent.
   */
  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final AsrCustomButton deactivateButton;

  /**
   * The field name is spelled as the view id R.id.meesagetext, and bind looks the view up by that
   * exact id.
   */
  @NonNull
  public final AsrCustomTextView meesagetext;

  @NonNull
  public final AsrCustomButton noThanksButton;

  @NonNull
  public final AsrCustomTextView titletext;

  private AsrTwoHandlesDialogBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossImage, @NonNull AsrCustomButton deactivateButton,
      @NonNull AsrCustomTextView meesagetext, @NonNull AsrCustomButton noThanksButton,
      @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.deactivateButton = deactivateButton;
    this.meesagetext = meesagetext;
    this.noThanksButton = noThanksButton;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrTwoHandlesDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrTwoHandlesDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent's layout params apply; the addView call that follows
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.asr_two_handles_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrTwoHandlesDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    // The order is crossImage, deactivate_button, meesagetext, no_thanks_button, titletext. For
    // example, with both buttons missing, the loop stops at deactivate_button and the message
    // names that id.
    missingId: {
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.deactivate_button;
      AsrCustomButton deactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButton == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      AsrCustomTextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.no_thanks_button;
      AsrCustomButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all five lookups succeed, so a root of another
      // type fails here with a ClassCastException.
      return new AsrTwoHandlesDialogBinding((LinearLayout) rootView, crossImage, deactivateButton,
          meesagetext, noThanksButton, titletext);
    }
    // id holds the id that was being checked when the break happened, so the message names that
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
