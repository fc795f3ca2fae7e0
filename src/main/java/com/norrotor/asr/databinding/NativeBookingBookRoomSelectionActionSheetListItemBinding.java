/*
 * Binds one row of the room selection sheet list, exposing ten views under a LinearLayout root: a
 * rate layout, a not-available message, several text views, a divider, and delete and thumbnail
 * images. Every creation path runs through bind, which resolves the ten ids in declaration order
 * and throws on the first one absent. A returned binding therefore always has all ten fields set.
 * Passing a parent with attachToParent false gives the row layout params from that parent without
 * adding it.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingBookRoomSelectionActionSheetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up first, by R.id.RateLayout, so a missing rate layout is reported before any other
   * absent view.
   */
  @NonNull
  public final LinearLayout RateLayout;

  @NonNull
  public final AsrCustomTextView RoomNotAvailableMsg;

  @NonNull
  public final AsrCustomTextView asrmemberTv;

  /**
   * Plain View, so any view class carrying this id satisfies the lookup.
   */
  @NonNull
  public final View bottomsheetDividerLine;

  @NonNull
  public final ImageView deleteicon;

  @NonNull
  public final AsrCustomTextView rateTv;

  @NonNull
  public final AsrCustomTextView roomcountTextView;

  @NonNull
  public final AsrCustomTextView roomcounttypeTextView;

  @NonNull
  public final ImageView selectedpropertythumbnailimage;

  @NonNull
  public final AsrCustomTextView taxTV;

  /**
   * The ten parameters follow the field order, and bind passes them by position. Reordering one
   * side without the other would swap views of the same type without a compile error; rateTv and
   * taxTV, for example, are both AsrCustomTextView.
   */
  private NativeBookingBookRoomSelectionActionSheetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout RateLayout, @NonNull AsrCustomTextView RoomNotAvailableMsg,
      @NonNull AsrCustomTextView asrmemberTv, @NonNull View bottomsheetDividerLine,
      @NonNull ImageView deleteicon, @NonNull AsrCustomTextView rateTv,
      @NonNull AsrCustomTextView roomcountTextView, @NonNull AsrCustomTextView roomcounttypeTextView,
      @NonNull ImageView selectedpropertythumbnailimage, @NonNull AsrCustomTextView taxTV) {
    this.rootView = rootView;
    this.RateLayout = RateLayout;
    this.RoomNotAvailableMsg = RoomNotAvailableMsg;
    this.asrmemberTv = asrmemberTv;
    this.bottomsheetDividerLine = bottomsheetDividerLine;
    this.deleteicon = deleteicon;
    this.rateTv = rateTv;
    this.roomcountTextView = roomcountTextView;
    this.roomcounttypeTextView = roomcounttypeTextView;
    this.selectedpropertythumbnailimage = selectedpropertythumbnailimage;
    this.taxTV = taxTV;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach; the row root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the row root; attaching, when asked, happens with addView
    // below.
    View root = inflater.inflate(R.layout.native_booking_book_room_selection_action_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingBookRoomSelectionActionSheetListItemBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // All ten lookups share one id variable. Each assignment comes before its lookup, so a break
    // leaves the failing id in place.
    missingId: {
      id = R.id.RateLayout;
      LinearLayout RateLayout = ViewBindings.findChildViewById(rootView, id);
      if (RateLayout == null) {
        break missingId;
      }

      id = R.id.RoomNotAvailableMsg;
      AsrCustomTextView RoomNotAvailableMsg = ViewBindings.findChildViewById(rootView, id);
      if (RoomNotAvailableMsg == null) {
        break missingId;
      }

      id = R.id.asrmemberTv;
      AsrCustomTextView asrmemberTv = ViewBindings.findChildViewById(rootView, id);
      if (asrmemberTv == null) {
        break missingId;
      }

      id = R.id.bottomsheetDividerLine;
      View bottomsheetDividerLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomsheetDividerLine == null) {
        break missingId;
      }

      id = R.id.deleteicon;
      ImageView deleteicon = ViewBindings.findChildViewById(rootView, id);
      if (deleteicon == null) {
        break missingId;
      }

      id = R.id.rateTv;
      AsrCustomTextView rateTv = ViewBindings.findChildViewById(rootView, id);
      if (rateTv == null) {
        break missingId;
      }

      id = R.id.roomcountTextView;
      AsrCustomTextView roomcountTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomcountTextView == null) {
        break missingId;
      }

      id = R.id.roomcounttypeTextView;
      AsrCustomTextView roomcounttypeTextView = ViewBindings.findChildViewById(rootView, id);
      if (roomcounttypeTextView == null) {
        break missingId;
      }

      id = R.id.selectedpropertythumbnailimage;
      ImageView selectedpropertythumbnailimage = ViewBindings.findChildViewById(rootView, id);
      if (selectedpropertythumbnailimage == null) {
        break missingId;
      }

      id = R.id.taxTV;
      AsrCustomTextView taxTV = ViewBindings.findChildViewById(rootView, id);
      if (taxTV == null) {
        break missingId;
      }

      // Built only after all ten checks pass. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new NativeBookingBookRoomSelectionActionSheetListItemBinding((LinearLayout) rootView,
          RateLayout, RoomNotAvailableMsg, asrmemberTv, bottomsheetDividerLine, deleteicon, rateTv,
          roomcountTextView, roomcounttypeTextView, selectedpropertythumbnailimage, taxTV);
    }
    // For example, a row layout lacking taxTV but holding the other nine views passes nine checks
    // and breaks on the tenth with id equal to R.id.taxTV. The message then names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
