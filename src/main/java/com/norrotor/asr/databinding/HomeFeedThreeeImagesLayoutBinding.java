/*
 * Gives typed access to the three image views of the home_feed_threee_images_layout layout. It can
 * be inflated on its own, or bound from an include via bind, as the post detail binding does for
 * threeimglayout. bind checks the ids first, second, third in order and throws with the name of
 * the first missing one.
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

public final class HomeFeedThreeeImagesLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView thirdfirstimageView;

  @NonNull
  public final ImageView thirdsecondimageView;

  @NonNull
  public final ImageView thirdthirdimageView;

  private HomeFeedThreeeImagesLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView thirdfirstimageView, @NonNull ImageView thirdsecondimageView,
      @NonNull ImageView thirdthirdimageView) {
    this.rootView = rootView;
    this.thirdfirstimageView = thirdfirstimageView;
    this.thirdsecondimageView = thirdsecondimageView;
    this.thirdthirdimageView = thirdthirdimageView;
  }

  @NonNull
  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedThreeeImagesLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedThreeeImagesLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params; attaching is done by hand so bind gets this
    // layout's LinearLayout root, and attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.home_feed_threee_images_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedThreeeImagesLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // id records each attempt, so a break reaches the throw with the failed id. If only
    // thirdthirdimageView is absent, id is R.id.thirdthirdimageView.
    missingId: {
      id = R.id.thirdfirstimageView;
      ImageView thirdfirstimageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdfirstimageView == null) {
        break missingId;
      }

      id = R.id.thirdsecondimageView;
      ImageView thirdsecondimageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdsecondimageView == null) {
        break missingId;
      }

      id = R.id.thirdthirdimageView;
      ImageView thirdthirdimageView = ViewBindings.findChildViewById(rootView, id);
      if (thirdthirdimageView == null) {
        break missingId;
      }

      // The cast requires the root, or the include's root when bound from another layout, to be a
      // LinearLayout.
      return new HomeFeedThreeeImagesLayoutBinding((LinearLayout) rootView, thirdfirstimageView,
          thirdsecondimageView, thirdthirdimageView);
    }
    // Converts the id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
