/*
 * Holds direct references to the views of the safflok_unlocking_screen layout, including a nested
 * binding for its top bar. inflate builds the view tree, attaches it only when asked, and passes
 * the root to bind. bind looks up each required child in a fixed order and builds the binding only
 * when all of them exist. Otherwise it throws with the resource name of the first missing view.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class SafflokUnlockingScreenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout circlRelativeLayout;

  @NonNull
  public final ImageView circleImage;

  @NonNull
  public final ImageView tickImage;

  @NonNull
  public final TextView timerVal;

  @NonNull
  public final TextView tinfoTitleVal;

  @NonNull
  public final TextView topTitleVal;

  /**
   * Wraps the included top bar in its own binding rather than a raw view, so callers reach the top
   * bar's children through it.
   */
  @NonNull
  public final NotificationTopBarLayoutBinding topbar;

  @NonNull
  public final TextView updatedText;

  @NonNull
  public final ProgressBar webviewprogressbar;

  private SafflokUnlockingScreenBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout circlRelativeLayout, @NonNull ImageView circleImage,
      @NonNull ImageView tickImage, @NonNull TextView timerVal, @NonNull TextView tinfoTitleVal,
      @NonNull TextView topTitleVal, @NonNull NotificationTopBarLayoutBinding topbar,
      @NonNull TextView updatedText, @NonNull ProgressBar webviewprogressbar) {
    this.rootView = rootView;
    this.circlRelativeLayout = circlRelativeLayout;
    this.circleImage = circleImage;
    this.tickImage = tickImage;
    this.timerVal = timerVal;
    this.tinfoTitleVal = tinfoTitleVal;
    this.topTitleVal = topTitleVal;
    this.topbar = topbar;
    this.updatedText = updatedText;
    this.webviewprogressbar = webviewprogressbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SafflokUnlockingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the caller must add the returned root to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SafflokUnlockingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment set to false even when a parent is given, so the same bind path
    // runs whether or not the view ends up attached.
    View root = inflater.inflate(R.layout.safflok_unlocking_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SafflokUnlockingScreenBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so when the block is left early it holds the id whose
    // view was not found. For example, if timer_val is absent the loop exits with id equal to
    // R.id.timer_val, and the exception names that view.
    missingId: {
      id = R.id.circlRelativeLayout;
      RelativeLayout circlRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (circlRelativeLayout == null) {
        break missingId;
      }

      id = R.id.circleImage;
      ImageView circleImage = ViewBindings.findChildViewById(rootView, id);
      if (circleImage == null) {
        break missingId;
      }

      id = R.id.tickImage;
      ImageView tickImage = ViewBindings.findChildViewById(rootView, id);
      if (tickImage == null) {
        break missingId;
      }

      id = R.id.timer_val;
      TextView timerVal = ViewBindings.findChildViewById(rootView, id);
      if (timerVal == null) {
        break missingId;
      }

      id = R.id.tinfo_title_val;
      TextView tinfoTitleVal = ViewBindings.findChildViewById(rootView, id);
      if (tinfoTitleVal == null) {
        break missingId;
      }

      id = R.id.top_title_val;
      TextView topTitleVal = ViewBindings.findChildViewById(rootView, id);
      if (topTitleVal == null) {
        break missingId;
      }

      // The top bar is found as a plain View first, so a missing include is reported by id like
      // any other view.
      id = R.id.topbar;
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, so an error inside the top bar's own
      // bind surfaces before updatedText and webviewprogressbar are checked.
      NotificationTopBarLayoutBinding binding_topbar = NotificationTopBarLayoutBinding.bind(topbar);

      id = R.id.updatedText;
      TextView updatedText = ViewBindings.findChildViewById(rootView, id);
      if (updatedText == null) {
        break missingId;
      }

      id = R.id.webviewprogressbar;
      ProgressBar webviewprogressbar = ViewBindings.findChildViewById(rootView, id);
      if (webviewprogressbar == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after every child has been found.
      return new SafflokUnlockingScreenBinding((RelativeLayout) rootView, circlRelativeLayout,
          circleImage, tickImage, timerVal, tinfoTitleVal, topTitleVal, binding_topbar, updatedText,
          webviewprogressbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
