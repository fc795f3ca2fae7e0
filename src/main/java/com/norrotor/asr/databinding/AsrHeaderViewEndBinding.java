/*
 * Wraps the asr_header_view_end layout, a lone TextView, so getRoot and datePickerHeaderEnd return
 * the same view. inflate creates it and bind wraps it directly, with no lookups by id.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norrotor.asr.R;

public final class AsrHeaderViewEndBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView datePickerHeaderEnd;

  private AsrHeaderViewEndBinding(@NonNull TextView rootView,
      @NonNull TextView datePickerHeaderEnd) {
    this.rootView = rootView;
    this.datePickerHeaderEnd = datePickerHeaderEnd;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrHeaderViewEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrHeaderViewEndBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is created unattached and added to parent only on request, so attaching requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.asr_header_view_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrHeaderViewEndBinding bind(@NonNull View rootView) {
    // With no children to look up, the only checks are this null test and the TextView cast below,
    // which throws ClassCastException on another root type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView datePickerHeaderEnd = (TextView) rootView;

    return new AsrHeaderViewEndBinding((TextView) rootView, datePickerHeaderEnd);
  }
}
