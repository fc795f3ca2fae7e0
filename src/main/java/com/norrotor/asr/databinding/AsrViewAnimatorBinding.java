/*
 * Wraps a layout whose root is itself an accessible date animator, with no child lookups at all.
 * Both inflate overloads end in bind, which rejects a null root and casts the root to the animator
 * type; the animator field and getRoot then refer to the same instance.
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

public final class AsrViewAnimatorBinding implements ViewBinding {
  @NonNull
  private final AsrAccessibleDateAnimator rootView;

  @NonNull
  public final AsrAccessibleDateAnimator animator;

  private AsrViewAnimatorBinding(@NonNull AsrAccessibleDateAnimator rootView,
      @NonNull AsrAccessibleDateAnimator animator) {
    this.rootView = rootView;
    this.animator = animator;
  }

  @Override
  @NonNull
  public AsrAccessibleDateAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrViewAnimatorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrViewAnimatorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that parent's layout params apply; when attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.asr_view_animator, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrViewAnimatorBinding bind(@NonNull View rootView) {
    // A null root gets a NullPointerException whose message is rootView, before the cast can run.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // There is no id to look up, so a wrong layout shows up only as a ClassCastException when the
    // root is not an AsrAccessibleDateAnimator.
    AsrAccessibleDateAnimator animator = (AsrAccessibleDateAnimator) rootView;

    return new AsrViewAnimatorBinding((AsrAccessibleDateAnimator) rootView, animator);
  }
}
