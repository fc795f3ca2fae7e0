/*
 * Binds the no-internet banner layout, whose RelativeLayout root holds an icon, an inner
 * RelativeLayout and an AsrCustomTextView message. Callers either inflate through one of the
 * overloads or pass an existing view to bind. All three children must be present. The first one
 * found missing, checked in the order icon, inner layout, text, stops the bind with a
 * NullPointerException that names it.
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

public final class NoInternetBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgIcon;

  @NonNull
  public final RelativeLayout layoutNoInternetConnection;

  @NonNull
  public final AsrCustomTextView txtNoInternetConnection;

  private NoInternetBannerBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgIcon,
      @NonNull RelativeLayout layoutNoInternetConnection,
      @NonNull AsrCustomTextView txtNoInternetConnection) {
    this.rootView = rootView;
    this.imgIcon = imgIcon;
    this.layoutNoInternetConnection = layoutNoInternetConnection;
    this.txtNoInternetConnection = txtNoInternetConnection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NoInternetBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NoInternetBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached to it below, so bind gets the
    // banner root and not parent.
    View root = inflater.inflate(R.layout.no_internet_banner, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NoInternetBannerBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    // The labeled block gives every failed lookup one exit: a break skips the constructor and
    // reaches the error code with id already set.
    missingId: {
      id = R.id.imgIcon;
      ImageView imgIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgIcon == null) {
        break missingId;
      }

      id = R.id.layoutNoInternetConnection;
      // This is a separate child RelativeLayout, not the root, so unlike the root it is searched
      // for and can be missing.
      RelativeLayout layoutNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoInternetConnection == null) {
        break missingId;
      }

      id = R.id.txtNoInternetConnection;
      AsrCustomTextView txtNoInternetConnection = ViewBindings.findChildViewById(rootView, id);
      if (txtNoInternetConnection == null) {
        break missingId;
      }

      // The cast succeeds only if the inflated root really is a RelativeLayout; otherwise
      // ClassCastException is thrown.
      return new NoInternetBannerBinding((RelativeLayout) rootView, imgIcon,
          layoutNoInternetConnection, txtNoInternetConnection);
    }
    // Example: if imgIcon is present but the inner layout is not, id is
    // R.id.layoutNoInternetConnection here, and the message ends in id/layoutNoInternetConnection.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
