/*
 * Holds the views of the notification_swipe_right_menu layout: a RelativeLayout root with a clear
 * text, a delete icon and a background LinearLayout. Instances come from inflate, which inflates
 * and then binds, or from bind on an existing root. bind checks clear_icon_text, delete_icon and
 * view_background in that order and throws for the first one it cannot find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NotificationSwipeRightMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomTextView clearIconText;

  @NonNull
  public final ImageView deleteIcon;

  @NonNull
  public final LinearLayout viewBackground;

  /**
   * Private, so the only way to get an instance is through bind, which has already confirmed each
   * view is non-null.
   */
  private NotificationSwipeRightMenuBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomTextView clearIconText, @NonNull ImageView deleteIcon,
      @NonNull LinearLayout viewBackground) {
    this.rootView = rootView;
    this.clearIconText = clearIconText;
    this.deleteIcon = deleteIcon;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationSwipeRightMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationSwipeRightMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, because attaching would make it return the parent
    // instead of the new root; addView attaches it instead.
    View root = inflater.inflate(R.layout.notification_swipe_right_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationSwipeRightMenuBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A failed lookup breaks out with id set to the id just tried, and the code after the block
    // reports it.
    missingId: {
      id = R.id.clear_icon_text;
      AsrCustomTextView clearIconText = ViewBindings.findChildViewById(rootView, id);
      if (clearIconText == null) {
        break missingId;
      }

      id = R.id.delete_icon;
      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, id);
      if (deleteIcon == null) {
        break missingId;
      }

      id = R.id.view_background;
      LinearLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; any other root type throws ClassCastException.
      return new NotificationSwipeRightMenuBinding((RelativeLayout) rootView, clearIconText,
          deleteIcon, viewBackground);
    }
    // For example, with clear_icon_text present and delete_icon absent, the loop stops at the
    // second lookup and the message ends in id/delete_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
