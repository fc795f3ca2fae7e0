/*
 * Wraps an inflated room list item in an object whose final fields give typed access to its three
 * text views, its rate-tag flexbox and its root. The inflate overloads build the view tree from
 * the layout resource and pass it to bind. bind finds each required child by id, and either builds
 * the binding or throws an exception naming the first id it could not find. The fields are final,
 * so a binding always refers to the views it was built with.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

/**
 * A view binding for the {@code native_booking_selected_room_list_item} layout.
 */
public final class NativeBookingSelectedRoomListItemBinding implements ViewBinding {
  /**
   * The root returned by getRoot; every other field is found inside it, except RoomRatePlanLayout,
   * which is this same object.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView RateNameTV;

  @NonNull
  public final AsrCustomTextView RoomNameTV;

  @NonNull
  public final AsrCustomTextView RoomNoLongerAvailableTV;

  /**
   * Holds the very same object as rootView, because bind fills it by casting the root rather than
   * by searching. Changing this layout's children or parameters therefore changes the root.
   */
  @NonNull
  public final LinearLayout RoomRatePlanLayout;

  @NonNull
  public final FlexboxLayout ratetagsflexlayout;

  private NativeBookingSelectedRoomListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView RateNameTV, @NonNull AsrCustomTextView RoomNameTV,
      @NonNull AsrCustomTextView RoomNoLongerAvailableTV,
      @NonNull LinearLayout RoomRatePlanLayout, @NonNull FlexboxLayout ratetagsflexlayout) {
    this.rootView = rootView;
    this.RateNameTV = RateNameTV;
    this.RoomNameTV = RoomNameTV;
    this.RoomNoLongerAvailableTV = RoomNoLongerAvailableTV;
    this.RoomRatePlanLayout = RoomRatePlanLayout;
    this.ratetagsflexlayout = ratetagsflexlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSelectedRoomListItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it
   * directly.
   */
  @NonNull
  public static NativeBookingSelectedRoomListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the inflated root itself, where true would return
    // parent. Parent is still used to build layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.native_booking_selected_room_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSelectedRoomListItemBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last id tried, so after a break it names the view that was missing, for
    // the message after the block.
    missingId: {
      id = R.id.RateNameTV;
      AsrCustomTextView RateNameTV = ViewBindings.findChildViewById(rootView, id);
      if (RateNameTV == null) {
        break missingId;
      }

      id = R.id.RoomNameTV;
      AsrCustomTextView RoomNameTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomNameTV == null) {
        break missingId;
      }

      id = R.id.RoomNoLongerAvailableTV;
      AsrCustomTextView RoomNoLongerAvailableTV = ViewBindings.findChildViewById(rootView, id);
      if (RoomNoLongerAvailableTV == null) {
        break missingId;
      }

      // ViewBindings.findChildViewById searches only the root's descendants, so the root's own id
      // cannot be found that way. The root is cast instead, which throws ClassCastException if it
      // is not a LinearLayout.
      LinearLayout RoomRatePlanLayout = (LinearLayout) rootView;

      id = R.id.ratetagsflexlayout;
      FlexboxLayout ratetagsflexlayout = ViewBindings.findChildViewById(rootView, id);
      if (ratetagsflexlayout == null) {
        break missingId;
      }

      return new NativeBookingSelectedRoomListItemBinding((LinearLayout) rootView, RateNameTV,
          RoomNameTV, RoomNoLongerAvailableTV, RoomRatePlanLayout, ratetagsflexlayout);
    }
    // For example, if RoomNameTV is absent, id is R.id.RoomNameTV and the message ends with its
    // full resource name, in the form package:id/RoomNameTV.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
