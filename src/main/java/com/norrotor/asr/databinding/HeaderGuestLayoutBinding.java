/*
 * Wraps the header_guest_layout layout, exposing a cross-button image, a guest title text view and
 * an inner container under a LinearLayout root. inflate builds the view tree and passes it to
 * bind. bind resolves the three children by id and throws a NullPointerException naming the first
 * one absent. Because the constructor is private and is reached only after every lookup succeeds,
 * every instance has all fields filled.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class HeaderGuestLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView crossButtonImage;

  @NonNull
  public final TextView guestTitle;

  @NonNull
  public final LinearLayout linearLayoutContainer;

  private HeaderGuestLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView crossButtonImage, @NonNull TextView guestTitle,
      @NonNull LinearLayout linearLayoutContainer) {
    this.rootView = rootView;
    this.crossButtonImage = crossButtonImage;
    this.guestTitle = guestTitle;
    this.linearLayoutContainer = linearLayoutContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderGuestLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderGuestLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so both inflate overloads share one bind path. The parent only supplies
    // layout params here. It is also used for addView below, which needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.header_guest_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderGuestLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // Lookups run crossButtonImage, then guestTitle, then linearLayoutContainer. If the first and
    // third are both missing, only crossButtonImage is reported, because the first break ends the
    // block.
    missingId: {
      id = R.id.crossButtonImage;
      ImageView crossButtonImage = ViewBindings.findChildViewById(rootView, id);
      if (crossButtonImage == null) {
        break missingId;
      }

      id = R.id.guestTitle;
      TextView guestTitle = ViewBindings.findChildViewById(rootView, id);
      if (guestTitle == null) {
        break missingId;
      }

      id = R.id.linearLayoutContainer;
      LinearLayout linearLayoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutContainer == null) {
        break missingId;
      }

      // The root must be a LinearLayout; otherwise this cast throws ClassCastException even though
      // every child was found.
      return new HeaderGuestLayoutBinding((LinearLayout) rootView, crossButtonImage, guestTitle,
          linearLayoutContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
