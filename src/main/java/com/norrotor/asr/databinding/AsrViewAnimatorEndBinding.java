/*
 * Wraps the end-date animator layout, whose root is itself the accessible date animator, so no
 * child views are looked up. Inflation always ends in bind, which rejects a null root and casts
 * it; animatorEnd and getRoot return the same object, and code using either sees the same state.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.asrdaterangepicker.date.AsrAccessibleDateAnimator;

public final class AsrViewAnimatorEndBinding implements ViewBinding {
  @NonNull
  private final AsrAccessibleDateAnimator rootView;

  @NonNull
  public final AsrAccessibleDateAnimator animatorEnd;

  private AsrViewAnimatorEndBinding(@NonNull AsrAccessibleDateAnimator rootView,
      @NonNull AsrAccessibleDateAnimator animatorEnd) {
    this.rootView = rootView;
    this.animatorEnd = animatorEnd;
  }

  @Override
  @NonNull
  public AsrAccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrViewAnimatorEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrViewAnimatorEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached to keep parent's layout params; attachToParent set to true
    // needs a non-null parent, since addView is then called on it.
    View root = inflater.inflate(R.layout.asr_view_animator_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrViewAnimatorEndBinding bind(@NonNull View rootView) {
    // Fails early with the message rootView when a null root is passed, even though the parameter
    // is marked non-null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root is used directly as the animator, so a root of another type ends in a
    // ClassCastException and not in a missing-view error.
    AsrAccessibleDateAnimator animatorEnd = (AsrAccessibleDateAnimator) rootView;

    return new AsrViewAnimatorEndBinding((AsrAccessibleDateAnimator) rootView, animatorEnd);
  }
}
