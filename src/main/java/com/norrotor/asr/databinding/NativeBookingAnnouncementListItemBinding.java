/*
 * Binds a list row layout whose LinearLayout root holds a count text, a WebView for the
 * description and a shadow view. bind resolves the three children in order and either returns a
 * holder or throws an error naming the first missing id. The inflate overloads only produce the
 * root and delegate to bind.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingAnnouncementListItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView announcementcounttextview;

  /**
   * Typed as WebView. If the layout gave this id to another view class, the assignment in bind
   * fails with ClassCastException.
   */
  @NonNull
  public final WebView announcementdescriptiontextview;

  /**
   * Plain View, so any view class with this id passes the lookup.
   */
  @NonNull
  public final View shadowView;

  private NativeBookingAnnouncementListItemBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView announcementcounttextview,
      @NonNull WebView announcementdescriptiontextview, @NonNull View shadowView) {
    this.rootView = rootView;
    this.announcementcounttextview = announcementcounttextview;
    this.announcementdescriptiontextview = announcementdescriptiontextview;
    this.shadowView = shadowView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingAnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingAnnouncementListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_announcement_list_item, parent, false);
    // parent must be non-null when attachToParent is true. The single-argument inflate never
    // passes true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingAnnouncementListItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.announcementcounttextview;
      AsrCustomTextView announcementcounttextview = ViewBindings.findChildViewById(rootView, id);
      if (announcementcounttextview == null) {
        break missingId;
      }

      id = R.id.announcementdescriptiontextview;
      WebView announcementdescriptiontextview = ViewBindings.findChildViewById(rootView, id);
      if (announcementdescriptiontextview == null) {
        break missingId;
      }

      id = R.id.shadowView;
      View shadowView = ViewBindings.findChildViewById(rootView, id);
      if (shadowView == null) {
        break missingId;
      }

      // Reached only when all three lookups returned non-null views, matching the @NonNull
      // contract on the fields.
      return new NativeBookingAnnouncementListItemBinding((LinearLayout) rootView,
          announcementcounttextview, announcementdescriptiontextview, shadowView);
    }
    // For example, if shadowView is absent, the first two lookups succeed, id is R.id.shadowView,
    // and getResourceName turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
