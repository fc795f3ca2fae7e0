package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding for home_feed_joining_list_item, a row with a name text and a circular profile image.
 */
public final class HomeFeedJoiningListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personnameText;

  @NonNull
  public final CircleImageView profileImage;

  private HomeFeedJoiningListItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personnameText, @NonNull CircleImageView profileImage) {
    this.rootView = rootView;
    this.personnameText = personnameText;
    this.profileImage = profileImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedJoiningListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * @param inflater The {@code LayoutInflater} used to inflate the layout
   * @param parent default is null, if need to inflate layout inside an viewGroup pass that viewGroup
   * @param attachToParent default is false, if inside an viewGroup make it true
   * @return a instance of current layout binding which can be used to connect views through this
   */
  @NonNull
  public static HomeFeedJoiningListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so bind receives the layout root and not parent. parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.home_feed_joining_list_item, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedJoiningListItemBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its ID for the error message.
    int id;
    // A break skips construction. personnameText is checked before profile_image, so that order
    // decides which ID the error names.
    missingId: {
      id = R.id.personnameText;
      TextView personnameText = ViewBindings.findChildViewById(rootView, id);
      if (personnameText == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      // ClassCastException if rootView is not a LinearLayout.
      return new HomeFeedJoiningListItemBinding((LinearLayout) rootView, personnameText,
          profileImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
