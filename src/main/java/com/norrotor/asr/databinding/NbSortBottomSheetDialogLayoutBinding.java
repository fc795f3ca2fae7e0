/*
 * Binds the sort bottom sheet: an apply button, a list of sort options, a close image and a
 * heading text under a LinearLayout root. The inflate overloads build the view tree and call bind.
 * bind finds each child by id and throws on the first one missing. The bottomlinlayout field is
 * not looked up but taken from the root, so it and getRoot return one object.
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
 * A view binding for the {@code nb_sort_bottom_sheet_dialog_layout} layout.
 */
public final class NbSortBottomSheetDialogLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomButton SortApplyBtn;

  @NonNull
  public final RecyclerView SortListRecyclerView;

  /**
   * Same object as rootView, assigned by casting the root in bind.
   */
  @NonNull
  public final LinearLayout bottomlinlayout;

  @NonNull
  public final ImageView sortBottomDialogCrossBtn;

  @NonNull
  public final AsrCustomTextView sortByTV;

  private NbSortBottomSheetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomButton SortApplyBtn, @NonNull RecyclerView SortListRecyclerView,
      @NonNull LinearLayout bottomlinlayout, @NonNull ImageView sortBottomDialogCrossBtn,
      @NonNull AsrCustomTextView sortByTV) {
    this.rootView = rootView;
    this.SortApplyBtn = SortApplyBtn;
    this.SortListRecyclerView = SortListRecyclerView;
    this.bottomlinlayout = bottomlinlayout;
    this.sortBottomDialogCrossBtn = sortBottomDialogCrossBtn;
    this.sortByTV = sortByTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NbSortBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it receives the root through
   * addView.
   */
  @NonNull
  public static NbSortBottomSheetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, the inflater returns the sheet's root instead of parent, which is
    // what bind has to search.
    View root = inflater.inflate(R.layout.nb_sort_bottom_sheet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NbSortBottomSheetDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out to the throw, and id still holds the id that was not found.
    missingId: {
      id = R.id.SortApplyBtn;
      AsrCustomButton SortApplyBtn = ViewBindings.findChildViewById(rootView, id);
      if (SortApplyBtn == null) {
        break missingId;
      }

      id = R.id.SortListRecyclerView;
      RecyclerView SortListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (SortListRecyclerView == null) {
        break missingId;
      }

      // The root's own id is beyond the reach of findChildViewById, which searches only
      // descendants. The root is cast directly instead, which requires it to be a LinearLayout.
      LinearLayout bottomlinlayout = (LinearLayout) rootView;

      id = R.id.sortBottomDialogCrossBtn;
      ImageView sortBottomDialogCrossBtn = ViewBindings.findChildViewById(rootView, id);
      if (sortBottomDialogCrossBtn == null) {
        break missingId;
      }

      id = R.id.sortByTV;
      AsrCustomTextView sortByTV = ViewBindings.findChildViewById(rootView, id);
      if (sortByTV == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as bottomlinlayout.
      return new NbSortBottomSheetDialogLayoutBinding((LinearLayout) rootView, SortApplyBtn,
          SortListRecyclerView, bottomlinlayout, sortBottomDialogCrossBtn, sortByTV);
    }
    // If sortByTV alone is missing, the three earlier lookups pass, id is R.id.sortByTV, and the
    // message ends with its package:id/sortByTV name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
