/*
 * Wraps a layout made of a single text view with a circular indicator, and that view is also the
 * root. Both inflate overloads pass the inflated view to bind, which rejects a null root and casts
 * it. The field monthTextView and getRoot then return the same instance, so there is never more
 * than one view to manage.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;
import com.norrotor.asr.asrdaterangepicker.date.AsrTextViewWithCircularIndicator;

public final class AsrYearLabelTextViewBinding implements ViewBinding {
  @NonNull
  private final AsrTextViewWithCircularIndicator rootView;

  /**
   * Holds the root itself, not a child, because bind assigns the cast root to it directly without
   * any lookup by id.
   */
  @NonNull
  public final AsrTextViewWithCircularIndicator monthTextView;

  private AsrYearLabelTextViewBinding(@NonNull AsrTextViewWithCircularIndicator rootView,
      @NonNull AsrTextViewWithCircularIndicator monthTextView) {
    this.rootView = rootView;
    this.monthTextView = monthTextView;
  }

  @Override
  @NonNull
  public AsrTextViewWithCircularIndicator getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrYearLabelTextViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent's layout params apply; when attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.asr_year_label_text_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrYearLabelTextViewBinding bind(@NonNull View rootView) {
    // A null root is rejected here with the message rootView, before either cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // This is a plain cast with no lookup by id, so a root of any other type fails with a
    // ClassCastException.
    AsrTextViewWithCircularIndicator monthTextView = (AsrTextViewWithCircularIndicator) rootView;

    return new AsrYearLabelTextViewBinding((AsrTextViewWithCircularIndicator) rootView,
        monthTextView);
  }
}
