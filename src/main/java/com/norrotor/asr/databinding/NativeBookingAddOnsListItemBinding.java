/*
 * Binds the views of the native_booking_add_ons_list_item layout to typed fields, so callers can
 * reach them without repeated lookups. The inflate overloads build the layout from resources and
 * pass its root to bind. bind looks up each required child by id, uses the root LinearLayout
 * itself for recyclerViewLayout, and returns a binding holding them all. If any required child is
 * absent, bind throws instead of returning a partial binding, so every field of an instance is
 * non-null.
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

/**
 * Instances come only from bind, because the constructor is private; the fields are final, so a
 * binding keeps pointing at the views it found at bind time.
 */
public final class NativeBookingAddOnsListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView FilterHeaderDownArrow;

  @NonNull
  public final AsrCustomTextView FilterSelectedCount;

  @NonNull
  public final RecyclerView filterListItemRecyclerView;

  /**
   * Refers to the same object as the root returned by getRoot, not to a separate child view.
   */
  @NonNull
  public final LinearLayout recyclerViewLayout;

  @NonNull
  public final AsrCustomTextView roomTypeTextView;

  @NonNull
  public final LinearLayout roomdatalayout;

  @NonNull
  public final AsrCustomTextView roomnoTextView;

  private NativeBookingAddOnsListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView FilterHeaderDownArrow, @NonNull AsrCustomTextView FilterSelectedCount,
      @NonNull RecyclerView filterListItemRecyclerView, @NonNull LinearLayout recyclerViewLayout,
      @NonNull AsrCustomTextView roomTypeTextView, @NonNull LinearLayout roomdatalayout,
      @NonNull AsrCustomTextView roomnoTextView) {
    this.rootView = rootView;
    this.FilterHeaderDownArrow = FilterHeaderDownArrow;
    this.FilterSelectedCount = FilterSelectedCount;
    this.filterListItemRecyclerView = filterListItemRecyclerView;
    this.recyclerViewLayout = recyclerViewLayout;
    this.roomTypeTextView = roomTypeTextView;
    this.roomdatalayout = roomdatalayout;
    this.roomnoTextView = roomnoTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAddOnsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAddOnsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the call return the layout's own root rather than
    // the parent, which bind needs; parent still supplies the layout parameters.
    View root = inflater.inflate(R.layout.native_booking_add_ons_list_item, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned root the same either way; with attachToParent true
      // and a null parent, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAddOnsListItemBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first view not found;
    // for example, if both roomTypeTextView and roomnoTextView are absent, the message names
    // roomTypeTextView because it is checked first.
    missingId: {
      id = R.id.FilterHeaderDownArrow;
      ImageView FilterHeaderDownArrow = ViewBindings.findChildViewById(rootView, id);
      if (FilterHeaderDownArrow == null) {
        break missingId;
      }

      id = R.id.FilterSelectedCount;
      AsrCustomTextView FilterSelectedCount = ViewBindings.findChildViewById(rootView, id);
      if (FilterSelectedCount == null) {
        break missingId;
      }

      id = R.id.filterListItemRecyclerView;
      RecyclerView filterListItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterListItemRecyclerView == null) {
        break missingId;
      }

      // The root is taken by cast rather than looked up, because findChildViewById searches only
      // below the given view; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout recyclerViewLayout = (LinearLayout) rootView;

      id = R.id.roomTypeTextView;
      AsrCustomTextView roomTypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomTypeTextView == null) {
        break missingId;
      }

      id = R.id.roomdatalayout;
      LinearLayout roomdatalayout = ViewBindings.findChildViewById(rootView, id);
      if (roomdatalayout == null) {
        break missingId;
      }

      id = R.id.roomnoTextView;
      AsrCustomTextView roomnoTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomnoTextView == null) {
        break missingId;
      }

      return new NativeBookingAddOnsListItemBinding((LinearLayout) rootView,
          FilterHeaderDownArrow, FilterSelectedCount, filterListItemRecyclerView,
          recyclerViewLayout, roomTypeTextView, roomdatalayout, roomnoTextView);
    }
    // getResourceName turns the numeric id left by the break into its full resource name, so the
    // message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
