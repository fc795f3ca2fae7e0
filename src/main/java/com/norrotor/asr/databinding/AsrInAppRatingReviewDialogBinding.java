/*
 * Binds the asr_in_app_rating_review_dialog layout: a LinearLayout root with a title, a message
 * and two AsrCustomButton controls. inflate builds the tree and passes the root to bind. bind
 * finds deactivate_button, messagetext, no_thanks_button and titletext in that order. All four
 * must be present; otherwise no binding is built, and the first missing id is named in the
 * NullPointerException thrown.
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

public final class AsrInAppRatingReviewDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton deactivateButton;

  @NonNull
  public final AsrCustomTextView messagetext;

  @NonNull
  public final AsrCustomButton noThanksButton;

  @NonNull
  public final AsrCustomTextView titletext;

  private AsrInAppRatingReviewDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton deactivateButton, @NonNull AsrCustomTextView messagetext,
      @NonNull AsrCustomButton noThanksButton, @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.deactivateButton = deactivateButton;
    this.messagetext = messagetext;
    this.noThanksButton = noThanksButton;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrInAppRatingReviewDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrInAppRatingReviewDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached and added to parent afterwards only when attachToParent is
    // true, in which case parent must not be null.
    View root = inflater.inflate(R.layout.asr_in_app_rating_review_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrInAppRatingReviewDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out with id still naming that view. If both buttons are missing,
    // deactivate_button is reported because it is checked first.
    missingId: {
      id = R.id.deactivate_button;
      // The result is cast to AsrCustomButton on assignment, so a view with this id but another
      // type throws ClassCastException rather than being reported as missing.
      AsrCustomButton deactivateButton = ViewBindings.findChildViewById(rootView, id);
      if (deactivateButton == null) {
        break missingId;
      }

      id = R.id.messagetext;
      AsrCustomTextView messagetext = ViewBindings.findChildViewById(rootView, id);
      if (messagetext == null) {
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

      // Reached only when all four lookups succeeded. The root cast throws ClassCastException if
      // the layout's root is not a LinearLayout.
      return new AsrInAppRatingReviewDialogBinding((LinearLayout) rootView, deactivateButton,
          messagetext, noThanksButton, titletext);
    }
    // Converts the failed numeric id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
