/*
 * Holds typed references into the room selection action sheet: a recycler list, a close image and
 * a prompt text under a LinearLayout root. Every creation path ends in bind, which checks the
 * three ids in that order. It returns a binding only when each view exists; otherwise it throws
 * with the first missing id's name.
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
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingBookRoomSelectionActionSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same id as in the announcement bottom sheet; each binding searches only its own root, so the
   * two do not interfere.
   */
  @NonNull
  public final RecyclerView CodeListRecyclerView;

  @NonNull
  public final ImageView codeBottomDialogCrossBtn;

  @NonNull
  public final AsrCustomTextView doYouHaveCodeDialogTV;

  private NativeBookingBookRoomSelectionActionSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CodeListRecyclerView, @NonNull ImageView codeBottomDialogCrossBtn,
      @NonNull AsrCustomTextView doYouHaveCodeDialogTV) {
    this.rootView = rootView;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.codeBottomDialogCrossBtn = codeBottomDialogCrossBtn;
    this.doYouHaveCodeDialogTV = doYouHaveCodeDialogTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the layout root; attaching, when requested, is done separately
    // below.
    View root = inflater.inflate(R.layout.native_booking_book_room_selection_action_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any failed lookup breaks out of this block, skipping the constructor and leaving id at the
    // failing lookup.
    missingId: {
      id = R.id.CodeListRecyclerView;
      RecyclerView CodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CodeListRecyclerView == null) {
        break missingId;
      }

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

      return new NativeBookingBookRoomSelectionActionSheetBinding((LinearLayout) rootView,
          CodeListRecyclerView, codeBottomDialogCrossBtn, doYouHaveCodeDialogTV);
    }
    // For example, if the list is present but the close image is absent, id is
    // R.id.codeBottomDialogCrossBtn and the prompt text is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
