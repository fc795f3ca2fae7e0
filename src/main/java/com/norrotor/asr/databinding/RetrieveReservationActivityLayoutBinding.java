/*
 * Inflates or wraps the retrieve_reservation_activity_layout and exposes six of its views as final
 * fields, with the root held privately and returned by getRoot. Both inflate overloads end in
 * bind, which looks up five children by id and stops at the first one missing. The sixth field,
 * mainContent, is the root itself, so mainContent and getRoot return the same LinearLayout.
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
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class RetrieveReservationActivityLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final View border;

  @NonNull
  public final ImageView imageView1;

  /**
   * Set from the cast root in bind rather than from a lookup, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout mainContent;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final AsrCustomTextView titleText;

  @NonNull
  public final ViewPager2 viewpager;

  private RetrieveReservationActivityLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull View border, @NonNull ImageView imageView1, @NonNull LinearLayout mainContent,
      @NonNull TabLayout tabs, @NonNull AsrCustomTextView titleText,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.border = border;
    this.imageView1 = imageView1;
    this.mainContent = mainContent;
    this.tabs = tabs;
    this.titleText = titleText;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RetrieveReservationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RetrieveReservationActivityLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; parent only supplies layout params here, and
    // attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.retrieve_reservation_activity_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RetrieveReservationActivityLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.border;
      View border = ViewBindings.findChildViewById(rootView, id);
      if (border == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      // This cast runs after border and imageView1 are found but before tabs is checked, so a root
      // that is not a LinearLayout throws ClassCastException here rather than a missing-view
      // error.
      LinearLayout mainContent = (LinearLayout) rootView;

      // Lookups resume in order after the root cast; for example, with both tabs and viewpager
      // absent, id still holds R.id.tabs when the block breaks, so only tabs is named.
      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.title_text;
      AsrCustomTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // Passes rootView twice, once as the private root and once as mainContent.
      return new RetrieveReservationActivityLayoutBinding((LinearLayout) rootView, border,
          imageView1, mainContent, tabs, titleText, viewpager);
    }
    // Reported as a NullPointerException naming the resource, such as "com.norrotor.asr:id/tabs".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
