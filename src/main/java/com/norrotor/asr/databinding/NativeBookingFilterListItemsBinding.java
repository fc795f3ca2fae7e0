/*
 * Binds a row layout that has a text view and a check box under a LinearLayout root. bind finds
 * the two children by id and reuses the root itself as parentLL, throwing if either child is
 * missing.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;

public final class NativeBookingFilterListItemsBinding implements ViewBinding {
@NonNull
private final LinearLayout rootView;

@NonNull
public final TextView declareconsenttv;

@NonNull
public final CheckBox delcarecheckbox;

/**
 * Same object as the root returned by getRoot; bind sets it by casting rootView, not through an id
 * lookup.
 */
@NonNull
public final LinearLayout parentLL;

private NativeBookingFilterListItemsBinding(@NonNull LinearLayout rootView,
@NonNull TextView declareconsenttv, @NonNull CheckBox delcarecheckbox,
@NonNull LinearLayout parentLL) {
  this.rootView = rootView;
  this.declareconsenttv = declareconsenttv;
  this.delcarecheckbox = delcarecheckbox;
  this.parentLL = parentLL;
}

@Override
@NonNull
public LinearLayout getRoot() {
  return rootView;
}

@NonNull
public static NativeBookingFilterListItemsBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static NativeBookingFilterListItemsBinding inflate(@NonNull LayoutInflater inflater,
@Nullable ViewGroup parent, boolean attachToParent) {
  // Inflated unattached so bind receives the row's own root; a true attachToParent needs a
  // non-null parent.
  View root = inflater.inflate(R.layout.native_booking_filter_list_items, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static NativeBookingFilterListItemsBinding bind(@NonNull View rootView) {
  // Leaves the block with the id of the first view that is missing.
  int id;
  missingId: {
    // The text view is checked first, so if both children are missing the error names
    // declareconsenttv.
    id = R.id.declareconsenttv;
    TextView declareconsenttv = ViewBindings.findChildViewById(rootView, id);
    if (declareconsenttv == null) {
      break missingId;
    }

    id = R.id.delcarecheckbox;
    CheckBox delcarecheckbox = ViewBindings.findChildViewById(rootView, id);
    if (delcarecheckbox == null) {
      break missingId;
    }

    // findChildViewById never matches rootView itself, so the root is cast directly; a root that
    // is not a LinearLayout throws ClassCastException here.
    LinearLayout parentLL = (LinearLayout) rootView;

    return new NativeBookingFilterListItemsBinding((LinearLayout) rootView, declareconsenttv,
        delcarecheckbox, parentLL);
  }
  // id still holds the failed lookup's id when the block is left by break.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
