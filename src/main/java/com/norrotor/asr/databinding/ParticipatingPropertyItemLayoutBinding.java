/*
 * Binds participating_property_item_layout, whose root is itself the single AsrCustomTextView.
 * There are no child lookups, so bind fails only on a null view or one of the wrong type.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ParticipatingPropertyItemLayoutBinding implements ViewBinding {
  @NonNull
  private final AsrCustomTextView rootView;

  /**
   * Refers to the same object that getRoot returns.
   */
  @NonNull
  public final AsrCustomTextView childpropertyname;

  private ParticipatingPropertyItemLayoutBinding(@NonNull AsrCustomTextView rootView,
      @NonNull AsrCustomTextView childpropertyname) {
    this.rootView = rootView;
    this.childpropertyname = childpropertyname;
  }

  @Override
  @NonNull
  public AsrCustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipatingPropertyItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipatingPropertyItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during the inflate keeps the returned view the text view itself; addView
    // attaches it afterwards when requested.
    View root = inflater.inflate(R.layout.participating_property_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipatingPropertyItemLayoutBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds in Java: without this check, bind would build a binding
    // whose fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the root is not an AsrCustomTextView.
    AsrCustomTextView childpropertyname = (AsrCustomTextView) rootView;

    return new ParticipatingPropertyItemLayoutBinding((AsrCustomTextView) rootView,
        childpropertyname);
  }
}
