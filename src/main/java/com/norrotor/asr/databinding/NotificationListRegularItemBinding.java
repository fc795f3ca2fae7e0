/*
 * Wraps the views of the notification_list_regular_item layout in one object with typed final
 * fields: a LinearLayout root holding an arrow image, a clickable RelativeLayout, an expand
 * button, an image and four custom text views. Callers either call inflate, which inflates the
 * layout and hands its root to bind, or call bind on a view they already hold. bind looks up each
 * child by id in a fixed order and builds the object only when all eight are found. Otherwise it
 * throws, naming the first id it could not find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NotificationListRegularItemBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; this is the view a caller adds to a list or
   * container, and every public field below lies inside it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bubblechildArrow;

  @NonNull
  public final RelativeLayout clickedRelative;

  @NonNull
  public final ImageButton expandCell;

  @NonNull
  public final AsrCustomTextView fullNotificationMessage;

  @NonNull
  public final ImageView notificationImage;

  @NonNull
  public final AsrCustomTextView notificationMessage;

  @NonNull
  public final AsrCustomTextView notificationMiutes;

  @NonNull
  public final AsrCustomTextView notificationTitle;

  /**
   * Private, so every instance comes from bind, which passes only views it has already checked for
   * null.
   */
  private NotificationListRegularItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView bubblechildArrow, @NonNull RelativeLayout clickedRelative,
      @NonNull ImageButton expandCell, @NonNull AsrCustomTextView fullNotificationMessage,
      @NonNull ImageView notificationImage, @NonNull AsrCustomTextView notificationMessage,
      @NonNull AsrCustomTextView notificationMiutes, @NonNull AsrCustomTextView notificationTitle) {
    this.rootView = rootView;
    this.bubblechildArrow = bubblechildArrow;
    this.clickedRelative = clickedRelative;
    this.expandCell = expandCell;
    this.fullNotificationMessage = fullNotificationMessage;
    this.notificationImage = notificationImage;
    this.notificationMessage = notificationMessage;
    this.notificationMiutes = notificationMiutes;
    this.notificationTitle = notificationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListRegularItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent to build layout params from, so layout_
    // attributes on the root are not applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListRegularItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching, because LayoutInflater returns the parent rather than the
    // new root when asked to attach, and bind needs the new root. The parent still supplies layout
    // params, and the attach is done by addView below.
    View root = inflater.inflate(R.layout.notification_list_regular_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListRegularItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out of this block with id still holding the id just tried. A full
    // success returns from inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.bubblechildArrow;
      ImageView bubblechildArrow = ViewBindings.findChildViewById(rootView, id);
      if (bubblechildArrow == null) {
        break missingId;
      }

      id = R.id.clickedRelative;
      RelativeLayout clickedRelative = ViewBindings.findChildViewById(rootView, id);
      if (clickedRelative == null) {
        break missingId;
      }

      id = R.id.expandCell;
      ImageButton expandCell = ViewBindings.findChildViewById(rootView, id);
      if (expandCell == null) {
        break missingId;
      }

      id = R.id.full_notification_message;
      AsrCustomTextView fullNotificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (fullNotificationMessage == null) {
        break missingId;
      }

      id = R.id.notificationImage;
      ImageView notificationImage = ViewBindings.findChildViewById(rootView, id);
      if (notificationImage == null) {
        break missingId;
      }

      id = R.id.notification_message;
      AsrCustomTextView notificationMessage = ViewBindings.findChildViewById(rootView, id);
      if (notificationMessage == null) {
        break missingId;
      }

      id = R.id.notification_miutes;
      AsrCustomTextView notificationMiutes = ViewBindings.findChildViewById(rootView, id);
      if (notificationMiutes == null) {
        break missingId;
      }

      id = R.id.notification_title;
      AsrCustomTextView notificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationTitle == null) {
        break missingId;
      }

      // The cast expects the root to be a LinearLayout; a root of another type raises
      // ClassCastException here, after all lookups have passed.
      return new NotificationListRegularItemBinding((LinearLayout) rootView, bubblechildArrow,
          clickedRelative, expandCell, fullNotificationMessage, notificationImage,
          notificationMessage, notificationMiutes, notificationTitle);
    }
    // Turns the int id into its full resource name so the message names the view. For example, if
    // clickedRelative is absent, id still holds R.id.clickedRelative and the message ends in
    // id/clickedRelative.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
