/*
 * Inflates a layout and binds three of its views to public final fields: a RecyclerView, a text
 * view and a RelativeLayout. bind checks them in order and throws a NullPointerException naming
 * the first missing id. Otherwise the private constructor stores them, and getRoot returns the
 * LinearLayout at the top.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class ApartmentRoomSelectionBottomSheetLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored exactly as found; nothing here sets an adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView CodeListRecyclerView;

  @NonNull
  public final AsrCustomTextView donebtn;

  @NonNull
  public final RelativeLayout donebtnbackground;

  private ApartmentRoomSelectionBottomSheetLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView CodeListRecyclerView, @NonNull AsrCustomTextView donebtn,
      @NonNull RelativeLayout donebtnbackground) {
    this.rootView = rootView;
    this.CodeListRecyclerView = CodeListRecyclerView;
    this.donebtn = donebtn;
    this.donebtnbackground = donebtnbackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent yields a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached keeps the returned view the layout root, and the parent lends only
    // layout params. The addView call below attaches it, so attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.apartment_room_selection_bottom_sheet_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ApartmentRoomSelectionBottomSheetLayoutBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Example: if only donebtnbackground is missing, the first two lookups succeed, id ends as
    // R.id.donebtnbackground, and the message names that id.
    missingId: {
      id = R.id.CodeListRecyclerView;
      RecyclerView CodeListRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (CodeListRecyclerView == null) {
        break missingId;
      }

      id = R.id.donebtn;
      AsrCustomTextView donebtn = ViewBindings.findChildViewById(rootView, id);
      if (donebtn == null) {
        break missingId;
      }

      id = R.id.donebtnbackground;
      RelativeLayout donebtnbackground = ViewBindings.findChildViewById(rootView, id);
      if (donebtnbackground == null) {
        break missingId;
      }

      // The layout's top element must be a LinearLayout, or the cast throws ClassCastException.
      return new ApartmentRoomSelectionBottomSheetLayoutBinding((LinearLayout) rootView,
          CodeListRecyclerView, donebtn, donebtnbackground);
    }
    // For example, "com.norrotor.asr:id/donebtnbackground".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
