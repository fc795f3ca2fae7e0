/*
 * Wraps the native_booking_property_webview_fragment layout in a holder with one final field per
 * required view. inflate builds the view tree and hands it to bind, which looks up each child by
 * id in a fixed order; only when every lookup succeeds does the private constructor store them.
 * The first id that is absent ends binding with an exception naming it, so a partly filled holder
 * is never returned. The root LinearLayout is kept twice, as rootView and as
 * learnMoreContainerView, and the top bar is wrapped in its own ActionBarCrossButtonLayoutBinding.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyWebviewFragmentBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind stores this same object in learnMoreContainerView, so both fields
   * refer to one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView PropertyApartmentTitle;

  @NonNull
  public final ImageView Sustainabilityicon;

  @NonNull
  public final LinearLayout learnMoreContainerView;

  @NonNull
  public final WebView offerDetailDesc;

  @NonNull
  public final RelativeLayout sustainabilityLayout;

  /**
   * Holds a nested binding built over the view found at top_barwith_cross rather than the raw
   * view, so callers reach the bar's children through it.
   */
  @NonNull
  public final ActionBarCrossButtonLayoutBinding topBarwithCross;

  @NonNull
  public final LinearLayout toplayout;

  private NativeBookingPropertyWebviewFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView PropertyApartmentTitle, @NonNull ImageView Sustainabilityicon,
      @NonNull LinearLayout learnMoreContainerView, @NonNull WebView offerDetailDesc,
      @NonNull RelativeLayout sustainabilityLayout,
      @NonNull ActionBarCrossButtonLayoutBinding topBarwithCross,
      @NonNull LinearLayout toplayout) {
    this.rootView = rootView;
    this.PropertyApartmentTitle = PropertyApartmentTitle;
    this.Sustainabilityicon = Sustainabilityicon;
    this.learnMoreContainerView = learnMoreContainerView;
    this.offerDetailDesc = offerDetailDesc;
    this.sustainabilityLayout = sustainabilityLayout;
    this.topBarwithCross = topBarwithCross;
    this.toplayout = toplayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyWebviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent the root receives no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyWebviewFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here and attaching is done separately below, so the parent only
    // shapes the root's layout params. A true attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.native_booking_property_webview_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeBookingPropertyWebviewFragmentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block to the error below.
    int id;
    missingId: {
      id = R.id.PropertyApartmentTitle;
      AsrCustomTextView PropertyApartmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (PropertyApartmentTitle == null) {
        break missingId;
      }

      id = R.id.Sustainabilityicon;
      ImageView Sustainabilityicon = ViewBindings.findChildViewById(rootView, id);
      if (Sustainabilityicon == null) {
        break missingId;
      }

      // No search happens here: the root itself is this view. The cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout learnMoreContainerView = (LinearLayout) rootView;

      id = R.id.offer_detail_desc;
      WebView offerDetailDesc = ViewBindings.findChildViewById(rootView, id);
      if (offerDetailDesc == null) {
        break missingId;
      }

      id = R.id.sustainabilityLayout;
      RelativeLayout sustainabilityLayout = ViewBindings.findChildViewById(rootView, id);
      if (sustainabilityLayout == null) {
        break missingId;
      }

      id = R.id.top_barwith_cross;
      View topBarwithCross = ViewBindings.findChildViewById(rootView, id);
      if (topBarwithCross == null) {
        break missingId;
      }
      // Reached only after the included view was found; its own children are bound by the nested
      // class.
      ActionBarCrossButtonLayoutBinding binding_topBarwithCross = ActionBarCrossButtonLayoutBinding.bind(topBarwithCross);

      id = R.id.toplayout;
      LinearLayout toplayout = ViewBindings.findChildViewById(rootView, id);
      if (toplayout == null) {
        break missingId;
      }

      return new NativeBookingPropertyWebviewFragmentBinding((LinearLayout) rootView,
          PropertyApartmentTitle, Sustainabilityicon, learnMoreContainerView, offerDetailDesc,
          sustainabilityLayout, binding_topBarwithCross, toplayout);
    }
    // id still holds the lookup that failed. For example, if the title and icon are found but
    // offer_detail_desc is absent, the message ends in a resource name of the form
    // package:id/offer_detail_desc, and later ids are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
