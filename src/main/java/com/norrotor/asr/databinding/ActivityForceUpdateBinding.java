/*
 * Binds four views of R.layout.activity_force_update under a RelativeLayout root: an ImageView,
 * two TextViews and an AsrCustomButton. Callers either inflate the layout or pass an existing root
 * to bind. bind looks up each child id in order and throws on the first absent one, so only a
 * fully resolved set reaches the private constructor.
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
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class ActivityForceUpdateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossImage;

  @NonNull
  public final TextView meesagetext;

  @NonNull
  public final AsrCustomButton popupfailedButton;

  @NonNull
  public final TextView titletext;

  private ActivityForceUpdateBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossImage, @NonNull TextView meesagetext,
      @NonNull AsrCustomButton popupfailedButton, @NonNull TextView titletext) {
    this.rootView = rootView;
    this.crossImage = crossImage;
    this.meesagetext = meesagetext;
    this.popupfailedButton = popupfailedButton;
    this.titletext = titletext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForceUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout itself. Attaching is then done by
    // addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_force_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForceUpdateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    missingId: {
      // This order decides which id is reported when several are missing: crossImage is checked
      // first and titletext last.
      id = R.id.crossImage;
      ImageView crossImage = ViewBindings.findChildViewById(rootView, id);
      if (crossImage == null) {
        break missingId;
      }

      id = R.id.meesagetext;
      TextView meesagetext = ViewBindings.findChildViewById(rootView, id);
      if (meesagetext == null) {
        break missingId;
      }

      id = R.id.popupfailedButton;
      AsrCustomButton popupfailedButton = ViewBindings.findChildViewById(rootView, id);
      if (popupfailedButton == null) {
        break missingId;
      }

      id = R.id.titletext;
      TextView titletext = ViewBindings.findChildViewById(rootView, id);
      if (titletext == null) {
        break missingId;
      }

      return new ActivityForceUpdateBinding((RelativeLayout) rootView, crossImage, meesagetext,
          popupfailedButton, titletext);
    }
    // id still holds the failed lookup. For example, it is R.id.popupfailedButton when crossImage
    // and meesagetext exist but the button does not, and getResourceName turns it into its
    // package:id/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
