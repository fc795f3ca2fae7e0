/*
 * Wraps a RelativeLayout row holding a label text view and a value text view, and exposes them as
 * final fields. inflate creates the row, and bind resolves its two children by id. bind builds the
 * wrapper only when both are present; otherwise it throws with the missing id's resource name.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingConfirmationRoomRecyclerviewItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Alias of rootView, because the row root itself holds this id.
   */
  @NonNull
  public final RelativeLayout baselinearconfirmation;

  @NonNull
  public final AsrCustomTextView valuelabeltext;

  @NonNull
  public final AsrCustomTextView valuetext;

  private NativeBookingConfirmationRoomRecyclerviewItemBinding(
      @NonNull RelativeLayout rootView, @NonNull RelativeLayout baselinearconfirmation,
      @NonNull AsrCustomTextView valuelabeltext, @NonNull AsrCustomTextView valuetext) {
    this.rootView = rootView;
    this.baselinearconfirmation = baselinearconfirmation;
    this.valuelabeltext = valuelabeltext;
    this.valuetext = valuetext;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingConfirmationRoomRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingConfirmationRoomRecyclerviewItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only informs the root's LayoutParams. The addView below does the attaching, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_confirmation_room_recyclerview_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingConfirmationRoomRecyclerviewItemBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block; the id it was looking for is reported below.
    int id;
    missingId: {
      // This cast runs before any check, so a root that is not a RelativeLayout fails with
      // ClassCastException rather than with the missing-view message.
      RelativeLayout baselinearconfirmation = (RelativeLayout) rootView;

      // If valuelabeltext is absent, the valuetext lookup never runs, and the message reports
      // valuelabeltext whatever the state of valuetext.
      id = R.id.valuelabeltext;
      AsrCustomTextView valuelabeltext = ViewBindings.findChildViewById(rootView, id);
      if (valuelabeltext == null) {
        break missingId;
      }

      id = R.id.valuetext;
      AsrCustomTextView valuetext = ViewBindings.findChildViewById(rootView, id);
      if (valuetext == null) {
        break missingId;
      }

      // getRoot and baselinearconfirmation return the same RelativeLayout instance.
      return new NativeBookingConfirmationRoomRecyclerviewItemBinding((RelativeLayout) rootView,
          baselinearconfirmation, valuelabeltext, valuetext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
