/*
 * Binds the native_booking_property_location_fragment layout: a LinearLayout root whose required
 * children include three WebViews, a button, a ScrollView, image and text views, and an included
 * top bar exposed as a nested ActionbarCustomViewBinding. The inflate overloads create the root
 * and pass it to bind. bind checks eleven IDs in a fixed order, wraps the top_bar view in its own
 * binding and hands everything to the private constructor. Each looked-up view field is therefore
 * non-null on any instance. A missing ID stops bind with a NullPointerException carrying the
 * resource name of the first ID not found.
 */
package com.norrotor.asr.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.norrotor.asr.R;
import com.norrotor.asr.views.customviews.AsrCustomButton;
import com.norrotor.asr.views.customviews.AsrCustomTextView;

public final class NativeBookingPropertyLocationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AsrCustomTextView AirportTransferServiceTV;

  @NonNull
  public final AsrCustomButton GetDirectionsButton;

  @NonNull
  public final AsrCustomTextView LocationTitle;

  @NonNull
  public final ImageView PropertyMapImageView;

  @NonNull
  public final AsrCustomTextView PublicTransportTitle;

  @NonNull
  public final WebView airportdescview;

  @NonNull
  public final WebView locationdescview;

  @NonNull
  public final WebView publictransportdescview;

  @NonNull
  public final ScrollView scrollview;

  /**
   * Holds the nested binding built from the top_bar view, not the view itself; the top_bar view
   * has no field of its own here.
   */
  @NonNull
  public final ActionbarCustomViewBinding topBar;

  @NonNull
  public final LinearLayout topbarlayout;

  private NativeBookingPropertyLocationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AsrCustomTextView AirportTransferServiceTV,
      @NonNull AsrCustomButton GetDirectionsButton, @NonNull AsrCustomTextView LocationTitle,
      @NonNull ImageView PropertyMapImageView, @NonNull AsrCustomTextView PublicTransportTitle,
      @NonNull WebView airportdescview, @NonNull WebView locationdescview,
      @NonNull WebView publictransportdescview, @NonNull ScrollView scrollview,
      @NonNull ActionbarCustomViewBinding topBar, @NonNull LinearLayout topbarlayout) {
    this.rootView = rootView;
    this.AirportTransferServiceTV = AirportTransferServiceTV;
    this.GetDirectionsButton = GetDirectionsButton;
    this.LocationTitle = LocationTitle;
    this.PropertyMapImageView = PropertyMapImageView;
    this.PublicTransportTitle = PublicTransportTitle;
    this.airportdescview = airportdescview;
    this.locationdescview = locationdescview;
    this.publictransportdescview = publictransportdescview;
    this.scrollview = scrollview;
    this.topBar = topBar;
    this.topbarlayout = topbarlayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeBookingPropertyLocationFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeBookingPropertyLocationFragmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the new root rather than parent; parent, when
    // given, only shapes the root's layout parameters, and a true attachToParent with a null
    // parent throws at addView.
    View root = inflater.inflate(R.layout.native_booking_property_location_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view already inflated from this layout, and the check order below decides which ID
   * is reported when several are absent. For example, with both LocationTitle and airportdescview
   * missing, only LocationTitle is named.
   */
  @NonNull
  public static NativeBookingPropertyLocationFragmentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing ID is reported below.
    int id;
    missingId: {
      id = R.id.AirportTransferServiceTV;
      // Assigning to a typed local means a view with this ID but of another class fails with
      // ClassCastException rather than yielding null.
      AsrCustomTextView AirportTransferServiceTV = ViewBindings.findChildViewById(rootView, id);
      if (AirportTransferServiceTV == null) {
        break missingId;
      }

      id = R.id.GetDirectionsButton;
      AsrCustomButton GetDirectionsButton = ViewBindings.findChildViewById(rootView, id);
      if (GetDirectionsButton == null) {
        break missingId;
      }

      id = R.id.LocationTitle;
      AsrCustomTextView LocationTitle = ViewBindings.findChildViewById(rootView, id);
      if (LocationTitle == null) {
        break missingId;
      }

      id = R.id.PropertyMapImageView;
      ImageView PropertyMapImageView = ViewBindings.findChildViewById(rootView, id);
      if (PropertyMapImageView == null) {
        break missingId;
      }

      id = R.id.PublicTransportTitle;
      AsrCustomTextView PublicTransportTitle = ViewBindings.findChildViewById(rootView, id);
      if (PublicTransportTitle == null) {
        break missingId;
      }

      id = R.id.airportdescview;
      WebView airportdescview = ViewBindings.findChildViewById(rootView, id);
      if (airportdescview == null) {
        break missingId;
      }

      id = R.id.locationdescview;
      WebView locationdescview = ViewBindings.findChildViewById(rootView, id);
      if (locationdescview == null) {
        break missingId;
      }

      id = R.id.publictransportdescview;
      WebView publictransportdescview = ViewBindings.findChildViewById(rootView, id);
      if (publictransportdescview == null) {
        break missingId;
      }

      id = R.id.scrollview;
      ScrollView scrollview = ViewBindings.findChildViewById(rootView, id);
      if (scrollview == null) {
        break missingId;
      }

      id = R.id.top_bar;
      View top_bar = ViewBindings.findChildViewById(rootView, id);
      if (top_bar == null) {
        break missingId;
      }
      // The nested bind runs before topbarlayout is checked and outside the missingId reporting,
      // so a failure inside it surfaces as its own exception rather than as a missing ID here.
      ActionbarCustomViewBinding topBar = ActionbarCustomViewBinding.bind(top_bar);

      id = R.id.topbarlayout;
      LinearLayout topbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (topbarlayout == null) {
        break missingId;
      }

      // Only reached after all eleven lookups passed; casting rootView to LinearLayout throws
      // ClassCastException for any other root type.
      return new NativeBookingPropertyLocationFragmentBinding((LinearLayout) rootView,
          AirportTransferServiceTV, GetDirectionsButton, LocationTitle, PropertyMapImageView,
          PublicTransportTitle, airportdescview, locationdescview, publictransportdescview,
          scrollview, topBar, topbarlayout);
    }
    // id still holds the failing ID, for example R.id.top_bar if the included bar is absent, and
    // getResourceName turns it into a package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
