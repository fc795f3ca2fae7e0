/*
 * Gives typed access to the views of the country_search_action_bar layout: two image views and the
 * EditText with ID title_text. It is inflated directly or bound to an existing view, as
 * CountrySearchFragmentBinding does for its toolbar. bind checks the three IDs in order, and any
 * one missing throws a NullPointerException naming it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class CountrySearchActionBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView crossimagevew;

  @NonNull
  public final ImageView imageView1;

  /**
   * Although the field is called titleText, this is an EditText, so it accepts typed input rather
   * than only showing a title.
   */
  @NonNull
  public final EditText titleText;

  /**
   * Called only from bind once all three views are found.
   */
  private CountrySearchActionBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView crossimagevew, @NonNull ImageView imageView1,
      @NonNull EditText titleText) {
    this.rootView = rootView;
    this.crossimagevew = crossimagevew;
    this.imageView1 = imageView1;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CountrySearchActionBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CountrySearchActionBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself; a non-null parent is still needed when
    // attachToParent is true, because addView is then called on it.
    View root = inflater.inflate(R.layout.country_search_action_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CountrySearchActionBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step records id before its lookup so the failure message can name it; lookups run in
    // the order crossimagevew, imageView1, title_text.
    missingId: {
      id = R.id.crossimagevew;
      ImageView crossimagevew = ViewBindings.findChildViewById(rootView, id);
      if (crossimagevew == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.title_text;
      EditText titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; that also applies when this is
      // bound as a nested toolbar.
      return new CountrySearchActionBarBinding((RelativeLayout) rootView, crossimagevew, imageView1,
          titleText);
    }
    // Reached only by a break; getResourceName makes the numeric ID readable in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
