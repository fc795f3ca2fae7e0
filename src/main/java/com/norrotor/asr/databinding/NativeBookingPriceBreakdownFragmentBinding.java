/*
 * Holds typed references to the views of the native_booking_price_breakdown_fragment layout, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands it to bind. bind resolves every required child by id, wraps the included top bar in
 * AccountActivityShadowBarBinding, and passes the results to the private constructor. The root
 * LinearLayout is also stored as NBFilterLinearlayout, so both fields point at one view. A missing
 * child stops binding with a NullPointerException that names its resource.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPriceBreakdownFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout NBFilterLinearlayout;

  @NonNull
  public final AsrCustomTextView amountvaltext;

  @NonNull
  public final RecyclerView summarychargesRecyclerView;

  /**
   * Holds the included top bar as its own binding rather than a raw View, so its children are
   * reached through topbar's fields.
   */
  @NonNull
  public final AccountActivityShadowBarBinding topbar;

  @NonNull
  public final LinearLayout topbarlayout1;

  @NonNull
  public final RelativeLayout totalamountlayout;

  @NonNull
  public final AsrCustomTextView totalvaltext;

  private NativeBookingPriceBreakdownFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout NBFilterLinearlayout, @NonNull AsrCustomTextView amountvaltext,
      @NonNull RecyclerView summarychargesRecyclerView,
      @NonNull AccountActivityShadowBarBinding topbar, @NonNull LinearLayout topbarlayout1,
      @NonNull RelativeLayout totalamountlayout, @NonNull AsrCustomTextView totalvaltext) {
    this.rootView = rootView;
    this.NBFilterLinearlayout = NBFilterLinearlayout;
    this.amountvaltext = amountvaltext;
    this.summarychargesRecyclerView = summarychargesRecyclerView;
    this.topbar = topbar;
    this.topbarlayout1 = topbarlayout1;
    this.totalamountlayout = totalamountlayout;
    this.totalvaltext = totalvaltext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPriceBreakdownFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPriceBreakdownFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root take layout params from it, while attachToRoot false keeps
    // attaching under this method's control. When attachToParent is true, parent must be non-null,
    // or parent.addView throws NullPointerException.
    View root = inflater.inflate(R.layout.native_booking_price_breakdown_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPriceBreakdownFragmentBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // The root itself is this view, so no lookup can fail here and id is still unassigned. A
      // root that is not a LinearLayout throws ClassCastException instead.
      LinearLayout NBFilterLinearlayout = (LinearLayout) rootView;

      id = R.id.amountvaltext;
      AsrCustomTextView amountvaltext = ViewBindings.findChildViewById(rootView, id);
      if (amountvaltext == null) {
        break missingId;
      }

      id = R.id.summarychargesRecyclerView;
      RecyclerView summarychargesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (summarychargesRecyclerView == null) {
        break missingId;
      }

      id = R.id.topbar;
      // Kept as a plain View because only its presence is checked here; the next line binds its
      // contents.
      View topbar = ViewBindings.findChildViewById(rootView, id);
      if (topbar == null) {
        break missingId;
      }
      AccountActivityShadowBarBinding binding_topbar = AccountActivityShadowBarBinding.bind(topbar);

      id = R.id.topbarlayout1;
      LinearLayout topbarlayout1 = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout1 == null) {
        break missingId;
      }

      id = R.id.totalamountlayout;
      RelativeLayout totalamountlayout = ViewBindings.findChildViewById(rootView, id);
      if (totalamountlayout == null) {
        break missingId;
      }

      id = R.id.totalvaltext;
      AsrCustomTextView totalvaltext = ViewBindings.findChildViewById(rootView, id);
      if (totalvaltext == null) {
        break missingId;
      }

      return new NativeBookingPriceBreakdownFragmentBinding((LinearLayout) rootView,
          NBFilterLinearlayout, amountvaltext, summarychargesRecyclerView, binding_topbar,
          topbarlayout1, totalamountlayout, totalvaltext);
    }
    // Reached only through a break, and each break comes right after id is set, so id names the
    // child that was not found. For example, it holds R.id.topbar when the top bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
