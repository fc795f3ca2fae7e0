/*
 * Binds the sticky header row, whose layout is a single AsrCustomTextView with no children. Both
 * inflate overloads end in bind, which casts the root and exposes it twice: once through getRoot
 * and once as cityNameHeaderSection.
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

public final class NbStickyHeaderRowBinding implements ViewBinding {
  @NonNull
  private final AsrCustomTextView rootView;

  @NonNull
  public final AsrCustomTextView cityNameHeaderSection;

  private NbStickyHeaderRowBinding(@NonNull AsrCustomTextView rootView,
      @NonNull AsrCustomTextView cityNameHeaderSection) {
    this.rootView = rootView;
    this.cityNameHeaderSection = cityNameHeaderSection;
  }

  @Override
  @NonNull
  public AsrCustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NbStickyHeaderRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NbStickyHeaderRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.nb_sticky_header_row, parent, false);
    // If attachToParent is true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbStickyHeaderRowBinding bind(@NonNull View rootView) {
    // There are no children to look up, so there is no missing-ID path; the only checks are this
    // null test and the cast below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the root is any other view type; the field and
    // rootView end up as the same object.
    AsrCustomTextView cityNameHeaderSection = (AsrCustomTextView) rootView;

    return new NbStickyHeaderRowBinding((AsrCustomTextView) rootView, cityNameHeaderSection);
  }
}
