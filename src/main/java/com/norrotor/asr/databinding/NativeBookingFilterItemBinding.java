/*
 * Binds a filter item layout whose root is a LinearLayout. inflate builds the tree, and bind finds
 * five required children by id: an image, two text views, a RelativeLayout and a RecyclerView. It
 * stores them in final fields of a new instance. Any missing child makes bind throw instead of
 * returning a partial binding.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class NativeBookingFilterItemBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final ImageView FilterHeaderDownArrow;

@NonNull
public final TextView FilterSelectedCount;

@NonNull
public final TextView FilterTypeTextView;

@NonNull
public final RelativeLayout ItemRelLayout;

/**
 * Only the view is bound here; bind sets no adapter or layout manager, so the caller has to supply
 * both before the list can show rows.
 */
@NonNull
public final RecyclerView filterListItemRecyclerView;

private NativeBookingFilterItemBinding(@NonNull LinearLayout rootView,
@NonNull ImageView FilterHeaderDownArrow, @NonNull TextView FilterSelectedCount,
@NonNull TextView FilterTypeTextView, @NonNull RelativeLayout ItemRelLayout,
@NonNull RecyclerView filterListItemRecyclerView) {
  this.rootView = rootView;
  this.FilterHeaderDownArrow = FilterHeaderDownArrow;
  this.FilterSelectedCount = FilterSelectedCount;
  this.FilterTypeTextView = FilterTypeTextView;
  this.ItemRelLayout = ItemRelLayout;
  this.filterListItemRecyclerView = filterListItemRecyclerView;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingFilterItemBinding inflate(@NonNull LayoutInflater inflater) {
  // A null parent means the root element's layout attributes are ignored.
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingFilterItemBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated without attaching, so that the inflated root, not the parent, reaches bind.
  View root = inflater.inflate(R.layout.native_booking_filter_item, parent, false);
  if (attachToParent) {
    // Needs a non-null parent whenever attachToParent is true.
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingFilterItemBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    id = R.id.FilterHeaderDownArrow;
    // Lookups search below rootView and run in the order below; the first null one is the id named
    // in the error.
    ImageView FilterHeaderDownArrow = ViewBindings.findChildViewById(rootView, id);
    if (FilterHeaderDownArrow == null) {
      break missingId;
    }

    id = R.id.FilterSelectedCount;
    TextView FilterSelectedCount = ViewBindings.findChildViewById(rootView, id);
    if (FilterSelectedCount == null) {
      break missingId;
    }

    id = R.id.FilterTypeTextView;
    TextView FilterTypeTextView = ViewBindings.findChildViewById(rootView, id);
    if (FilterTypeTextView == null) {
      break missingId;
    }

    id = R.id.ItemRelLayout;
    RelativeLayout ItemRelLayout = ViewBindings.findChildViewById(rootView, id);
    if (ItemRelLayout == null) {
      break missingId;
    }

    id = R.id.filterListItemRecyclerView;
    RecyclerView filterListItemRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (filterListItemRecyclerView == null) {
      break missingId;
    }

    // Casts the root, which throws ClassCastException for any view that is not a LinearLayout.
    return new NativeBookingFilterItemBinding((LinearLayout) rootView, FilterHeaderDownArrow,
        FilterSelectedCount, FilterTypeTextView, ItemRelLayout, filterListItemRecyclerView);
  }
  // Turns the failed id into its full resource name for the exception text.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
