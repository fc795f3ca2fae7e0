/*
 * Wraps the announcement banner layout and gives typed access to its views. Both inflate overloads
 * end in bind, which looks up each required child by id in a fixed order and builds the holder
 * only when all are present. The root RelativeLayout is also exposed as
 * announcementbannerparentlayout, so both fields hold the same object.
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

public final class NativeBookingAnnouncementBannerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView: bind casts the root itself rather than searching for a child, so no
   * missing-view check applies to it.
   */
  @NonNull
  public final RelativeLayout announcementbannerparentlayout;

  @NonNull
  public final AsrCustomTextView announcementcountvalue;

  @NonNull
  public final ImageView announcementdroparrow;

  @NonNull
  public final AsrCustomTextView announcementtitlevalue;

  @NonNull
  public final LinearLayout bookingInfoTopBar;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private NativeBookingAnnouncementBannerBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout announcementbannerparentlayout,
      @NonNull AsrCustomTextView announcementcountvalue, @NonNull ImageView announcementdroparrow,
      @NonNull AsrCustomTextView announcementtitlevalue, @NonNull LinearLayout bookingInfoTopBar) {
    this.rootView = rootView;
    this.announcementbannerparentlayout = announcementbannerparentlayout;
    this.announcementcountvalue = announcementcountvalue;
    this.announcementdroparrow = announcementdroparrow;
    this.announcementtitlevalue = announcementtitlevalue;
    this.bookingInfoTopBar = bookingInfoTopBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate: there is no parent, so the root gets no layout params from
    // a container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAnnouncementBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. When attachToParent is set, addView attaches the root
    // afterwards, so parent must then be non-null.
    View root = inflater.inflate(R.layout.native_booking_announcement_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAnnouncementBannerBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // A root that is not a RelativeLayout fails here with ClassCastException before any lookup
      // runs.
      RelativeLayout announcementbannerparentlayout = (RelativeLayout) rootView;

      id = R.id.announcementcountvalue;
      AsrCustomTextView announcementcountvalue = ViewBindings.findChildViewById(rootView, id);
      if (announcementcountvalue == null) {
        break missingId;
      }

      id = R.id.announcementdroparrow;
      ImageView announcementdroparrow = ViewBindings.findChildViewById(rootView, id);
      if (announcementdroparrow == null) {
        break missingId;
      }

      id = R.id.announcementtitlevalue;
      AsrCustomTextView announcementtitlevalue = ViewBindings.findChildViewById(rootView, id);
      if (announcementtitlevalue == null) {
        break missingId;
      }

      id = R.id.bookingInfoTopBar;
      LinearLayout bookingInfoTopBar = ViewBindings.findChildViewById(rootView, id);
      if (bookingInfoTopBar == null) {
        break missingId;
      }

      return new NativeBookingAnnouncementBannerBinding((RelativeLayout) rootView,
          announcementbannerparentlayout, announcementcountvalue, announcementdroparrow,
          announcementtitlevalue, bookingInfoTopBar);
    }
    // Reached only through a break, so id holds the first lookup that returned null. For example,
    // if the drop arrow is absent, the count value was found, the title and top-bar lookups never
    // ran, and the message names the arrow's id in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
