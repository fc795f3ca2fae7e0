/*
 * Binds the code-entry bottom sheet: an apply button, a list of codes, a close image and a heading
 * text under a LinearLayout root. The inflate overloads build the view tree and call bind. bind
 * looks up each child by id and throws on the first one missing. The bottomlinlayout field is
 * filled from the root itself rather than by a lookup, so it aliases the object that getRoot
 * returns.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * A view binding for the {@code nb_code_bottom_sheet_dialog_layout} layout.
 */
public final class NbCodeBottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton CodeApplyBtn;

  @NonNull
  public final RecyclerView CodeListRecyclerView;

  /**
   * Refers to the same LinearLayout as rootView; there is no separate child behind it.
   */
  @NonNull
  public final LinearLayout bottomlinlayout;

  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  @NonNull
  public final AsrCustomTextView doYouHaveCodeDialogTV;

  private NbCodeBottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton CodeApplyBtn, @NonNull RecyclerView CodeListRecyclerView,
      @NonNull LinearLayout bottomlinlayout, @NonNull ImageView codeBottomDialogCrossBtn,
      @NonNull AsrCustomTextView doYouHaveCodeDialogTV) {
    this.rootView = rootView;
    this.CodeApplyBtn = CodeApplyBtn;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.bottomlinlayout = bottomlinlayout;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
    this.doYouHaveCodeDialogTV = doYouHaveCodeDialogTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbCodeBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is optional only when attachToParent is false. Passing null with true fails at addView.
   */
  @NonNull
  public static NbCodeBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the sheet's own root, which bind needs. Parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.nb_code_bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbCodeBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any of the four lookups skip straight to the throw, with id already
    // naming the view that was not found.
    missingId: {
      id = R.id.CodeApplyBtn;
      AsrCustomButton CodeApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (CodeApplyBtn == null) {
        break missingId;
      }

      id = R.id.CodeListRecyclerView;
      RecyclerView CodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CodeListRecyclerView == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById only searches below the root, so the root's own id could
      // never be matched. The root is cast directly instead, which needs it to be a LinearLayout.
      LinearLayout bottomlinlayout = (LinearLayout) rootView;

      id = R.id.codeBottomDialogCrossBtn;
      ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomDialogCrossBtn == null) {
        break missingId;
      }

      id = R.id.doYouHaveCodeDialogTV;
      AsrCustomTextView doYouHaveCodeDialogTV = ViewBindings.findChildViewById(rootView, id);
      if (doYouHaveCodeDialogTV == null) {
        break missingId;
      }

      // The root is passed twice, as rootView and as bottomlinlayout, so both fields end up
      // holding one object.
      return new NbCodeBottomSheetDialogLayoutBinding((LinearLayout) rootView, CodeApplyBtn,
          CodeListRecyclerView, bottomlinlayout, codeBottomDialogCrossBtn, doYouHaveCodeDialogTV);
    }
    // Reports only the first missing id. If CodeApplyBtn and doYouHaveCodeDialogTV were both
    // absent, the message would name only CodeApplyBtn, the first checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
