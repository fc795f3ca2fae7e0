/*
 * Binds the two views of participating_child_property_layout: a LinearLayout root holding
 * cityLinearLayout and the cityname text. inflate inflates and hands the root to bind, which
 * requires both children and otherwise throws with the missing id's name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ParticipatingChildPropertyLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout cityLinearLayout;

  @NonNull
  public final AsrCustomTextView cityname;

  /**
   * Private, so instances exist only after bind has found both views.
   */
  private ParticipatingChildPropertyLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout cityLinearLayout, @NonNull AsrCustomTextView cityname) {
    this.rootView = rootView;
    this.cityLinearLayout = cityLinearLayout;
    this.cityname = cityname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingChildPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingChildPropertyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, which bind needs; when attaching,
    // addView adds it to the parent instead.
    View root = inflater.inflate(R.layout.participating_child_property_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingChildPropertyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // cityLinearLayout is looked up first, so if both views are missing, only it is reported.
    missingId: {
      id = R.id.cityLinearLayout;
      LinearLayout cityLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (cityLinearLayout == null) {
        break missingId;
      }

      id = R.id.cityname;
      AsrCustomTextView cityname = ViewBindings.findChildViewById(rootView, id);
      if (cityname == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here.
      return new ParticipatingChildPropertyLayoutBinding((LinearLayout) rootView, cityLinearLayout,
          cityname);
    }
    // For example, with cityname absent, id still holds R.id.cityname and the message ends in
    // id/cityname.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
