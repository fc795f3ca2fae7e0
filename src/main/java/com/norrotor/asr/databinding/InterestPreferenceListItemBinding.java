/*
 * Binds one interest preference list row, a ConstraintLayout root that holds a custom text label.
 * bind looks the label up beneath the root and reuses the root for the second field. If the label
 * is absent, it throws with the label's resource name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class InterestPreferenceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AsrCustomTextView interestlabel;

  /**
   * Same object as rootView and getRoot(); bind assigns it by casting the root, not by looking up
   * an ID.
   */
  @NonNull
  public final ConstraintLayout parentContsraint;

  private InterestPreferenceListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AsrCustomTextView interestlabel, @NonNull ConstraintLayout parentContsraint) {
    this.rootView = rootView;
    this.interestlabel = interestlabel;
    this.parentContsraint = parentContsraint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InterestPreferenceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InterestPreferenceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout params but not attached; with attachToParent true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.interest_preference_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InterestPreferenceListItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.interestlabel;
      AsrCustomTextView interestlabel = ViewBindings.findChildViewById(rootView, id);
      if (interestlabel == null) {
        break missingId;
      }

      // A root of another type throws ClassCastException here, separate from the missing-view path
      // below.
      ConstraintLayout parentContsraint = (ConstraintLayout) rootView;

      return new InterestPreferenceListItemBinding((ConstraintLayout) rootView, interestlabel,
          parentContsraint);
    }
    // Reached only when the label lookup breaks out, so id is R.id.interestlabel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
