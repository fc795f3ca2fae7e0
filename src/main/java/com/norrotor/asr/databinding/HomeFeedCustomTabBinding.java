/*
 * Binds the home_feed_custom_tab layout, a RelativeLayout root with an ImageView and a TextView
 * child, to typed fields: inflate creates the views and calls bind, which looks up both children
 * by ID and throws naming the first one absent.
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

public final class HomeFeedCustomTabBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView tab;

  private HomeFeedCustomTabBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull TextView tab) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tab = tab;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeFeedCustomTabBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes go unresolved and the returned view is
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeFeedCustomTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.home_feed_custom_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeFeedCustomTabBinding bind(@NonNull View rootView) {
    int id;
    // imageView is checked before tab, so if both are absent only R.id.imageView is reported.
    missingId: {
      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tab;
      TextView tab = ViewBindings.findChildViewById(rootView, id);
      if (tab == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The unchecked cast throws ClassCastException if
      // the root is not a RelativeLayout.
      return new HomeFeedCustomTabBinding((RelativeLayout) rootView, imageView, tab);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
