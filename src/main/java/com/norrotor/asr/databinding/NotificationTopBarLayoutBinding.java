/*
 * Binds the notification_top_bar_layout: a RelativeLayout root with a clear-all text, an image, a
 * shadow view and a title text. It is used alone through inflate, or nested:
 * NotificationListSwipeFragmentBinding.bind passes its included top bar view to bind here. Lookups
 * run in a fixed order, and the first missing id aborts with a NullPointerException.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NotificationTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView clearAllText;

  @NonNull
  public final ImageView imageView1;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final AsrCustomTextView titleText;

  private NotificationTopBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView clearAllText, @NonNull ImageView imageView1,
      @NonNull View shadowView, @NonNull AsrCustomTextView titleText) {
    this.rootView = rootView;
    this.clearAllText = clearAllText;
    this.imageView1 = imageView1;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during the inflate keeps the returned view the new root rather than the
    // parent; addView does the attach afterwards.
    View root = inflater.inflate(R.layout.notification_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationTopBarLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id always holds the id of the lookup in progress, so the message after this block can name
    // the view that is missing.
    missingId: {
      id = R.id.clear_all_text;
      AsrCustomTextView clearAllText = ViewBindings.findChildViewById(rootView, id);
      if (clearAllText == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new NotificationTopBarLayoutBinding((RelativeLayout) rootView, clearAllText, imageView1,
          shadowView, titleText);
    }
    // When this binding is nested, this exception reaches the outer bind's caller, with a message
    // naming the top bar's inner view, such as id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
