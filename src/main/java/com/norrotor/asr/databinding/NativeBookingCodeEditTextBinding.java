/*
 * Wraps a layout whose LinearLayout root holds a custom button, a RecyclerView, an ImageView and a
 * TextView. inflate builds the tree and passes it to bind. bind checks each required child in turn
 * and throws on the first absent id. On success, the private constructor stores the views in final
 * fields.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;

public final class NativeBookingCodeEditTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton CodeApplyBtn;

  @NonNull
  public final RecyclerView CodeListRecyclerView;

  /**
   * Same object as rootView; the root's own id gives this name.
   */
  @NonNull
  public final LinearLayout bottomSheet;

  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  @NonNull
  public final TextView doYouHaveCodeDialogTV;

  private NativeBookingCodeEditTextBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton CodeApplyBtn, @NonNull RecyclerView CodeListRecyclerView,
      @NonNull LinearLayout bottomSheet, @NonNull ImageView codeBottomDialogCrossBtn,
      @NonNull TextView doYouHaveCodeDialogTV) {
    this.rootView = rootView;
    this.CodeApplyBtn = CodeApplyBtn;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.bottomSheet = bottomSheet;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
    this.doYouHaveCodeDialogTV = doYouHaveCodeDialogTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingCodeEditTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes have no container to be resolved against,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingCodeEditTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for LayoutParams here. Attaching happens below and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.native_booking_code_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingCodeEditTextBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the id it was looking for is reported below.
    int id;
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

      // The root is the view with this id. Child lookups skip the root, so it comes from a cast,
      // which throws ClassCastException if the root is not a LinearLayout.
      LinearLayout bottomSheet = (LinearLayout) rootView;

      id = R.id.codeBottomDialogCrossBtn;
      ImageView codeBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (codeBottomDialogCrossBtn == null) {
        break missingId;
      }

      // If this is the only absent view, the message names doYouHaveCodeDialogTV, since every
      // check before it has already passed.
      id = R.id.doYouHaveCodeDialogTV;
      TextView doYouHaveCodeDialogTV = ViewBindings.findChildViewById(rootView, id);
      if (doYouHaveCodeDialogTV == null) {
        break missingId;
      }

      // The root is passed twice: once as rootView for getRoot and once as bottomSheet.
      return new NativeBookingCodeEditTextBinding((LinearLayout) rootView, CodeApplyBtn,
          CodeListRecyclerView, bottomSheet, codeBottomDialogCrossBtn, doYouHaveCodeDialogTV);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
