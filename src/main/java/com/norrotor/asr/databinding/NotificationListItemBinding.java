/*
 * Binds a swipeable notification row. The root is a SwipeHorizontalMenuLayout whose children,
 * smContentView and smMenuViewRight, each get their own nested binding class. bind finds both
 * child views, builds the two nested bindings one after the other, and keeps them with the root.
 * Callers then reach the row content and the right-hand menu through typed sub-bindings rather
 * than raw views.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.swiperecylerview.SwipeHorizontalMenuLayout;

public final class NotificationListItemBinding implements ViewBinding {
  @NonNull
  private final SwipeHorizontalMenuLayout rootView;

  /**
   * This is the nested binding built from the child view with ID smContentView, not that view
   * itself.
   */
  @NonNull
  public final NotificationListRegularItemBinding smContentView;

  @NonNull
  public final NotificationSwipeRightMenuBinding smMenuViewRight;

  /**
   * This is the same object as rootView, reached through a second name.
   */
  @NonNull
  public final SwipeHorizontalMenuLayout sml;

  private NotificationListItemBinding(@NonNull SwipeHorizontalMenuLayout rootView,
      @NonNull NotificationListRegularItemBinding smContentView,
      @NonNull NotificationSwipeRightMenuBinding smMenuViewRight,
      @NonNull SwipeHorizontalMenuLayout sml) {
    this.rootView = rootView;
    this.smContentView = smContentView;
    this.smMenuViewRight = smMenuViewRight;
    this.sml = sml;
  }

  @Override
  @NonNull
  public SwipeHorizontalMenuLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only; attaching is done below so that bind receives the row
    // root rather than parent.
    View root = inflater.inflate(R.layout.notification_list_item, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationListItemBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // Lookups go content first, then menu. Each nested bind runs right after its view is found, so
    // the content binding is built before the menu view is looked up.
    missingId: {
      id = R.id.smContentView;
      View smContentView = ViewBindings.findChildViewById(rootView, id);
      if (smContentView == null) {
        break missingId;
      }
      // If this nested bind throws, the menu lookup below never runs.
      NotificationListRegularItemBinding binding_smContentView = NotificationListRegularItemBinding.bind(smContentView);

      id = R.id.smMenuViewRight;
      View smMenuViewRight = ViewBindings.findChildViewById(rootView, id);
      if (smMenuViewRight == null) {
        break missingId;
      }
      NotificationSwipeRightMenuBinding binding_smMenuViewRight = NotificationSwipeRightMenuBinding.bind(smMenuViewRight);

      // The root is cast, not searched for, because findChildViewById looks only below it; a root
      // of another type throws ClassCastException.
      SwipeHorizontalMenuLayout sml = (SwipeHorizontalMenuLayout) rootView;

      return new NotificationListItemBinding((SwipeHorizontalMenuLayout) rootView,
          binding_smContentView, binding_smMenuViewRight, sml);
    }
    // Example: if smContentView is present but smMenuViewRight is not, id holds
    // R.id.smMenuViewRight here, and the message ends in id/smMenuViewRight.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
