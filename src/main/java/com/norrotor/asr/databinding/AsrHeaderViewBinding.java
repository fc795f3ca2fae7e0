/*
 * Wraps the asr_header_view layout, whose whole tree is a single TextView, so the root and
 * datePickerHeader are the same view. inflate creates it and bind wraps it without any child
 * lookups.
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

public final class AsrHeaderViewBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView datePickerHeader;

  private AsrHeaderViewBinding(@NonNull TextView rootView, @NonNull TextView datePickerHeader) {
    this.rootView = rootView;
    this.datePickerHeader = datePickerHeader;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static AsrHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AsrHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached; it is added to parent only when attachToParent is true, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.asr_header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AsrHeaderViewBinding bind(@NonNull View rootView) {
    // bind can fail in only two ways: this explicit null check, or a ClassCastException when the
    // root is not a TextView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    TextView datePickerHeader = (TextView) rootView;

    return new AsrHeaderViewBinding((TextView) rootView, datePickerHeader);
  }
}
