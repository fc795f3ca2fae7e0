/*
 * Binds the home_feed_base_top_bar_layout layout, whose root is a RelativeLayout, to four typed
 * child-view fields. inflate creates the view tree and defers to bind. bind resolves the children
 * in a fixed order and either builds the instance with all of them or throws naming the first ID
 * it could not find.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class HomeFeedBaseTopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final CircleImageView profileImage;

  /**
   * Typed as plain View, so any view class at R.id.shadowView satisfies the lookup.
   */
  @NonNull
  public final View shadowView;

  @NonNull
  public final TextView titleText;

  private HomeFeedBaseTopBarLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imageView1, @NonNull CircleImageView profileImage,
      @NonNull View shadowView, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.profileImage = profileImage;
    this.shadowView = shadowView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedBaseTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root has nothing to resolve its layout parameters against and
    // is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedBaseTopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_feed_base_top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedBaseTopBarLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one shared exit. The String local below can
    // reuse the name because Java keeps labels and variables in separate namespaces.
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.profile_image;
      CircleImageView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new HomeFeedBaseTopBarLayoutBinding((RelativeLayout) rootView, imageView1, profileImage,
          shadowView, titleText);
    }
    // getResourceName maps the numeric ID back to its full package:id/entry name, so a missing
    // title_text yields a message ending in id/title_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
