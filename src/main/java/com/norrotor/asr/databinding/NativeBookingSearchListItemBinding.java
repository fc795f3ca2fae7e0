/*
 * Wraps one row of the native_booking_search_list_item layout, holding its icon, its text view and
 * the row container itself. inflate inflates the row without attaching it, adds it to the parent
 * if asked, and passes it to bind. bind looks up the two child IDs and throws a
 * NullPointerException naming the first one that is missing.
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

public final class NativeBookingSearchListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView asrparticipatingicon;

  /**
   * Not looked up: bind sets it to the root itself, so it is the same object that getRoot returns.
   */
  @NonNull
  public final LinearLayout searchlistDestinationItemRow;

  @NonNull
  public final AsrCustomTextView searchlistItemtext;

  private NativeBookingSearchListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView asrparticipatingicon,
      @NonNull LinearLayout searchlistDestinationItemRow,
      @NonNull AsrCustomTextView searchlistItemtext) {
    this.rootView = rootView;
    this.asrparticipatingicon = asrparticipatingicon;
    this.searchlistDestinationItemRow = searchlistDestinationItemRow;
    this.searchlistItemtext = searchlistItemtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSearchListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingSearchListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, since inflating with true would return the parent
    // instead of the row.
    View root = inflater.inflate(R.layout.native_booking_search_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSearchListItemBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.asrparticipatingicon;
      ImageView asrparticipatingicon = ViewBindings.findChildViewById(rootView, id);
      if (asrparticipatingicon == null) {
        break missingId;
      }

      // Taken straight from rootView because findChildViewById searches only below the root's
      // children and would not match the root's own ID. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      LinearLayout searchlistDestinationItemRow = (LinearLayout) rootView;

      id = R.id.searchlistItemtext;
      AsrCustomTextView searchlistItemtext = ViewBindings.findChildViewById(rootView, id);
      if (searchlistItemtext == null) {
        break missingId;
      }

      return new NativeBookingSearchListItemBinding((LinearLayout) rootView, asrparticipatingicon,
          searchlistDestinationItemRow, searchlistItemtext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
