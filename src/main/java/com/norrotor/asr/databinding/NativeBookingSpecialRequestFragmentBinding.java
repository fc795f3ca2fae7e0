/*
 * Binds the special-request screen's views: an edit text, a confirm button, and a top bar under a
 * RelativeLayout root. The top bar is held as its own FragmenttopbarlayoutBinding. The inflate
 * overloads build the view tree and pass it to bind. bind finds each child by id, and wraps the
 * top bar view in its nested binding before looking up the last child. A missing required child
 * makes bind throw with that child's id in the message.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomEditText;

/**
 * A view binding for the {@code native_booking_special_request_fragment} layout.
 */
public final class NativeBookingSpecialRequestFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AsrCustomEditText EnterYoutRequestTV;

  @NonNull
  public final AsrCustomButton requestConfirmButton;

  /**
   * A nested binding built from the view found under R.id.topbar, not the raw view. Its own fields
   * come from FragmenttopbarlayoutBinding.bind.
   */
  @NonNull
  public final FragmenttopbarlayoutBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout;

  private NativeBookingSpecialRequestFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull AsrCustomEditText EnterYoutRequestTV,
      @NonNull AsrCustomButton requestConfirmButton, @NonNull FragmenttopbarlayoutBinding topbar,
      @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.EnterYoutRequestTV = EnterYoutRequestTV;
    this.requestConfirmButton = requestConfirmButton;
    this.topbar = topbar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingSpecialRequestFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because the root is added to it with
   * addView.
   */
  @NonNull
  public static NativeBookingSpecialRequestFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.native_booking_special_request_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingSpecialRequestFragmentBinding bind(@NonNull View rootView) {
    int id;
    // On any failed lookup the code jumps past the return to the throw, with id set to the view
    // that was missing.
    missingId: {
      id = R.id.EnterYoutRequestTV;
      AsrCustomEditText EnterYoutRequestTV = ViewBindings.findChildViewById(rootView, id);
      if (EnterYoutRequestTV == null) {
        break missingId;
      }

      id = R.id.requestConfirmButton;
      AsrCustomButton requestConfirmButton = ViewBindings.findChildViewById(rootView, id);
      if (requestConfirmButton == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Found first as a plain View, so its presence can be checked with the same null test as the
      // others before it is wrapped.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      // This nested bind runs before topbarlayout is looked up, so anything it does with the top
      // bar view happens even if topbarlayout later turns out to be missing.
      FragmenttopbarlayoutBinding binding_topbar = FragmenttopbarlayoutBinding.bind(topbar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so bind throws ClassCastException if it is given a
      // root of any other type.
      return new NativeBookingSpecialRequestFragmentBinding((RelativeLayout) rootView,
          EnterYoutRequestTV, requestConfirmButton, binding_topbar, topbarlayout);
    }
    // Builds the message from the resource name of the id that failed. If EnterYoutRequestTV is
    // missing, the message ends with its package:id/EnterYoutRequestTV name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
