/*
 * Binds a history-detail row whose layout is a single AsrCustomTextView with no children. bind
 * performs no id lookup; it casts the root and uses it both as getRoot and as attachmentValue.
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

/**
 * Represents an item of the report a defect history detail
 */

public final class ReportDefectStatusDetailListItemBinding implements ViewBinding {
  @NonNull
  private final AsrCustomTextView rootView;

  /**
   * The same object as rootView, so writing text through either field changes the one view.
   */
  @NonNull
  public final AsrCustomTextView attachmentValue;

  private ReportDefectStatusDetailListItemBinding(@NonNull AsrCustomTextView rootView,
      @NonNull AsrCustomTextView attachmentValue) {
    this.rootView = rootView;
    this.attachmentValue = attachmentValue;
  }

  @Override
  @NonNull
  public AsrCustomTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportDefectStatusDetailListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportDefectStatusDetailListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_defect_status_detail_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDefectStatusDetailListItemBinding bind(@NonNull View rootView) {
    // This explicit check is needed because no child lookup would otherwise stop a null root. It
    // fails fast, with the parameter name as the message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast needs the inflated root to be an AsrCustomTextView; any other root type throws
    // ClassCastException.
    AsrCustomTextView attachmentValue = (AsrCustomTextView) rootView;

    return new ReportDefectStatusDetailListItemBinding((AsrCustomTextView) rootView,
        attachmentValue);
  }
}
