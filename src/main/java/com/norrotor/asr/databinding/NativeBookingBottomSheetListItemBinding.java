/*
 * Binds the views of one bottom-sheet list item layout. inflate builds the view tree from the
 * layout resource and hands its root to bind, which finds the four required children by id and
 * wraps them, with the root, in a holder whose public final fields callers read.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingBottomSheetListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout ItemRelativeLayout;

  @NonNull
  public final AsrCustomTextView ListTitleTV;

  @NonNull
  public final View bottomlineview;

  @NonNull
  public final ImageView tickImageView;

  /**
   * Private, so instances come only from bind, which has already checked that every view is
   * non-null.
   */
  private NativeBookingBottomSheetListItemBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout ItemRelativeLayout, @NonNull AsrCustomTextView ListTitleTV,
      @NonNull View bottomlineview, @NonNull ImageView tickImageView) {
    this.rootView = rootView;
    this.ItemRelativeLayout = ItemRelativeLayout;
    this.ListTitleTV = ListTitleTV;
    this.bottomlineview = bottomlineview;
    this.tickImageView = tickImageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingBottomSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is passed, so the item is inflated detached, with no container to build layout
    // params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingBottomSheetListItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the item's own root rather than parent, while
    // parent still supplies layout params; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.native_booking_bottom_sheet_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingBottomSheetListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // A null lookup breaks out of this labelled block with id still set to the failed id, skipping
    // the return below.
    missingId: {
      id = R.id.ItemRelativeLayout;
      RelativeLayout ItemRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ItemRelativeLayout == null) {
        break missingId;
      }

      id = R.id.ListTitleTV;
      AsrCustomTextView ListTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (ListTitleTV == null) {
        break missingId;
      }

      id = R.id.bottomlineview;
      View bottomlineview = ViewBindings.findChildViewById(rootView, id);
      if (bottomlineview == null) {
        break missingId;
      }

      id = R.id.tickImageView;
      ImageView tickImageView = ViewBindings.findChildViewById(rootView, id);
      if (tickImageView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed; a root that is not a LinearLayout fails
      // here with ClassCastException rather than the missing-view error.
      return new NativeBookingBottomSheetListItemBinding((LinearLayout) rootView,
          ItemRelativeLayout, ListTitleTV, bottomlineview, tickImageView);
    }
    // getResourceName turns the int id into a readable name, for example one ending
    // id/tickImageView, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
