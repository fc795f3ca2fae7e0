/*
 * Wraps the rating-dialog layout and gives typed access to its LinearLayout root, two custom text
 * views and star rating view. Both inflate overloads inflate the layout and then call bind, and
 * bind also accepts a root that was inflated elsewhere. bind looks up each child by id in a fixed
 * order and throws on the first one it cannot find, so a binding it returns never has an empty
 * field.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;
import com.norrotor.asr.views.customviews.AsrStarRatingView;

public final class AsrRatingDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView messagetext;

  @NonNull
  public final AsrStarRatingView ratingBar;

  @NonNull
  public final AsrCustomTextView titletext;

  private AsrRatingDialogBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView messagetext, @NonNull AsrStarRatingView ratingBar,
      @NonNull AsrCustomTextView titletext) {
    this.rootView = rootView;
    this.messagetext = messagetext;
    this.ratingBar = ratingBar;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrRatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrRatingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached so that parent's layout params still apply, and it is added
    // in the next step; when attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.asr_rating_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrRatingDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept, so the error can name it.
    int id;
    missingId: {
      id = R.id.messagetext;
      AsrCustomTextView messagetext = ViewBindings.findChildViewById(rootView, id);
      if (messagetext == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      AsrStarRatingView ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.titletext;
      AsrCustomTextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root fails here with a
      // ClassCastException instead of the missing-view error.
      return new AsrRatingDialogBinding((LinearLayout) rootView, messagetext, ratingBar, titletext);
    }
    // If only titletext is absent, id was last set to R.id.titletext before the break, so
    // getResourceName turns that id into the resource name shown in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
