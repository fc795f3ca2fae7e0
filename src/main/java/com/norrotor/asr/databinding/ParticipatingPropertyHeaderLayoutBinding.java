/*
 * Binds the participating_property_header_layout: a LinearLayout root with a country container,
 * the countryname text, a divider view and a right arrow image. inflate inflates and passes the
 * root to bind. bind looks up the four children in order and builds the binding only if all are
 * present, otherwise it throws, naming the first missing id.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ParticipatingPropertyHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout countryLinearLayout;

  @NonNull
  public final AsrCustomTextView countryname;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View dividerView;

  @NonNull
  public final ImageView rightarrowimage;

  /**
   * Private, so every instance comes from bind with all four views already confirmed non-null.
   */
  private ParticipatingPropertyHeaderLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout countryLinearLayout, @NonNull AsrCustomTextView countryname,
      @NonNull View dividerView, @NonNull ImageView rightarrowimage) {
    this.rootView = rootView;
    this.countryLinearLayout = countryLinearLayout;
    this.countryname = countryname;
    this.dividerView = dividerView;
    this.rightarrowimage = rightarrowimage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingPropertyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingPropertyHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach so it returns the new root, which bind needs; addView
    // below does the attach when asked.
    View root = inflater.inflate(R.layout.participating_property_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingPropertyHeaderLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookup order is countryLinearLayout, countryname, dividerView, rightarrowimage, and the
    // first absent one decides the error.
    missingId: {
      id = R.id.countryLinearLayout;
      LinearLayout countryLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (countryLinearLayout == null) {
        break missingId;
      }

      id = R.id.countryname;
      AsrCustomTextView countryname = ViewBindings.findChildViewById(rootView, id);
      if (countryname == null) {
        break missingId;
      }

      id = R.id.dividerView;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.rightarrowimage;
      ImageView rightarrowimage = ViewBindings.findChildViewById(rootView, id);
      if (rightarrowimage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException after the
      // lookups succeed.
      return new ParticipatingPropertyHeaderLayoutBinding((LinearLayout) rootView,
          countryLinearLayout, countryname, dividerView, rightarrowimage);
    }
    // For example, with the first three present and rightarrowimage absent, id holds
    // R.id.rightarrowimage and the message ends in id/rightarrowimage.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
